package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;

import app.listener.ReelStopListener;

/**
 * A bottom reel of the slot machine; tells its ReelStopListener where it stopped.
 */
public class ImageViewScrollingBottom extends SlotReel {

    public ReelStopListener eventEnd;

    public ImageViewScrollingBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(ReelStopListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void rollTo(int target, int rotations) {
        spin(target, rotations);
    }

    @Override
    public void stopped() {
        if (eventEnd != null) {
            eventEnd.eventEnd(this, value);
        }
    }

}
