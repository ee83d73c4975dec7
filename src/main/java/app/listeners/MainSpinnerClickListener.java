package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainSpinnerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSpinnerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.diceLayout.setEnabled(false);
        activity.openDiceGame();
    }
}
