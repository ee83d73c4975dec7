/*
 * Holds the profile form. The username is read from the session once in onCreateView and reused by
 * updateProfile, so updates depend on that method having run. Loading and updating each queue one
 * request with a 60-second timeout and no cache, and the replies are handled by separate listener
 * classes. The static getters return fields directly, with no null checks.
 */
package app.dice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.network.VolleySingleton;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.ResetPasswordActivity;
import com.fentevan.canyoufastercash.common.Config;

/**
 * My profile (show=profile): loads the profile (ProfileResponseListener fills the form), then
 * sends the edited name, e-mail and phone to the update endpoint (ProfileUpdateListener).
 * "Change password" opens ResetPasswordActivity.
 */
public class ProfileFragment extends Fragment {

    public View rootView;
    /**
     * Of these strings, only username is assigned by the code here. The others stay null until
     * something else sets them.
     */
    public String firstName, lastName, email, phone, encodedImage, username;
    public EditText nameField, emailField, phoneField;
    public TextView usernameField;
    public ImageView avatarView;
    public ScrollView scrollView;

    public static String getLastName(ProfileFragment fragment) {
        return fragment.lastName;
    }

    public static EditText getNameEditText(ProfileFragment fragment) {
        return fragment.nameField;
    }

    public static String getEmail(ProfileFragment fragment) {
        return fragment.email;
    }

    public static String getPhone(ProfileFragment fragment) {
        return fragment.phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        avatarView = (ImageView) rootView.findViewById(R.id.avatarIv);
        nameField = (EditText) rootView.findViewById(R.id.nameEt);
        usernameField = (TextView) rootView.findViewById(R.id.usernameTv);
        emailField = (EditText) rootView.findViewById(R.id.emailEt);
        phoneField = (EditText) rootView.findViewById(R.id.phoneEt);
        rootView.findViewById(R.id.updateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });
        rootView.findViewById(R.id.changePasswordBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password screen without passing any of the form's values.
                startActivity(new Intent(p(), ResetPasswordActivity.class));
            }
        });

        username = new SessionManager(p()).getUserDetails().get("username");

        // When offline the profile is not loaded, and the form keeps its layout defaults.
        if (VolleySingleton.isOnline(p())) {
            Uri.Builder builder = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", username);
            // The load uses POST, but its parameters ride in the URL query string built above.
            Request<String> request = new ProfileRequest(this, Request.Method.POST, builder.toString(), new ProfileResponseListener(this),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                        }
                    });
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            VolleySingleton.getInstance(p()).requestQueue.add(request);
        }
        return rootView;
    }

    /**
     * Sends first name (the name's first word), last name (the rest),
     * e-mail and phone; the reply closes the screen or shows a Snackbar.
     */
    public final void updateProfile() {
        // The fields are read and trimmed before the online check. When offline the method returns
        // silently, with no dialog or message.
        String name = nameField.getText().toString().trim();
        String newEmail = emailField.getText().toString().trim();
        String newPhone = phoneField.getText().toString().trim();
        if (!VolleySingleton.isOnline(p())) {
            return;
        }
        // The name is split at its first space. "Ann Marie Lee" sends first "Ann" and last "Marie
        // Lee". "Ann" sends last "". "Ann  Lee" sends last "Lee" because the remainder is trimmed.
        int space = name.indexOf(' ');

        // The dialog cannot be cancelled by the user. Both the success and the error listener
        // receive it, so they are the only code here that can close it.
        ProgressDialog progressDialog = new ProgressDialog(p());
        progressDialog.setMessage("Updating profile...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Uri.Builder builder = Uri.parse(ApiUrls.UPDATE_PROFILE_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        builder.appendQueryParameter("username", username);
        builder.appendQueryParameter("first_name", space < 0 ? name : name.substring(0, space));
        builder.appendQueryParameter("last_name", space < 0 ? "" : name.substring(space + 1).trim());
        builder.appendQueryParameter("email", newEmail);
        builder.appendQueryParameter("phone_no", newPhone);
        // GET is used, and every value travels URL-encoded in the query string, since
        // ProfileUpdateRequest's parameter map is empty.
        Request<String> request = new ProfileUpdateRequest(this, Request.Method.GET, builder.toString(),
                new ProfileUpdateListener(this, progressDialog), new ProfileUpdateErrorListener(this, progressDialog));
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        VolleySingleton.getInstance(p()).requestQueue.add(request);
    }
}
