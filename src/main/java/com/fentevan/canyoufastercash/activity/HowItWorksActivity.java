package com.fentevan.canyoufastercash.activity;

import app.api.ApiUrls;

/**
 * How-it-works page (from SettingsFragment): the privacy policy screen with the HTML of ApiUrls.HOW_IT_WORKS_URL.
 */
public class HowItWorksActivity extends PrivacyPolicyActivity {

    public HowItWorksActivity() {
        title = "How It Works";
        url = ApiUrls.HOW_IT_WORKS_URL;
        key = "works";
    }
}
