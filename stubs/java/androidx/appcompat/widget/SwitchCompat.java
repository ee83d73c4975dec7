package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** Stands in for AndroidX SwitchCompat: the framework's Switch. */
public class SwitchCompat extends Switch {

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
