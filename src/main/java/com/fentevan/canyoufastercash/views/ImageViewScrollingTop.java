package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;

import app.listener.ClickListener;

/**
 * A top reel of the slot machine; tells its ClickListener where it stopped.
 */
public class ImageViewScrollingTop extends SlotReel {

    public ClickListener eventEnd;

    public ImageViewScrollingTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventEnd(ClickListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public void spinTo(int target, int rotations) {
        spin(target, rotations);
    }

    @Override
    public void stopped() {
        if (eventEnd != null) {
            eventEnd.eventEnd(this, value);
        }
    }

}
