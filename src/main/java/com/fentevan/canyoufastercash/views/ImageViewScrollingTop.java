/*
 * A slot reel whose spinTo only starts SlotReel.spin. When the spin ends, stopped() passes this
 * view and its final symbol index (value, 0..5) to the single listener that setEventEnd last
 * stored.
 */
package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;

import app.listener.TopReelListener;

/**
 * A top reel of the slot machine; tells its TopReelListener where it stopped.
 */
public class ImageViewScrollingTop extends SlotReel {

    public TopReelListener eventEnd;

    public ImageViewScrollingTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(TopReelListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void spinTo(int target, int rotations) {
        spin(target, rotations);
    }

    @Override
    public void stopped() {
        // With no listener set, the stop goes unreported. value already holds the landed symbol
        // when spin calls this.
        if (eventEnd != null) {
            eventEnd.eventEnd(this, value);
        }
    }

}
