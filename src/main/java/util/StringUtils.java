package util;

import android.widget.EditText;

/**
 * Text helpers for input fields.
 */
public class StringUtils {

    // The field's text without surrounding spaces; never null.
    public static String textOf(EditText field) {
        return field.getText().toString().trim();
    }

}
