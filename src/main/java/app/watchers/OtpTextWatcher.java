package app.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves the focus along the OTP digit boxes: to next once a digit is typed, back to previous
 * when the box is emptied.
 */
public class OtpTextWatcher implements TextWatcher {

    public final EditText next, previous;

    public OtpTextWatcher(EditText next, EditText previous) {
        this.next = next;
        this.previous = previous;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 1) {
            next.requestFocus();
        } else if (s.length() == 0) {
            previous.requestFocus();
        }
    }
}
