/*
 * Registers an account either from the typed form or from a Google or Facebook sign-in that
 * continues in a phone-number bottom sheet. onCreate records the device id and an IPv4 address,
 * builds the register URL, wires the buttons, sets up the Google client and the Facebook login
 * button, and copies a referral code from an incoming dynamic link into the referral field. The
 * form path posts through registerUser and shows the server's message in a note dialog. The social
 * paths end in showPhoneNumberSheet, which checks username, email and phone with the server and on
 * success starts OTPActivity. The public fields are shared state that the sign-in callbacks fill
 * and that the sheet, the promo check and the requests read and reset.
 */
package com.fentevan.canyoufastercash.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c.f.g_2;
import c.f.u;
import c.f.x;
import c.f.y;
import c.h.b.c.e.m.e_2;
import c.h.b.c.e.m.l_2;
import c.h.b.c.h.a.zh;
import c.h.b.c.m.d0;
import c.h.b.c.m.f0;
import c.h.b.c.m.h_2;
import c.h.b.c.m.j_2;
import app.api.ApiUrls;
import app.listeners.RegisterDialogCancelListener;
import app.listeners.RegisterDialogOkListener;
import app.network.VolleySingleton;
import util.StringUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.internal.d_2;
import com.facebook.login.q;
import com.facebook.login.t;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides handling Google-button clicks, the activity implements the Google client interface whose
 * a(...) method, shown below, only logs the result it receives.
 */
public class RegisterActivity  extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.c_2 {


	/**
	 * Bound in onCreate from activity_register; referralEditText is read directly when
	 * registerUser builds its body, and a dynamic link can prefill it.
	 */
	public EditText nameEditText,usernameEditText,emailEditText,passwordEditText,referralEditText;
	public TextView registerButton,signUpLink;
	/**
	 * Built in onCreate and disconnected in every onPause; the Google click handler checks it
	 * before starting sign-in again.
	 */
	public GoogleApiClient googleApiClient;
	/**
	 * Request code matched in onActivityResult to send a result to onGoogleSignInResult; any other
	 * code goes only to callbackManager and super.
	 */
	private static final int RC_LOGIN_GP = 9001;
	public ImageView googleButton,facebookButton;
	public LoginButton facebookLoginButton;
	/**
	 * Created in onCreate as a d_2, handed to the Facebook login button, and given every activity
	 * result in onActivityResult.
	 */
	public g_2 callbackManager;
	/**
	 * Shared between paths: registerUser reads fullName, username, email and password, while
	 * onGoogleSignInResult, fetchFacebookProfile and setUserDetails overwrite the same fields, so
	 * the latest sign-in's values are the ones sent.
	 */
	public String fullName,username,email,socialUserId,facebookUserId,password,lastName,firstName,googleDisplayName,countryCode,phoneNumber,fullPhoneNumber;
	/**
	 * Bound only when showPhoneNumberSheet inflates the sheet and rebound on each call;
	 * applyPromoCode reads couponEditText, so it relies on a sheet having been shown.
	 */
	public EditText phoneEditText,couponEditText ;
	public LinearLayout bottomSheetLayout;
	public BottomSheetBehavior bottomSheetBehavior;
	public String deviceId,wifiIpAddress,ipAddress,promoCode;
	/**
	 * The access key travels in this URL's query string, while the form fields go in the POST body
	 * built by getParams.
	 */
	public String registerUrl;

	public CardView submitCard,applyCouponCard;
	public CoordinatorLayout rootLayout;
	/**
	 * Point at views inside the most recently inflated sheet; rootLayout is the anchor for every
	 * Snackbar in this class.
	 */
	public TextView removeCouponIcon,applyCouponText;

	/**
	 * Static, so one dialog is shared by all instances; registerUser creates it lazily and
	 * dismissProgressDialog clears it so the next call builds a new one for the current activity.
	 */
	public static ProgressDialog progressDialog;
	public CountryCodePicker countryCodePicker;



	/**
	 * Dismisses and clears the dialog only while it is showing; a dialog that exists but is hidden
	 * keeps its reference and registerUser calls show() on it again. If dismiss() throws, the
	 * exception is printed and the reference is not cleared.
	 */
	public static void dismissProgressDialog() {
		try {
			if (RegisterActivity.progressDialog != null && RegisterActivity.progressDialog.isShowing()) {
				RegisterActivity.progressDialog.dismiss();
				RegisterActivity.progressDialog = null;
			}
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (RuntimeException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Replaced on each showPhoneNumberSheet call; its dismiss listener sets it back to null, which
	 * is why the submit handler catches NullPointerException around dismiss().
	 */
	public c.h.b.d.q.b_2 bottomSheetDialog;


	/**
	 * Called from onStart and when phone verification returns success "0". It does nothing when
	 * c.f.a_2.g() is null; otherwise it sends a DELETE to /me/permissions/ with that value, and
	 * the response callback calls q.b().a().
	 */
	public void revokeFacebookPermissions() {
		if (c.f.a_2.g() == null) {

			return;
		}
		new u(c.f.a_2.g(), "/me/permissions/", null, y.DELETE, new u.f_2(){

			@Override
			public void a(x paramGraphResponse) {
				q.b().a();
			}
		}).c();
	}


	public String getLocalIpAddress() {
		try {
			for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = (NetworkInterface) en.nextElement();
				for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
						String ipAddress=inetAddress.getHostAddress();
						if(!TextUtils.isEmpty(ipAddress)){
							return ipAddress;
						}
					}
				}
			}
		} catch (Exception ex) {
			Log.e("IP Address", "getLocalIpAddress", ex);
		}
		return null;
	}

