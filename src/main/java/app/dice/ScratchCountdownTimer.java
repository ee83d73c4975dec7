/*
 * Forwards each tick's remaining milliseconds to ScratchWinFragment.updateCountdown for owner. On
 * finish it passes 0, so the last update shows no time left even when the final tick is skipped.
 */
package app.dice;

import android.os.CountDownTimer;

public class ScratchCountdownTimer extends CountDownTimer {
        public final ScratchWinFragment owner;

        public ScratchCountdownTimer(ScratchWinFragment owner, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ScratchWinFragment.updateCountdown(owner, millisUntilFinished);
        }

        @Override
        public void onFinish() {
            ScratchWinFragment.updateCountdown(owner, 0);
        }
    }
