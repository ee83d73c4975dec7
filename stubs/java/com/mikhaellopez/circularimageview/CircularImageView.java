package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stands in for CircularImageView: a plain ImageView (not clipped to a circle). */
public class CircularImageView extends ImageView {

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
