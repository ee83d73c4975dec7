/*
 * Drives the spin countdown display: each tick passes the remaining milliseconds to
 * SpinFragment.setCountdownText for owner, and onFinish passes 0 so the text ends at zero.
 */
package app.dice;

import android.os.CountDownTimer;

public class SpinCountdownTimer extends CountDownTimer {
        public final SpinFragment owner;

        public SpinCountdownTimer(SpinFragment owner, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SpinFragment.setCountdownText(owner, millisUntilFinished);
        }

        @Override
        public void onFinish() {
            SpinFragment.setCountdownText(owner, 0);
        }

    }
