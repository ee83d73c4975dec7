/*
 * Disables the dice layout so a second tap does nothing, then opens the dice game through the
 * activity.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class DiceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.diceLayout.setEnabled(false);
        activity.openDiceGame();
    }
}
