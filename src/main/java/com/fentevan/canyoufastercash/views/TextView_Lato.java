package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the Lato font (assets/fonts/Lato-Regular.ttf).
 */
public class TextView_Lato extends TextView {

    public TextView_Lato(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf"));
        } catch (RuntimeException e) {
            // Without the asset the default font stays.
            e.printStackTrace();
        }
    }

}
