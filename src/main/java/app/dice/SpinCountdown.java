package app.dice;

import android.os.CountDownTimer;

public class SpinCountdown extends CountDownTimer {
    public final RollDiceFragment owner;

    public SpinCountdown(RollDiceFragment object, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = object;
    }

    @Override
    public void onFinish() {
        owner.formatCountdown(0L);
        Countdown.TimerHandle timerHandle = owner.adConfig;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.formatCountdown(millisUntilFinished);
        Countdown.TimerHandle timerHandle = owner.adConfig;
    }
}
