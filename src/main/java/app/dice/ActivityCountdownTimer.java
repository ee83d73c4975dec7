package app.dice;

import android.os.CountDownTimer;

/**
 * Countdown for a SpinFragment. Each tick sets the remaining milliseconds, and onFinish sets 0, so
 * the text ends at zero.
 */
public class ActivityCountdownTimer extends CountDownTimer {
        public final SpinFragment owner;

        public ActivityCountdownTimer(SpinFragment x, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            owner =x;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SpinFragment.setCountdownText(owner, millisUntilFinished);
            ScratchWinFragment.CountdownListener listener = owner.timerHandle;
        }

        @Override
        public void onFinish() {
            SpinFragment.setCountdownText(owner, 0);
            ScratchWinFragment.CountdownListener listener = owner.timerHandle;
        }

    }
