package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stands in for AndroidX NestedScrollView: the framework's ScrollView. */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
