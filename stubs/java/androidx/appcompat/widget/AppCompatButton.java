package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stands in for AndroidX AppCompatButton: the framework's Button. */
public class AppCompatButton extends Button {

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
