/*
 * Runs the login screen, which offers three ways in: username and password, Google sign-in, and
 * Facebook sign-in, each of which ends in a request to ApiUrls.LOGIN_URL. onCreate wires the
 * views, builds the GoogleApiClient and registers the Facebook callback, and onActivityResult
 * later routes sign-in results back into those flows. The Google and Facebook flows take the part
 * of the email before "@" as the username and send it with the account's social id as query
 * parameters. A server reply with success "1" saves the session and replaces the task with
 * MainActivity, while "0" only shows the server message. The flows share the fields username,
 * password, email, name, socialId and facebookId, which request callbacks read after the network
 * call returns.
 */
package com.fentevan.canyoufastercash.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.ApiUrls;
import app.network.VolleySingleton;
import app.listeners.LoginErrorListener;
import app.listeners.LoginRequest;
import app.listeners.LoginResponseListener;
import app.session.SessionManager;
import util.StringUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.fentevan.canyoufastercash.common.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, used for the Google button through onClick, and as the
 * connection-failure listener that enableAutoManage requires in onCreate.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Facebook login results reach the registered FacebookCallback only because onActivityResult
     * forwards every result to this manager.
     */
    public CallbackManager callbackManager;
    public LoginButton facebookLoginButton;
    /**
     * facebookButton is the image the user taps; after a connectivity check it clicks
     * facebookLoginButton in code, so the SDK login always starts from that LoginButton.
     */
    public ImageView facebookButton,googleButton;

    public EditText userNameField;
    public EditText passwordField;
    public SessionManager sessionManager;
    public GoogleApiClient googleApiClient;
    public ProgressDialog progressDialog;
    public TextView loginButton,forgotPasswordLink,signUpLink;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Shared between flows: set from the text field or from a social email, then read again by
     * getParams and saveLogin when the response arrives, so whatever value it holds at that moment
     * is what gets sent or saved.
     */
    public String username;
    public String password;
    /**
     * facebookId and facebookUserId both receive accessToken.j in fetchFacebookProfile; socialId
     * holds the Google account id.
     */
    public String facebookId, facebookUserId,socialId;
    public String email;
    public String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before registerCallback below, which binds the LoginButton's results to this
        // manager.
        callbackManager = new CallbackManagerImpl();

        c.f.q.b(this.getApplicationContext());
        setContentView(com.fentevan.canyoufastercash.R.layout.activity_login);

        userNameField =  (EditText) findViewById(com.fentevan.canyoufastercash.R.id.user_name);
        passwordField = (EditText)  findViewById(com.fentevan.canyoufastercash.R.id.user_pass);
        coordinatorLayout = (CoordinatorLayout) findViewById(com.fentevan.canyoufastercash.R.id.rootLayout);
        googleButton = findViewById(com.fentevan.canyoufastercash.R.id.btnGoogle);
        sessionManager = new SessionManager(getApplicationContext());
        Volley.newRequestQueue(this.getApplicationContext());

        googleButton.setOnClickListener(this);

        loginButton = (TextView) findViewById(com.fentevan.canyoufastercash.R.id.button2);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithCredentials();
            }
        });

        forgotPasswordLink = (TextView) findViewById(com.fentevan.canyoufastercash.R.id.link_forget);

        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        signUpLink = (TextView) findViewById(com.fentevan.canyoufastercash.R.id.link_signup);
        signUpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
