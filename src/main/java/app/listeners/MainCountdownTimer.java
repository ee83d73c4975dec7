package app.listeners;

import android.os.CountDownTimer;

import app.dice.ScratchWinFragment;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainCountdownTimer extends CountDownTimer {

    public final MainActivity activity;

    public MainCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long duration) {
        MainActivity.setTimerFor(activity, duration);
        ScratchWinFragment.TimerHandle pendingAction = activity.pendingAction;
    }

    @Override
    public void onFinish() {
        MainActivity.setTimerFor(activity, 0);
        ScratchWinFragment.TimerHandle pendingAction = activity.pendingAction;
    }
}
