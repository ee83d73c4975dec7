package com.fentevan.canyoufastercash.activity;

import app.api.ApiUrls;

/**
 * About us page (from SettingsFragment): the HTML of ApiUrls.ABOUT_US_URL under key "about".
 */
public class AboutUsActivity extends WebPageActivity {

    public AboutUsActivity() {
        super("About Us", ApiUrls.ABOUT_US_URL, "about");
    }
}
