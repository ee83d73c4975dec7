package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;

import app.listener.ResultListener;

/**
 * A middle reel of the slot machine; tells its ResultListener where it stopped.
 */
public class ImageViewScrollingMiddle extends SlotReel {

    public ResultListener eventEnd;

    public ImageViewScrollingMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(ResultListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void slideAndAdvance(int target, int rotations) {
        spin(target, rotations);
    }

    @Override
    public void stopped() {
        if (eventEnd != null) {
            eventEnd.eventEnd(this, value);
        }
    }

}
