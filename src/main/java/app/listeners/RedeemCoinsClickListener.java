/*
 * Click handler for a redeem dialog. It checks, in order, that the account is active, that the
 * activity's coin total covers the required coins, and that both inputs are non-blank. If all
 * pass, it dismisses the dialog and passes the trimmed inputs and the current time in milliseconds
 * to submitRedeemRequest. Each failed check shows a toast. The first two failures also close the
 * dialog, while blank inputs leave it open for correction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class RedeemCoinsClickListener implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * Parsed on every click, so a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final String requiredCoins;
    public final FragmentsActivity activity;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public RedeemCoinsClickListener(FragmentsActivity activity, String requiredCoins, TextInputEditText firstInput,
                                    TextInputEditText secondInput, Dialog dialog) {
        this.activity = activity;
        this.requiredCoins = requiredCoins;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // isActive is a static string on MainActivity and must be non-null, since equals is called
        // on it.
        if (MainActivity.isActive.equals("1")) {
            // An exact match passes: with a coinTotal of 500 and requiredCoins of "500", the
            // redeem goes ahead.
            if (activity.coinTotal >= Integer.parseInt(requiredCoins)) {
                if (!firstInput.getText().toString().trim().isEmpty() && !secondInput.getText().toString().trim().isEmpty()) {
                    dialog.dismiss();
                    activity.submitRedeemRequest(firstInput.getText().toString().trim(), secondInput.getText().toString().trim(),
                            String.valueOf(System.currentTimeMillis()));
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please fill all the fields", Toast.LENGTH_SHORT).show();
                }
            } else {
                dialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "You don't have enough won play coin to redeem", Toast.LENGTH_SHORT).show();
            }
        } else {
            dialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), "You are not eligible to redeem play coin as your account is not active.", Toast.LENGTH_SHORT).show();
        }
    }
}
