package app.dice;

import android.os.CountDownTimer;

/**
 * Pushes the remaining milliseconds to the ScratchWinFragment on each tick. onFinish sends 0, so
 * the display ends at zero rather than at the last tick's value.
 */
public class FragmentCountdownTimer extends CountDownTimer {
        public final ScratchWinFragment owner;

        public FragmentCountdownTimer(ScratchWinFragment x, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            owner =x;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ScratchWinFragment.updateCountdown(owner, millisUntilFinished);
            ScratchWinFragment.CountdownListener listener = owner.countdownListener;
        }

        @Override
        public void onFinish() {
            ScratchWinFragment.updateCountdown(owner, 0);
            ScratchWinFragment.CountdownListener listener = owner.countdownListener;
        }
    }
