/*
 * A slot reel whose rollTo only starts SlotReel.spin. When the spin ends, stopped() passes this
 * view and its final symbol index (value, 0..5) to the one listener stored by setEventEnd.
 */
package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;

import app.listener.BottomReelListener;

/**
 * A bottom reel of the slot machine; tells its BottomReelListener where it stopped.
 */
public class ImageViewScrollingBottom extends SlotReel {

    public BottomReelListener eventEnd;

    public ImageViewScrollingBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(BottomReelListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void rollTo(int target, int rotations) {
        spin(target, rotations);
    }

    @Override
    public void stopped() {
        // With no listener set, the reel stops without reporting. When spin calls this, value
        // already holds the landed symbol.
        if (eventEnd != null) {
            eventEnd.eventEnd(this, value);
        }
    }

}
