package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stands in for CountryCodePicker: shows and answers the library's default country, India (+91); there is no picker. */
public class CountryCodePicker extends TextView {

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+91");
    }

    public String getSelectedCountryCode() {
        return "91";
    }
}
