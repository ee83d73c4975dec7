package com.fentevan.canyoufastercash;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application: keeps the instance and the notification setting in SharedPreferences.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    // Notifications are on until the user turns them off.
    public boolean isNotificationEnabled() {
        return preferences.getBoolean("notification", true);
    }

    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean("notification", enabled).commit();
    }

}
