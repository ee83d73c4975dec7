/*
 * Collects a feedback form, checks each field in turn and hands a valid result to
 * SendFeedbackTask. A click on send copies the five EditText values into the matching String
 * fields. It stops at the first check that fails and shows a Snackbar. Otherwise it builds a
 * subject and body, starts the task and clears the form.
 */
package com.fentevan.canyoufastercash.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import util.StringUtils;

import core.project.app.network.SendFeedbackTask;

import com.google.android.material.snackbar.Snackbar;
import com.fentevan.canyoufastercash.R;

import java.util.regex.Pattern;

public class FeedbackActivity extends AppCompatActivity {
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public EditText phoneField;
    public EditText messageField;
    public Button sendButton;
    public NestedScrollView scrollView;
    /**
     * These hold the values read on the last send click; clearing the form does not reset them.
     */
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String message;

    class SendClickListener implements View.OnClickListener {
        SendClickListener() {
        }

        public void onClick(View v) {
            FeedbackActivity.this.firstName = StringUtils.textOf(FeedbackActivity.this.firstNameField);
            FeedbackActivity.this.lastName = StringUtils.textOf(FeedbackActivity.this.lastNameField);
            FeedbackActivity.this.email = StringUtils.textOf(FeedbackActivity.this.emailField);
            FeedbackActivity.this.phone = StringUtils.textOf(FeedbackActivity.this.phoneField);
            FeedbackActivity.this.message = StringUtils.textOf(FeedbackActivity.this.messageField);

            // Accepts letters in any script plus space, period, apostrophe and hyphen, with at
            // least one character: "Mary-Jo O'Neil" passes, while "J2" or an empty field fails.
            if (!Pattern.matches("^[\\p{L} .'-]+$", FeedbackActivity.this.firstName)) {
                Snackbar.a(FeedbackActivity.this.scrollView, "Please Enter Valid First Name", Snackbar.LENGTH_LONG).j();
            } else if (!Pattern.matches("^[\\p{L} .'-]+$", FeedbackActivity.this.lastName)) {
                Snackbar.a(FeedbackActivity.this.scrollView, "Please Enter Valid Last  Name", Snackbar.LENGTH_LONG).j();
            } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(FeedbackActivity.this.email).matches()) {
                Snackbar.a(FeedbackActivity.this.scrollView, "Please Enter Valid Email Address", Snackbar.LENGTH_LONG).j();
            } else if (!android.util.Patterns.PHONE.matcher(FeedbackActivity.this.phone).matches() || FeedbackActivity.this.phone.length() != 10) {
                Snackbar.a(FeedbackActivity.this.scrollView, "Please Enter Valid Phone Number", Snackbar.LENGTH_LONG).j();
            } else if (FeedbackActivity.this.message.isEmpty() || FeedbackActivity.this.message.length() < 20) {
                Snackbar.a(FeedbackActivity.this.scrollView, "Please Input At Least 20 Character In Message Field", Snackbar.LENGTH_LONG).j();
            } else {
                String subject = FeedbackActivity.this.firstName + " " + FeedbackActivity.this.lastName;
                // For example, Ana Diaz with phone 5551234567 gives the subject "Ana Diaz" and a
                // body of 5551234567, a blank line, then the message text. The email goes to the
                // task as a separate argument.
                String message = FeedbackActivity.this.phone + "\n\n" + FeedbackActivity.this.message;
                new SendFeedbackTask(FeedbackActivity.this, FeedbackActivity.this.email, subject, message).execute(new Void[0]);

                // The task already holds its own String values, so clearing the fields right after
                // starting it does not change what is sent; the form empties without waiting for
                // the task's result.
                FeedbackActivity.this.firstNameField.setText(null);
                FeedbackActivity.this.lastNameField.setText(null);
                FeedbackActivity.this.emailField.setText(null);
                FeedbackActivity.this.phoneField.setText(null);
                FeedbackActivity.this.messageField.setText(null);
            }

        }
    }

    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        try {
            x().c(true);
            x().e(true);
            x().a("Feedback");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        firstNameField = (EditText) findViewById(R.id.edtFirstName);
        lastNameField = (EditText) findViewById(R.id.edtLastName);
        emailField = (EditText) findViewById(R.id.edtEmailId);
        phoneField = (EditText) findViewById(R.id.edtPhoneNo);
        messageField = (EditText) findViewById(R.id.edtMessage);
        sendButton = (Button) findViewById(R.id.btnSend);
        // The validation Snackbars are attached to this scroll view.
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        sendButton.setOnClickListener(new SendClickListener());
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
