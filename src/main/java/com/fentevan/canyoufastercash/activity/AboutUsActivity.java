package com.fentevan.canyoufastercash.activity;

import app.api.ApiUrls;

/**
 * About us page (from SettingsFragment): the privacy policy screen with the HTML of ApiUrls.ABOUT_US_URL.
 */
public class AboutUsActivity extends PrivacyPolicyActivity {

    public AboutUsActivity() {
        title = "About Us";
        url = ApiUrls.ABOUT_US_URL;
        key = "about";
    }
}
