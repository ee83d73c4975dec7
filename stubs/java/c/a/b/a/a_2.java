package c.a.b.a;

import android.widget.EditText;

// Stand-in for the R8 outline helper (renamed): the trimmed text of an EditText.
public class a_2 {

    public static String a(EditText editText) {
        return util.StringUtils.textOf(editText);
    }
}
