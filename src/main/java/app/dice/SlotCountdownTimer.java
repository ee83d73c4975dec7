/*
 * A CountDownTimer that passes each tick's remaining milliseconds to the slot machine fragment,
 * and passes 0 on finish because onFinish carries no remaining time of its own.
 */
package app.dice;

import android.os.CountDownTimer;

public class SlotCountdownTimer extends CountDownTimer {
    public final SlotMachineFragment f;

    public SlotCountdownTimer(SlotMachineFragment f, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.f = f;
    }

    public void onFinish() {

        f.updateTimer(0);
    }

    public void onTick(long millis) {

        f.updateTimer(millis);
    }
}
