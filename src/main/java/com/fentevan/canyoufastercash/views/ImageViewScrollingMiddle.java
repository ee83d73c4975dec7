/*
 * A slot reel whose slideAndAdvance only starts SlotReel.spin. When the spin ends, stopped()
 * passes this view and its final symbol index (value, 0..5) to the single listener that
 * setEventEnd last stored.
 */
package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;

import app.listener.MiddleReelListener;

/**
 * A middle reel of the slot machine; tells its MiddleReelListener where it stopped.
 */
public class ImageViewScrollingMiddle extends SlotReel {

    public MiddleReelListener eventEnd;

    public ImageViewScrollingMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(MiddleReelListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void slideAndAdvance(int target, int rotations) {
        spin(target, rotations);
    }

    @Override
    public void stopped() {
        // With no listener set, the stop is not reported. value is already the landed symbol when
        // spin calls this.
        if (eventEnd != null) {
            eventEnd.eventEnd(this, value);
        }
    }

}
