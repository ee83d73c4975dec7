package app.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fentevan.canyoufastercash.activity.LoginActivity;

import java.util.HashMap;

/**
 * The stored login: IsLoggedIn, username and password (or social id) in SharedPreferences.
 */
public class SessionManager {

    public Context context;
    public SharedPreferences preferences;

    public SessionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("Session", Context.MODE_PRIVATE);
    }

    // Marks the user logged in; SplashActivity then opens the home screen.
    public void saveLogin(String username, String password) {
        preferences.edit()
                .putBoolean("IsLoggedIn", true)
                .putString("username", username)
                .putString("password", password)
                .commit();
    }

    // Keys "username" and "password"; null when nobody is logged in.
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put("username", preferences.getString("username", null));
        user.put("password", preferences.getString("password", null));
        return user;
    }

    // Clears the session and opens the login screen as a new task.
    public void logoutUser() {
        preferences.edit().clear().commit();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