	/**
	 * Returns null when there is no WifiManager or Wi-Fi is disabled.
	 */
	public final String getWifiIpAddress() {
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		if(wifiManager != null && wifiManager.isWifiEnabled()) {
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
			return (ipAddress & 0xFF) + "." +
					((ipAddress >>  8) & 0xFF) + "." +
					((ipAddress >> 16) & 0xFF) + "." +
					(ipAddress >> 24 & 0xFF) ;
		}
		return null;
	}
	/**
	 * Sends the registration form to the server.
	 */

	public final void registerUser() {
		// The dialog stays up until one of the response paths below calls dismissProgressDialog;
		// failures to show it are printed and the request is still sent.
		try {
			if (RegisterActivity.progressDialog == null) {
				RegisterActivity.progressDialog = ProgressDialog.show(this, "Loading...", "Please Waite :)");
				RegisterActivity.progressDialog.setCancelable(false);
			}
			if (!RegisterActivity.progressDialog.isShowing()) {
				RegisterActivity.progressDialog.show();
			}
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (RuntimeException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}


		StringRequest registerRequest = new StringRequest(
				Request.Method.POST,
				registerUrl,

				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Log.d("strrrrr", ">>" +response);

						try {
							JSONObject jsonObj = new JSONObject(response);

							// optString returns an empty string when "success" is absent, so a
							// missing flag falls into the failure branch instead of throwing.
							if(jsonObj.optString("success").equals("true")){
								JSONArray jsonarray = jsonObj.getJSONArray("result");
								// Only the first element of "result" is read; an empty array
								// throws JSONException, which closes the dialog with a message.
								JSONObject jsonobject = jsonarray.getJSONObject(0);
								String msg = jsonobject.getString("msg");
								RegisterActivity.showNoteDialog(RegisterActivity.this, msg);
								// The note dialog is shown before onRegisterSuccess, which only
								// dismisses the progress dialog.
								RegisterActivity.this.onRegisterSuccess();


							}else{
								// A server refusal still carries its message in result[0].msg; a
								// missing result array or msg throws JSONException and ends in the
								// toast below.
								JSONArray jsonarray = jsonObj.getJSONArray("result");
								JSONObject jsonobject = jsonarray.getJSONObject(0);
								String msg = jsonobject.getString("msg");
								RegisterActivity.showNoteDialog(RegisterActivity.this, msg);
								RegisterActivity.dismissProgressDialog();

							}

						} catch (JSONException je) {
							je.printStackTrace();
							Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
							RegisterActivity.dismissProgressDialog();
						}

					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Transport failures show Volley's message and close the dialog; the form
						// values are kept for another attempt.
						Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
						RegisterActivity.dismissProgressDialog();

					}
				})

