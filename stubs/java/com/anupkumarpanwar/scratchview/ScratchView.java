package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/** Stands in for ScratchView (renamed members): a grey cover wiped where touched; once half is wiped it is revealed and tells its listener; f() covers it again. */
public class ScratchView extends View {
    private static final int CELLS = 16;
    private final boolean[] wiped = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private int wipedCount;
    private boolean revealed;
    private b_2 listener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(0xFFB8B8B8);
    }

    public void setRevealListener(b_2 listener) {
        this.listener = listener;
    }

    /** mask: covers the whole view again. */
    public void f() {
        Arrays.fill(wiped, false);
        wipedCount = 0;
        revealed = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Each touch wipes the grid cells whose centres lie within a tenth of the longer side of
        // the touch point (on a 400x200 view, a radius of 40). The library instead erases along
        // the finger's path.
        float radius = Math.max(getWidth(), getHeight()) / 10f;
        for (int i = 0; i < wiped.length; i++) {
            float dx = ((i % CELLS) + 0.5f) * getWidth() / CELLS - event.getX();
            float dy = ((i / CELLS) + 0.5f) * getHeight() / CELLS - event.getY();
            if (!wiped[i] && dx * dx + dy * dy <= radius * radius) {
                wiped[i] = true;
                wipedCount++;
            }
        }
        invalidate();
        if (wipedCount * 2 >= wiped.length) {
            revealed = true;
            if (listener != null) {
                listener.a(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (revealed) {
            return;
        }
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int i = 0; i < wiped.length; i++) {
            if (!wiped[i]) {
                canvas.drawRect((i % CELLS) * w, (i / CELLS) * h, (i % CELLS + 1) * w, (i / CELLS + 1) * h, cover);
            }
        }
    }

    /** ScratchView.IRevealListener (renamed): a(view) when the view is revealed. */
    public interface b_2 {
        void a(ScratchView scratchView);
    }
}
