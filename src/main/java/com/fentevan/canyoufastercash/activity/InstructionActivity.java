package com.fentevan.canyoufastercash.activity;

import app.api.ApiUrls;

/**
 * Instructions page (from SettingsFragment): the privacy policy screen with the HTML of ApiUrls.INSTRUCTION_URL.
 */
public class InstructionActivity extends PrivacyPolicyActivity {

    public InstructionActivity() {
        title = "Instructions";
        url = ApiUrls.INSTRUCTION_URL;
        key = "instruction";
    }
}