		{
			@Override
			public Map<String,String> getParams() {
				// Body fields are read at send time: first_name carries the whole text of the name
				// field unsplit, and referer is taken from the referral field at that moment, not
				// from promoCode.
				Map<String,String> params = new HashMap<>();
				params.put("username", username);
				params.put("password", password);
				params.put("email", email);
				params.put("device_id", deviceId);
				params.put("ip_addr", ipAddress);
				params.put("first_name", fullName);
				params.put("referer", StringUtils.textOf(referralEditText));

				return params;
			}
		};
		// Creates a new request queue for this request, while the promo and phone checks below use
		// VolleySingleton's queue.
		Volley.newRequestQueue(this).add(registerRequest);
	}


	/**
	 * The only step after a successful registration is closing the progress dialog.
	 */
	public final void onRegisterSuccess( ) {
		dismissProgressDialog();
	}


	/**
	 * Starts the intent returned for googleApiClient with RC_LOGIN_GP; its result comes back
	 * through onActivityResult to onGoogleSignInResult.
	 */
	public void startGoogleSignIn() {
		c.h.b.c.c.a.d.a_2 signInApi = c.h.b.c.c.a.a_2.f;
		Intent signInIntent = ((c.h.b.c.c.a.d.d.g_2) signInApi).a(googleApiClient);
		startActivityForResult(signInIntent, RC_LOGIN_GP);
	}

	/*for apply promocode code for social login  */

	public final void applyPromoCode() {
		// getCurrentFocus() can be null when nothing has focus; the resulting exception is
		// swallowed so the promo check still runs.
		try {

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception ignored) {
		}
		promoCode = StringUtils.textOf(couponEditText);
		// An empty code never reaches the network and shows "Please enter valid promo code."
		if (!promoCode.isEmpty()) {


			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			// Counts the device online when any network whose type name is WIFI or MOBILE is
			// connected; the Integer values serve as flags, where null means not seen.
			NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
			Integer haveConnectedWifi = null;
			Integer haveConnectedMobile = null;
			for (NetworkInfo ni : allNetworkInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
					if (ni.isConnected()) {
						haveConnectedWifi = Integer.valueOf(1);
					}
				}
				if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
					if (ni.isConnected()) {
						haveConnectedMobile = Integer.valueOf(1);
					}
				}
			}
			if((haveConnectedWifi != null) || (haveConnectedMobile != null)) {

				Toast.makeText(this, "" + promoCode, Toast.LENGTH_SHORT).show();

				// The code and access key go as query parameters; getParams below returns an empty
				// map, so the POST body is empty.
				Uri verifyUri = Uri.parse(ApiUrls.VERIFY_REFER_URL);
				Uri.Builder builder = verifyUri.buildUpon();
				builder.appendQueryParameter("access_key",Config.ACCESS_KEY);
				builder.appendQueryParameter("refer", promoCode);

				StringRequest verifyRequest = new StringRequest(Request.Method.POST, builder.toString(), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {


						try {
							JSONObject object = new JSONObject(response);
							JSONArray jsonarray = object.getJSONArray("result");
							JSONObject jsonObject = jsonarray.getJSONObject(0);
							String success = jsonObject.getString("success");
							String msg = jsonObject.getString("msg");

							// "0" rejects the code: the apply card returns, the remove icon hides,
							// and both the field and promoCode are cleared. "1" accepts it and
							// keeps promoCode. Any other value changes nothing on screen.
							if (success.equals("0")) {

								try {
									applyCouponCard.setVisibility(View.VISIBLE);
								}catch (NullPointerException e){
									e.printStackTrace();
								}
								try {
									removeCouponIcon.setVisibility(View.GONE);
								}catch (NullPointerException e){
									e.printStackTrace();
								}
								couponEditText.setText("");
								promoCode="";

								Snackbar snackbar ;
								// Each Snackbar in this class follows this pattern: Gravity.TOP is
								// written into its view's CoordinatorLayout params before j() is
								// called.
								snackbar = Snackbar.a(rootLayout, "" + msg, Snackbar.LENGTH_LONG);
								final View snackbarView = snackbar.c_4;
								CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
								params.c = Gravity.TOP;
								snackbarView.setLayoutParams(params);
								snackbar.j();
							} else if (success.equals("1")) {
								try {
									applyCouponCard.setVisibility(View.GONE);
								}catch (NullPointerException e){
									e.printStackTrace();
								}
								try {
									removeCouponIcon.setVisibility(View.VISIBLE);
								}catch (NullPointerException e){
									e.printStackTrace();
								}
								Snackbar snackbar ;
								snackbar = Snackbar.a(rootLayout, "" + msg, Snackbar.LENGTH_LONG);
								final View snackbarView = snackbar.c_4;
								CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
								params.c = Gravity.TOP;
								snackbarView.setLayoutParams(params);
								snackbar.j();
							}
						} catch (JSONException e) {
							// A malformed reply resets the coupon the same way as a rejection, but
							// shows no message.
							e.printStackTrace();
							try {
								applyCouponCard.setVisibility(View.VISIBLE);
							}catch (NullPointerException ex){
								ex.printStackTrace();
							}
							try {
								removeCouponIcon.setVisibility(View.GONE);
							}catch (NullPointerException exx){
								exx.printStackTrace();
							}
							couponEditText.setText("");
							promoCode="";

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures also reset the coupon without showing a message.
						error.printStackTrace();
						try {
							applyCouponCard.setVisibility(View.VISIBLE);
						}catch (NullPointerException exe){
							exe.printStackTrace();
						}
						try {
							removeCouponIcon.setVisibility(View.GONE);
						}catch (NullPointerException exce){
							exce.printStackTrace();
						}
						couponEditText.setText("");
						promoCode="";


					}
				}) {
					@Override
					public Map<String, String> getParams() {
						HashMap<String, String> mainMap = new HashMap<String, String>();
						return mainMap;
					}
				};

				// 60-second socket timeout with Volley's default retry count and backoff; caching
				// is off, so every check of the same code reaches the server.
				int socketTimeout = 60000;
				verifyRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				verifyRequest.setShouldCache(false);
				VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(verifyRequest);
			}else{

				Snackbar snackbar ;
				snackbar = Snackbar.a(rootLayout, "No internet connection", Snackbar.LENGTH_LONG);
				final View snackbarView = snackbar.c_4;
				CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
				params.c = Gravity.TOP;
				snackbarView.setLayoutParams(params);
				snackbar.j();
			}
		} else {

			Snackbar snackbar ;
			snackbar = Snackbar.a(rootLayout, "Please enter valid promo code.", Snackbar.LENGTH_LONG);
			final View snackbarView = snackbar.c_4;
			CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
			params.c = Gravity.TOP;
			snackbarView.setLayoutParams(params);
			snackbar.j();

		}

	}
	//end apply promocode for social login cash

	public void onGoogleSignInResult(c.h.b.c.c.a.d.c_2 googleSignInResult) {
		try {
			// When the result is unsuccessful, handleSignInState is called with false and does
			// nothing.
			if (googleSignInResult.b.g()) {
				GoogleSignInAccount account = googleSignInResult.c;
				googleDisplayName=account.c_4;
				email = account.e;
				fullName=account.f;
				try{
					if(email!=null){
						// The username is the part before "@": "jane.doe@mail" gives "jane.doe",
						// and an email without "@" is used whole. A null email falls back to the
						// display name.
						username=email.split("@")[0];
					}else {
						username=googleDisplayName;
					}
				}catch (ArrayIndexOutOfBoundsException e){
					e.printStackTrace();
					username=googleDisplayName;
				}catch (NullPointerException ex){
					ex.printStackTrace();
					username=googleDisplayName;
				}

				try{
					if(fullName!=null){
						// Only the first two space-separated words are kept: "Ada Lovelace King"
						// gives Ada and Lovelace. A single word such as "Ada" sets firstName and
						// then throws at split[1], so both names become Guest and User.
						String[] split=fullName.split(" ");
						firstName = split[0];
						lastName = split[1];
					}else {


						firstName="Guest";
						lastName="User";

					}
				}catch (ArrayIndexOutOfBoundsException e){
					e.printStackTrace();

					firstName="Guest";
					lastName="User";

				}catch (NullPointerException ex){
					ex.printStackTrace();

					firstName="Guest";
					lastName="User";


				}

				// The display name is forwarded in the last argument, which showPhoneNumberSheet
				// takes as password.
				this.handleSignInState(true, firstName, lastName, username, email,googleDisplayName);


			} else {
				this.handleSignInState(false, firstName, lastName, username, email,googleDisplayName);

			}
		} catch (Exception e1) {
			// Any other failure while reading the account is printed, and no sheet is shown.
			e1.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		((d_2) callbackManager).a(requestCode, resultCode, data);
		if (requestCode == RC_LOGIN_GP) {
			c.h.b.c.c.a.d.c_2 result = ((c.h.b.c.c.a.d.d.g_2)c.h.b.c.c.a.a_2.f).a(data);
			onGoogleSignInResult(result);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private final static String TAG = "SignInActivity";

	@Override
	public void onBackPressed() {
		// Closes the activity directly; this is also where signUpLink leads.
		finish();
	}

	@Override
	public void onClick(View view) {
		// Only googleButton registers this activity as its listener, so the id check is the sole
		// branch.
		if (view.getId() == R.id.btnGoogle) {

			ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
			Integer haveConnectedWifi = null;
			Integer haveConnectedMobile = null;
			for (NetworkInfo ni : allNetworkInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected())
						haveConnectedWifi = 1;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected())
						haveConnectedMobile = 1;
			}
			if((haveConnectedWifi != null) || (haveConnectedMobile != null))
			{

				try {
					// When googleApiClient.d() is true, sign-in starts only inside the callback
					// passed to googleApiClient.a().a(...), after disconnect(); otherwise it
					// starts immediately.
					if(googleApiClient != null && googleApiClient.d()) {
						googleApiClient.a().a(new l_2() {
							@Override
							public void a(c.h.b.c.e.m.k_2 result) {
								googleApiClient.disconnect();
								startGoogleSignIn();
							}
						});


					}else{

						startGoogleSignIn();
					}
				} catch (Exception E) {
					// Any exception while disconnecting or starting sign-in is logged, and no
					// sign-in starts.
					Log.d("DISCONNECT ERROR", E.toString());
				}
			}else{
				Toast.makeText(getApplicationContext(), "Please check your connection",Toast.LENGTH_LONG).show();
			}
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		c.f.q.b(getApplicationContext());
		setContentView(R.layout.activity_register);



		callbackManager = new d_2();

		// ANDROID_ID, which is sent as device_id in registration and verification and as both
		// device and imei_no to OTPActivity.
		deviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

		wifiIpAddress=getWifiIpAddress();
		getLocalIpAddress();

		String ipAddress=null;
		ConnectivityManager connectivityManager =(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		if(connectivityManager != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()){
			ipAddress=getWifiIpAddress();
		}
		if(TextUtils.isEmpty(ipAddress)){
			ipAddress=getLocalIpAddress();
		}

		this.ipAddress=TextUtils.isEmpty(ipAddress)? "127.0.0.1" :ipAddress;

		// The same key is appended again as a query parameter by the promo and phone checks.
		registerUrl = Config.BASE_URL + "user_register?access_key=" + Config.ACCESS_KEY;

		nameEditText = (EditText) findViewById(R.id.nameEt);
		usernameEditText = (EditText) findViewById(R.id.usernameEt);
		emailEditText = (EditText) findViewById(R.id.emailEt);
		passwordEditText = (EditText) findViewById(R.id.passEt);
		referralEditText = (EditText) findViewById(R.id.codeEt);
		registerButton = (TextView) findViewById(R.id.registerBt);

		signUpLink = (TextView) findViewById(R.id.link_signup);
		rootLayout = (CoordinatorLayout)findViewById(R.id.rootLayout);

		googleButton = (ImageView) findViewById(R.id.btnGoogle);
		bottomSheetLayout = (LinearLayout) findViewById(R.id.bottom_sheet_number);

		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Pref",0);
		SharedPreferences.Editor editor = sharedPreferences.edit();


		Volley.newRequestQueue(getApplicationContext());


		googleButton.setOnClickListener(this);

		signUpLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RegisterActivity.this.onBackPressed();
			}
		});


		// No field is checked before registerUser runs; the server's reply decides the outcome.
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				fullName=StringUtils.textOf(nameEditText);
				username=StringUtils.textOf(usernameEditText);
				email=StringUtils.textOf(emailEditText);
				password=StringUtils.textOf(passwordEditText);
				registerUser();
			}
		});


		// Default sign-in options plus the email scope
		GoogleSignInOptions.a_2 gsoBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.q);
		gsoBuilder.a.add(GoogleSignInOptions.m);
		GoogleSignInOptions gso = gsoBuilder.a();



		Context context = getApplicationContext();

		GoogleApiClient.a_2 builder = new GoogleApiClient.a_2(context);
		builder.a(this, 0, this);
		builder.a(c.h.b.c.c.a.a_2.e, gso);


		googleApiClient = builder.a();





		// facebookButton forwards clicks to facebookLoginButton through performClick, but only
		// when a network is connected.
		facebookLoginButton = (LoginButton)findViewById(R.id.btnSignInFB);
		facebookButton = (ImageView)findViewById(R.id.btnFb);

		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getId() == R.id.btnFb) {
					ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
					NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
					Integer haveConnectedWifi = null;
					Integer haveConnectedMobile = null;
					for (NetworkInfo ni : allNetworkInfo) {
						if (ni.getTypeName().equalsIgnoreCase("WIFI"))
							if (ni.isConnected())
								haveConnectedWifi = 1;
						if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
							if (ni.isConnected())
								haveConnectedMobile = 1;
					}
					if((haveConnectedWifi != null) || (haveConnectedMobile != null)) {

						facebookLoginButton.performClick();
					}else{
						Toast.makeText(getApplicationContext(), "Please check your connection",Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		// Asks for email and public_profile. In the callback, the one-argument a takes the token
		// from ((t) result).a() and fetches the profile; the no-argument a does nothing; the
		// c.f.m_2 variant shows a toast.
		facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
		facebookLoginButton.a(callbackManager, new c.f.k_2() {
			@Override
			public void a(Object result) {
				c.f.a_2 accessToken = ((t) result).a();

				RegisterActivity.requestFacebookProfile(RegisterActivity.this, accessToken);
			}

			@Override
			public void a() {

			}

			@Override
			public void a(c.f.m_2 error) {
				Toast.makeText(getApplicationContext(), "error to Login Facebook",Toast.LENGTH_SHORT).show();

			}
		});



		// The task starts as a lookup built from the analytics connector and the intent's data
		// string.
		c.h.c.o.b_2 dynamicLinks = c.h.c.o.b_2.b();
		Intent mDynamicLinksIntent = getIntent();
		c.h.c.o.e.f_2 dynamicLinksImpl = (c.h.c.o.e.f_2) dynamicLinks;
		e_2<Object> dynamicLinksApi = dynamicLinksImpl.a;
		c.h.c.j.a.a_2 analyticsConnector = dynamicLinksImpl.b;
		String dataString = mDynamicLinksIntent.getDataString();



		h_2 dynamicLinkTaskSource = dynamicLinksApi.a(1, new c.h.c.o.e.m_2(analyticsConnector, dataString));
		c.h.c.o.e.a_2 pendingDynamicLinkData = com.facebook.internal.g0.f.e_2.a(mDynamicLinksIntent,
				"com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", c.h.c.o.e.a_2.CREATOR);
		final c.h.c.o.c_2 data = pendingDynamicLinkData == null ? null : new c.h.c.o.c_2(pendingDynamicLinkData);

		// When the intent already carries a parcelable under the DYNAMIC_LINK_DATA extra, the task
		// is replaced with zh.d(data) built from it.
		if(data != null){
			dynamicLinkTaskSource = zh.d(data);
		}

		dynamicLinkTaskSource.a(this, new c.h.b.c.m.e_2() {

			@Override
			public void a(Object result) {
				c.h.c.o.c_2 pendingDynamicLinkData = (c.h.c.o.c_2) result;
				// A null result or a link with no text returns without touching the referral
				// field.
				if (pendingDynamicLinkData != null) {
					c.h.c.o.e.a_2 linkData = pendingDynamicLinkData.a;
					Uri deepLink = null;
					if (linkData != null) {
						String link = linkData.c;
						if (link != null) {
							deepLink = Uri.parse(link);
						}
					}
					if (deepLink == null) {
						return;
					}

					Log.e(TAG, " my referlink " + deepLink.toString());
					String referLink = deepLink.toString();
					try {
						// The code is the text after the last "=": a link ending in "refer=AB12"
						// gives "AB12". A link without "=" has index -1, so substring(0) copies
						// the whole link.
						int indexOfEgual = referLink.lastIndexOf("=");
						String substring = referLink.substring(indexOfEgual+1);
						promoCode = substring;
						// Prefills the field that registerUser reads as referer; promoCode is also
						// set, and the OTP path sends it as rcode.
						referralEditText.setText("" + promoCode);
						Log.e(TAG, " substring " + substring);

					} catch (Exception e) {
						Log.e(TAG, " error " + e.toString());
					}

				}
			}
		});


		c.h.b.c.m.d_2 failureListener = new c.h.b.c.m.d_2() {
			@Override
			public void a(Exception e) {
				// Dynamic-link failures are only logged and registration still works without a
				// code.
				Log.e(TAG, "getDynamicLink:onFailure", e);
			}
		};
		// Failure listener bound to this activity's lifecycle
		d0 dynamicLinkTask = (d0) dynamicLinkTaskSource;
		Executor mainThreadExecutor = j_2.a;
		f0.a(mainThreadExecutor);
		c.h.b.c.m.u failureCallback = new c.h.b.c.m.u<>(mainThreadExecutor, failureListener);
		dynamicLinkTask.b.a(failureCallback);
		d0.a_2.b(this).a(failureCallback);
		dynamicLinkTask.f();

		// Taken from the activity's bottom-sheet layout; showPhoneNumberSheet reads its state
		// before opening the dialog.
		bottomSheetBehavior = BottomSheetBehavior.b(bottomSheetLayout);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs on every pause; a null googleApiClient throws NullPointerException, which is
		// caught.
		try {
			googleApiClient.a(this);
			googleApiClient.disconnect();
		} catch (NullPointerException e) {

			e.printStackTrace();

		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so whenever c.f.a_2.g() is non-null the DELETE to /me/permissions/
		// is sent before any new Facebook sign-in.
		revokeFacebookPermissions();

	}

	/**
	 * Static forwarder used by the login button's success callback.
	 */
	public static void requestFacebookProfile(RegisterActivity activity, c.f.a_2 accessToken) {
		activity.fetchFacebookProfile(accessToken);

	}

	/**
	 * Get Facebook profile
	 */
	public final void fetchFacebookProfile(final c.f.a_2 accessToken) {
		u request = u.a(accessToken, new u.g_2() {
			@Override
			public void a(JSONObject object, x response) {
				try {
					// accessToken.j is used as both ids, and the email fallback below depends on
					// it.
					facebookUserId = accessToken.j;
					socialUserId = accessToken.j;
					try {
						if (!object.getString("email").equals("null")) {
							email = object.getString("email");
						}else{
							email=socialUserId+"@demo.com";
						}
					} catch (JSONException e) {
						e.printStackTrace();
						email=socialUserId+"@demo.com";
					} catch (NullPointerException ex ){
						ex.printStackTrace();
						email=socialUserId+"@demo.com";
					}
					try {
						// The name falls back to "Guest User" in the same cases, which
						// setUserDetails then splits into Guest and User.
						if (!object.getString("name").equals("null")) {
							fullName = object.getString("name");
						}else{
							fullName="Guest User";
						}
					} catch (JSONException e) {
						e.printStackTrace();
						fullName="Guest User";
					} catch (NullPointerException ex ){
						ex.printStackTrace();
						fullName="Guest User";
					}

					setUserDetails(facebookUserId, fullName, email);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		Bundle parameters = new Bundle();
		// Asks only for id, name and email; the request is sent by the c() call that follows.
		parameters.putString("fields", "id,name,email");
		request.h = parameters;
		request.c();
	}

	/**
	 * Set user details
	 */

	public final void setUserDetails(String userId, String fullName, String email) {
		try {
			username =email.split("@")[0];
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
		try {
			// "Cher" sets firstName and then throws at split[1], so lastName keeps whatever an
			// earlier sign-in left there.
			String[] split=fullName.split(" ");
			firstName = split[0];
			lastName = split[1];
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}


		showPhoneNumberSheet(firstName, lastName, username, email,userId);
	}

	@Override
	public void a(c.h.b.c.e.b_2 connectionResult) {
		// Only logs; no retry or message follows a failed connection.
		Log.d(TAG, "onConnectionFailed:" + connectionResult);
	}


	public void handleSignInState(boolean signedIn, String firstName, String lastName, String userName,
								  String email,String password) {
		// A false flag shows nothing, so failed Google sign-ins end silently.
		if (signedIn) {
			showPhoneNumberSheet(firstName, lastName, userName, email,password);
		}
	}

	/**
	 * Each call inflates a fresh sheet, rebinds the shared coupon and phone fields to its views,
	 * and creates a new dialog. The arguments are captured by the submit handler and sent to
	 * verification and OTPActivity.
	 */
	public final void showPhoneNumberSheet(final String firstName, final String lastName, final String userName,
									  final String email,final String password) {



		if (this.bottomSheetBehavior.k() == 3){
			this.bottomSheetBehavior.e(4);}
		View FullBottomSheetView  = getLayoutInflater().inflate(R.layout.bottom_sheet_phone_number, null);
		phoneEditText=(EditText)FullBottomSheetView.findViewById(R.id.et_phnone_botom);
		couponEditText=(EditText)FullBottomSheetView.findViewById(R.id.et_coupon_social);
		applyCouponCard=(CardView)FullBottomSheetView.findViewById(R.id.cv_apply_coupon_social);
		removeCouponIcon=(TextView)FullBottomSheetView.findViewById(R.id.img_remove_coupon_social);
		TextView promoApplyText=(TextView)FullBottomSheetView.findViewById(R.id.promo_applied_text_social);
		applyCouponText=(TextView)FullBottomSheetView.findViewById(R.id.txt_apply_social);

		countryCodePicker =(CountryCodePicker)FullBottomSheetView.findViewById(R.id.ccp);

		submitCard=(CardView)FullBottomSheetView.findViewById(R.id.card_submit_number);
		// "Remove" clears the code and promoCode and shows the apply card again.
		removeCouponIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				applyCouponCard.setVisibility(View.VISIBLE);
				removeCouponIcon.setVisibility(View.GONE);
				couponEditText.setText("");
				promoCode="";
			}
		});

		applyCouponText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Runs the promo check against this sheet's coupon field.
				RegisterActivity.requestApplyPromoCode(RegisterActivity.this);
			}
		});
		FullBottomSheetView.findViewById(R.id.img_close).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Calls dismiss() on the sheet dialog; the dismiss listener then clears
						// the reference.
						bottomSheetDialog.dismiss();
					}
				});



		submitCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled to stop repeat submits; each outcome below re-enables it except a
				// success value other than "0" or "1", which leaves it disabled.
				submitCard.setEnabled(false);
				try {

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(RegisterActivity.this.getCurrentFocus().getWindowToken(), 0);
				} catch (Exception ignored) {
				}
				RegisterActivity.this.phoneNumber=StringUtils.textOf(phoneEditText);

				// The code is used without a plus sign here; the OTP intent adds "+" in front.
				countryCode=countryCodePicker.getSelectedCountryCode().toString().trim();

				// Stores the sheet's password argument (the Google display name or the Facebook
				// id) in the field that getPassword returns.
				RegisterActivity.this.password=password;
				promoCode=StringUtils.textOf(couponEditText);


				// Example: "91" and "9876543210" give "919876543210"; only this field holds it and
				// verification sends phone_no alone.
				fullPhoneNumber=countryCode + phoneNumber;
				// Only emptiness is checked here, not the digit count mentioned in the message
				// below.
				if(!countryCode.isEmpty() && !phoneNumber.isEmpty()){

					ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
					NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
					Integer haveConnectedWifi = null;
					Integer haveConnectedMobile = null;
					for (NetworkInfo ni : allNetworkInfo) {
						if (ni.getTypeName().equalsIgnoreCase("WIFI"))
							if (ni.isConnected())
								haveConnectedWifi = 1;
						if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
							if (ni.isConnected())
								haveConnectedMobile = 1;
					}
					if((haveConnectedWifi != null) || (haveConnectedMobile != null)) {


						try {
							// The sheet closes before the request; if it was already dismissed the
							// reference is null and the exception is printed.
							bottomSheetDialog.dismiss();
						}catch(NullPointerException e){
							e.printStackTrace();
						}
						// Username, email, phone and device id go as query parameters; getParams
						// below returns an empty map.
						Uri verifyUri = Uri.parse(ApiUrls.VERIFY_REGISTER_URL);
						Uri.Builder builder = verifyUri.buildUpon();
						builder.appendQueryParameter("access_key",Config.ACCESS_KEY);
						builder.appendQueryParameter("username", userName);
						builder.appendQueryParameter("email", email);
						builder.appendQueryParameter("phone_no", RegisterActivity.this.phoneNumber);
						builder.appendQueryParameter("device_id", deviceId);
						StringRequest verifyRequest = new StringRequest(Request.Method.POST, builder.toString(), new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {


								try {
									JSONObject object = new JSONObject(response);
									JSONArray jsonarray = object.getJSONArray("result");
									JSONObject jsonObject = jsonarray.getJSONObject(0);
									String success = jsonObject.getString("success");
									String msg = jsonObject.getString("msg");

									// "0" means the details were refused: the button is
									// re-enabled, Facebook permissions are revoked again, and the
									// server message is shown.
									if (success.equals("0")) {
										submitCard.setEnabled(true);
										revokeFacebookPermissions();

										Snackbar snackbar ;
										snackbar = Snackbar.a(rootLayout, "" + msg, Snackbar.LENGTH_LONG);
										final View snackbarView = snackbar.c_4;
										CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
										params.c = Gravity.TOP;
										snackbarView.setLayoutParams(params);
										snackbar.j();


									} else if (success.equals("1")) {
										submitCard.setEnabled(true);

										// "1" passes everything on to OTPActivity; the tag value
										// regulerSignUp is sent as written.
										Intent intent = new Intent(RegisterActivity.this, OTPActivity.class);
										intent.putExtra("fname", firstName);
										intent.putExtra("lname", lastName);
										intent.putExtra("uname", userName);
										intent.putExtra("email", email);
										intent.putExtra("ccode", "+" + countryCode);
										intent.putExtra("phone", RegisterActivity.this.phoneNumber);
										// Reads password and promoCode when the response arrives,
										// so a coupon changed after submitting is not reflected;
										// promoCode was copied from the field on submit.
										intent.putExtra("pass", RegisterActivity.getPassword(RegisterActivity.this));
										intent.putExtra("rcode", RegisterActivity.getPromoCode(RegisterActivity.this));
										intent.putExtra("device", deviceId);
										intent.putExtra("imei_no", deviceId);
										intent.putExtra("ip_addr", ipAddress);
										intent.putExtra("tag", "regulerSignUp");
										startActivity(intent);

									}
								} catch (JSONException e) {
									e.printStackTrace();
									submitCard.setEnabled(true);

								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
								submitCard.setEnabled(true);


							}
						}) {
							@Override
							public Map<String, String> getParams() {
								HashMap<String, String> mainMap = new HashMap<String, String>();
								return mainMap;
							}
						};

						// Same 60-second timeout, default retries and disabled caching as the
						// promo check.
						int socketTimeout = 60000;
						verifyRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
						verifyRequest.setShouldCache(false);
						VolleySingleton.getInstance(RegisterActivity.this.getApplicationContext()).requestQueue.add(verifyRequest);
					}else{
						submitCard.setEnabled(true);

						Snackbar snackbar ;
						snackbar = Snackbar.a(rootLayout, "No internet connection", Snackbar.LENGTH_LONG);
						final View snackbarView = snackbar.c_4;
						CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
						params.c = Gravity.TOP;
						snackbarView.setLayoutParams(params);
						snackbar.j();
					}

				}else{
					submitCard.setEnabled(true);
					Snackbar snackbar ;
					snackbar = Snackbar.a(rootLayout, "Mobile Number should be of 8 to 13 Digits", Snackbar.LENGTH_LONG);
					final View snackbarView = snackbar.c_4;
					CoordinatorLayout.f_2 params = (CoordinatorLayout.f_2)snackbarView.getLayoutParams();
					params.c = Gravity.TOP;
					snackbarView.setLayoutParams(params);
					snackbar.j();

				}
			}
		});

		// The dialog is created after the listeners are attached; the translucent-status flag is
		// added only on API 21 and above.
		bottomSheetDialog = new c.h.b.d.q.b_2(this);
		bottomSheetDialog.setContentView(FullBottomSheetView);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		try {

			// show() can throw BadTokenException once the activity's window is gone; it is printed
			// and the sheet is simply not shown.
			bottomSheetDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
		bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Clearing the reference makes later dismiss() calls throw NullPointerException,
				// which the submit handler catches.
				bottomSheetDialog = null;

			}
		});
	}



	public static void showNoteDialog(RegisterActivity activity, String message) {
		// The note dialog is skipped when the activity has no Application; its OK and Cancel
		// listeners receive the activity.
		if (activity.getApplication() != null) {
			new AlertDialog.Builder(activity)
					.setTitle("Take a Note ")
					.setIcon(R.drawable.coin_icon)
					.setMessage(message)
					.setNegativeButton("Cancel", new RegisterDialogCancelListener(activity))
					.setPositiveButton("Ok", new RegisterDialogOkListener(activity))
					.show();
		}
	}

	/**
	 * These accessors return the field's value at call time, so the OTP intent gets whatever the
	 * last handler wrote.
	 */
	public static String getPromoCode(RegisterActivity activity) {
		return activity.promoCode;

	}
	public static String getPassword(RegisterActivity activity) {
		return activity.password;

	}
	/**
	 * Static forwarder used by the sheet's apply button.
	 */
	public static void requestApplyPromoCode(RegisterActivity activity) {
		activity.applyPromoCode();
	}
}
