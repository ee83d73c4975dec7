/*
 * Passes each tick's remaining milliseconds to formatCountdown. onFinish sends 0, so the display
 * ends at zero and not at the last tick's value.
 */
package app.dice;

import android.os.CountDownTimer;

public class DiceCountdownTimer extends CountDownTimer {
    public final RollDiceFragment owner;

    public DiceCountdownTimer(RollDiceFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.formatCountdown(0L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.formatCountdown(millisUntilFinished);
    }
}
