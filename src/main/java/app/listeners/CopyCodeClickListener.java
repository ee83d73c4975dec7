/*
 * Copies the activity's referral code text, trimmed, to the system clipboard as plain text on
 * click and confirms with a short toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class CopyCodeClickListener implements View.OnClickListener {

    public final MainActivity activity;


    public CopyCodeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String copiedCode = activity.referCodeTv.getText().toString().trim();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is only the clip's description; pasting yields copiedCode.
        ClipData clip = ClipData.newPlainText("label", copiedCode);
        // getSystemService may return null; then nothing is copied and no toast shows.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity.getApplicationContext(), "Code Copied", Toast.LENGTH_SHORT).show();
        }
    }
}
