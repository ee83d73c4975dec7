package com.fentevan.canyoufastercash.activity;

import app.api.ApiUrls;

/**
 * How-it-works page (from SettingsFragment): the HTML of ApiUrls.HOW_IT_WORKS_URL under key "works".
 */
public class HowItWorksActivity extends WebPageActivity {

    public HowItWorksActivity() {
        super("How It Works", ApiUrls.HOW_IT_WORKS_URL, "works");
    }
}
