package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A slot machine reel: shows one of six symbols (value 0..5). A spin steps through the symbols
 * on the main looper and stops on the one asked for, then reports it through stopped().
 */
public abstract class SlotReel extends TextView {

    public static final String[] SYMBOLS = {"7", "\u2605", "\u2666", "\u2663", "\u2665", "\u2660"};
    public static final long STEP_MS = 20;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public int value;

    public SlotReel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        setText(SYMBOLS[0]);
    }

    // Turns rotations full rounds, then on to target (0..5), and reports it.
    public void spin(int target, int rotations) {
        handler.removeCallbacksAndMessages(null);
        final int[] stepsLeft = {rotations * SYMBOLS.length
                + Math.floorMod(target - value, SYMBOLS.length)};
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stepsLeft[0] == 0) {
                    stopped();
                    return;
                }
                stepsLeft[0]--;
                value = (value + 1) % SYMBOLS.length;
                setText(SYMBOLS[value]);
                handler.postDelayed(this, STEP_MS);
            }
        });
    }

    // Tells the reel's listener the symbol it stopped on.
    public abstract void stopped();

}
