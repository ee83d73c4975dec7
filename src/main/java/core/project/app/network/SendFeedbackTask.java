package core.project.app.network;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Sends FeedbackActivity's message: no endpoint takes feedback, so it hands the mail to the
 * user's mail app (ACTION_SENDTO mailto:) addressed to the support address, the user's e-mail
 * as reply-to in the text.
 */
public class SendFeedbackTask extends AsyncTask<Void, Void, Intent> {

    public static final String SUPPORT_EMAIL = "support@example.com";

    public final Context context;
    public final String email, subject, message;

    public SendFeedbackTask(Context context, String email, String subject, String message) {
        this.context = context;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    public Intent doInBackground(Void... params) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SUPPORT_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n\nReply to: " + email);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onPostExecute(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No e-mail app found", Toast.LENGTH_SHORT).show();
        }
    }
}
