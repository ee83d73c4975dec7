package com.fentevan.canyoufastercash.activity;

import app.api.ApiUrls;

/**
 * Instructions page (from SettingsFragment): the HTML of ApiUrls.INSTRUCTION_URL under key "instruction".
 */
public class InstructionActivity extends WebPageActivity {

    public InstructionActivity() {
        super("Instructions", ApiUrls.INSTRUCTION_URL, "instruction");
    }
}
