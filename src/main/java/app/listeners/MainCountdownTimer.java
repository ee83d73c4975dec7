/*
 * Countdown that passes the remaining milliseconds to MainActivity.setTimerFor on each tick, and
 * passes 0 when it finishes.
 */
package app.listeners;

import android.os.CountDownTimer;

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
    }

    @Override
    public void onFinish() {
        // CountDownTimer does not always deliver a last tick at exactly zero, so the end is
        // reported here explicitly.
        MainActivity.setTimerFor(activity, 0);
    }
}