/**Google **/




        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.q);
        gsoBuilder.a.add(GoogleSignInOptions.m);
        GoogleSignInOptions gso = gsoBuilder.build();


        // The client is built on the application context, but enableAutoManage ties its connect
        // and disconnect to this activity and sends connection failures to onConnectionFailed.
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this.getApplicationContext());

        // Id 0 names this auto-managed client; onPause calls stopAutoManage so that the id is
        // released again.
        apiClientBuilder.enableAutoManage(this, 0, this);

        // Adds the Google sign-in API with the options built above; getSignInIntent and
        // getSignInResultFromIntent later depend on this API being registered.
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

        googleApiClient = apiClientBuilder.build();






        //   Facebook Code

        facebookLoginButton=(LoginButton) findViewById(com.fentevan.canyoufastercash.R.id.btnSignInFB);

        facebookButton = findViewById(com.fentevan.canyoufastercash.R.id.btnFb);

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This listener is attached only to facebookButton, so the check passes for every
                // click it receives.
                if (v.getId() == com.fentevan.canyoufastercash.R.id.btnFb) {
                    ConnectivityManager connect = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo[] networkInfo = connect.getAllNetworkInfo();
                    Integer wifiNetworkCheck = null, mobileNetworkCheck = null, result = 0;

                    // Any connected network reported as type WIFI or MOBILE sets its flag. For
                    // example, Wi-Fi connected and mobile off gives wifiNetworkCheck 1 and result
                    // 1; an empty array or no connected network leaves both null and result 0,
                    // which shows the toast.
                    for (NetworkInfo temp : networkInfo) {
                        if (temp.getTypeName().equalsIgnoreCase("WIFI")) if (temp.isConnected()) wifiNetworkCheck = 1;
                        if (temp.getTypeName().equalsIgnoreCase("MOBILE")) if (temp.isConnected()) mobileNetworkCheck = 1;
                    }
                    result = wifiNetworkCheck != null || mobileNetworkCheck != null ? 1 : 0;

                    if (result != 0) {
                        // Starts the SDK login; its outcome comes back through onActivityResult,
                        // then callbackManager, then the callback registered below.
                        facebookLoginButton.performClick();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your connection", Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        // Requests email and public_profile so the Graph "me" request in fetchFacebookProfile can
        // return the email and name fields.
        facebookLoginButton.setReadPermissions(Arrays.asList(new String[] { "email", "public_profile" }));



        // Only onSuccess continues the login, by fetching the profile; cancel and error show a
        // toast and stop there.
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                AccessToken accessToken = loginResult.getAccessToken();
                fetchFacebookProfile(accessToken);
            }
            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(), "cancel to Login Facebook", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(getApplicationContext(), "error to Login Facebook", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Reads both fields and posts them to the login URL as form parameters, together with the
     * access key; on success "1" it saves the credentials and opens MainActivity.
     */
    public final void loginWithCredentials() {
        // dismiss keyboard if it is open
        try {
            // getCurrentFocus returns null when no view has focus, and the empty catch swallows
            // the resulting exception so login goes ahead anyway.
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {}

        username = StringUtils.textOf(userNameField);
        password = StringUtils.textOf(passwordField);

        // If either field is empty, no request is sent and only the toast in the else branch
        // appears.
        if (!username.isEmpty() && !password.isEmpty()) {

            // No query parameters are added here, because the POST carries the credentials in its
            // body through getParams.
            Uri apiUrl = Uri.parse(ApiUrls.LOGIN_URL).buildUpon().build();
            Uri.Builder buildUri = apiUrl.buildUpon();

            String url = buildUri.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Expects a body shaped like {"result":[{"success":"1","msg":"..."}]} and
                        // reads only the first element; a non-JSON body or a missing key throws
                        // JSONException and shows "Something went wrong".
                        JSONArray result = jsonObject.getJSONArray("result");
                        JSONObject resultObject = result.getJSONObject(0);
                        String success = resultObject.getString("success");
                        String msg = resultObject.getString("msg");
                        // A success value other than "0" or "1" shows nothing and keeps the user
                        // on this screen.
                        if (success.equals("0")) {
                            Snackbar.make(coordinatorLayout, "" + msg, Snackbar.LENGTH_LONG).show();
                        } else if (success.equals("1")) {
                            Snackbar.make(coordinatorLayout, "" + msg, Snackbar.LENGTH_LONG).show();
                            // Saves the username and password fields as they stand when the
                            // response arrives, not a copy taken at click time.
                            sessionManager.saveLogin(username, password);
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // CLEAR_TASK together with NEW_TASK empties the current task before
                            // MainActivity starts, so Back does not return to the login screen;
                            // finish closes this activity as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Shows the VolleyError's string form, for example a timeout or a connection
                    // failure.
                    Toast.makeText(LoginActivity.this, error+"", Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("access_key", Config.ACCESS_KEY);
                    params.put("username", username);
                    params.put("password", password);
                    return params;
                }
            };
            // Each attempt may take up to 60000 ms, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is turned off so every login attempt goes to the server.
            stringRequest.setShouldCache(false);

            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(stringRequest);
        } else {
            Toast.makeText(this, "Please enter your username and password.", Toast.LENGTH_LONG).show();

        }

    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases auto-management and disconnects whenever the activity pauses, which includes
        // launching the Google sign-in activity. On return the client is therefore not connected,
        // and a later Google click takes the branch that calls startGoogleSignIn directly.
        googleApiClient.stopAutoManage(this);
        googleApiClient.disconnect();
    }

    //Google Login Implementation

    public void startGoogleSignIn(){
        // The request code 9001 must match the check in onActivityResult, or the Google result is
        // never handled.
        Intent in =  Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(in,9001);

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult){
        // Connection failures are only logged; the screen shows nothing to the user.
        Log.d("SignInActivity", "onConnectionFailed:" + connectionResult);

    }

    public void handleGoogleSignInResult(GoogleSignInResult result ){
        try{
            if (result.getStatus().isSuccess()) {
                // Signed in successfully
                GoogleSignInAccount acct = result.getSignInAccount();
                socialId = acct.getId();
                email = acct.getEmail();
                name = acct.getDisplayName();

                try{
                    if (email!=null) {
                        String[] parts = email.split("@");
                        // An email with no "@" yields the whole string as parts[0], so it becomes
                        // the username unchanged.
                        username = parts[0];
                    } else {
                        username = socialId;
                    }
                }catch(ArrayIndexOutOfBoundsException | NullPointerException e){
                    e.printStackTrace();
                    username = socialId;
                }
                sendGoogleLogin(true, username, socialId);
            } else {
                // With googleCheck false, sendGoogleLogin sends nothing, so a failed sign-in ends
                // silently.
                sendGoogleLogin(false, username, socialId);
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Sends a GET to the login URL with access_key, username and social_id as query parameters;
     * LoginRequest and its listeners get this activity, and the response listener also receives
     * the social id.
     */
    public void sendGoogleLogin(boolean googleCheck, String username, String googleSocialId){
        if (googleCheck)
        {
            Uri apiUrl = Uri.parse(ApiUrls.LOGIN_URL).buildUpon().build();
            Uri.Builder buildUri = apiUrl.buildUpon();
            // appendQueryParameter encodes each value, so characters such as "@" or spaces in the
            // username do not break the URL.
            buildUri.appendQueryParameter("access_key", Config.ACCESS_KEY);
            buildUri.appendQueryParameter("username", username);
            buildUri.appendQueryParameter("social_id", googleSocialId);

            String url = buildUri.toString();

            LoginRequest stringRequest = new LoginRequest(this, Request.Method.GET, url,
                    new LoginResponseListener(this, googleSocialId), new LoginErrorListener(this));

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);

            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(stringRequest);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the Google button routes here; clicks from any other view are ignored.
        if(v.getId()==com.fentevan.canyoufastercash.R.id.btnGoogle){

            ConnectivityManager connect = (ConnectivityManager)  getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connect.getAllNetworkInfo();
            Integer wifiNetworkCheck=null,mobileNetworkCheck=null,result=0;

            for(NetworkInfo temp:networkInfo){
                if(temp.getTypeName().equalsIgnoreCase("WIFI")) if(temp.isConnected()) wifiNetworkCheck=1;
                if(temp.getTypeName().equalsIgnoreCase("MOBILE")) if(temp.isConnected()) mobileNetworkCheck=1;
            }
            // Same rule as the Facebook button: a connected WIFI or MOBILE network gives 1,
            // anything else gives 0 and shows the toast.
            result= wifiNetworkCheck!=null || mobileNetworkCheck!=null ? 1:0;

            if(result != 0) {
                try {

                    // With a connected client, the default account is cleared first, and sign-in
                    // starts only in the callback after that finishes and the client disconnects.
                    // Otherwise sign-in starts at once.
                    if (googleApiClient!=null && googleApiClient.isConnected()) {
                        googleApiClient.clearDefaultAccountAndReconnect()
                                .setResultCallback(new ResultCallback<Status>() {
                                    @Override
                                    public void onResult(Status status) {
                                        googleApiClient.disconnect();
                                        startGoogleSignIn();
                                    }
                                });

                    }else {
                        startGoogleSignIn();
                    }

                }catch (Exception e){
                    // Exceptions from the client calls are only logged, so a click that fails here
                    // does nothing visible.
                    Log.d("DISCONNECT ERROR",e.toString());
                }

            }
            else {
                Toast.makeText(getApplicationContext(), "Please check your connection", Toast.LENGTH_LONG).show();

            }


        }

    }

    @Override
    public void onStart(){
        super.onStart();
        // Runs every time the screen becomes visible, so a Facebook token left from an earlier
        // session is revoked before a new login.
        revokeFacebookPermissions();
    }


    public void revokeFacebookPermissions() {
        AccessToken revokeFacebookLogin = AccessToken.getCurrentAccessToken();

        // No current token means nothing to revoke.
        if (revokeFacebookLogin == null){
            return;
        }

        // A Graph DELETE on /me/permissions/ removes the permissions granted to the app; the
        // callback logs the SDK out whatever the response holds.
        new GraphRequest(AccessToken.getCurrentAccessToken(),"/me/permissions/",null,
                HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                LoginManager.getInstance().logOut();
            }
        }).c();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to callbackManager first so the Facebook SDK can pick out its own;
        // only request code 9001 then goes to the Google handler.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001){
            GoogleSignInResult result =  Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);

        }
    }


    //Facebook Login Implementation

    public final void onFacebookProfileLoaded(String facebookId, String name, String email) {
        try{
            String[] parts = email.split("@");
            username = parts[0];
        }catch(ArrayIndexOutOfBoundsException | NullPointerException e){
            e.printStackTrace();
        }

        String firstName=null,lastName=null;
        try{
            // "Ann Lee" gives "Ann" and "Lee"; a one-word name throws on array[1], which is caught
            // and leaves lastName null.
            String array[] = name.split(" ");
            firstName = array[0];
            lastName = array[1];
        }catch(ArrayIndexOutOfBoundsException | NullPointerException e){
            e.printStackTrace();
        }

        try{
            // The Facebook id is passed as the social id, so the server matches the account on
            // username plus that id.
            loginWithSocialId(username, facebookId);

        }catch(ArrayIndexOutOfBoundsException | NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same response handling as loginWithCredentials, but as a GET with every value in
     * the query string; on success it saves the username and the Facebook id as the stored pair.
     */
    public final void loginWithSocialId(final String username, final String facebookSocialId) {
        // facebook_log_in user

        Uri apiUrl = Uri.parse(ApiUrls.LOGIN_URL).buildUpon().build();
        Uri.Builder buildUri = apiUrl.buildUpon();
        buildUri.appendQueryParameter("access_key", Config.ACCESS_KEY);
        buildUri.appendQueryParameter("username", username);
        buildUri.appendQueryParameter("social_id", facebookSocialId);

        String url = buildUri.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray result = jsonObject.getJSONArray("result");
                    JSONObject resultObject = result.getJSONObject(0);
                    String success = resultObject.getString("success");
                    String msg = resultObject.getString("msg");
                    if (success.equals("0")) {
                        Snackbar.make(coordinatorLayout, "" + msg, Snackbar.LENGTH_LONG).show();
                    } else if (success.equals("1")) {
                        Snackbar.make(coordinatorLayout, "" + msg, Snackbar.LENGTH_LONG).show();
                        // Reads the activity's username field rather than the parameter;
                        // onFacebookProfileLoaded sets that field just before the call, so both
                        // match unless another flow changes it before the response arrives.
                        sessionManager.saveLogin(LoginActivity.this.username, facebookSocialId);
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    // Unlike the credential login, a malformed reply here is only printed, with no
                    // message to the user.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors appear in a Snackbar rather than a Toast.
                Snackbar.make(coordinatorLayout, "" + error, Snackbar.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Returns an empty map, since everything this GET needs is already in the URL.
                return new HashMap<>();
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);

        VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(stringRequest);

    }



    /**
     * Stores accessToken.j in both id fields, then asks the Graph "me" endpoint for id, name and
     * email; its callback applies fallbacks and hands the results to onFacebookProfileLoaded.
     */
    public final void fetchFacebookProfile(final AccessToken accessToken) {
        this.facebookId = accessToken.j;
        this.facebookUserId =accessToken.j;
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {

                            facebookId = accessToken.j;
                            facebookUserId = accessToken.j;

                            // fall back to a generated address when the profile has no email
                            try
                            {
                                if (object.getString("email")!=null? !object.getString("email").equals("null"):false)
                                {
                                    email = object.getString("email");
                                }
                                else
                                {
                                    email = facebookUserId+"@demo.com";
                                }
                            }catch(JSONException | NullPointerException e){
                                e.printStackTrace();
                                email = facebookUserId+"@demo.com";
                            }

                            try
                            {
                                // Uses the same rule as email: an absent, null or "null" name
                                // becomes "Guest User".
                                if(object.getString("name")!=null? !object.getString("name").equals("null"):false)
                                {
                                    name = object.getString("name");
                                }
                                else
                                {
                                    name ="Guest User";
                                }
                            }catch(JSONException | NullPointerException e){
                                e.printStackTrace();
                                name ="Guest User";
                            }


                            // Runs only after both fallbacks, so email and name are never null
                            // when passed on.
                            onFacebookProfileLoaded(facebookId, name, email);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // Limits the response to the three fields that the callback reads.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.c();
    }

}
