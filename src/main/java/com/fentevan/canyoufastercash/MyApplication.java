package com.fentevan.canyoufastercash;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import c.k.p1;

/**
 * The app's Application: keeps the instance and the notification setting in SharedPreferences,
 * and starts push notifications; each one received raises the home screen's badge counter.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        p1.init(this, new p1.NotificationReceivedHandler() {
            @Override
            public void notificationReceived(String message) {
                SharedPreferences counter = getSharedPreferences("Sky_Winner", Context.MODE_PRIVATE);
                counter.edit().putInt("counter", counter.getInt("counter", 0) + 1).apply();
            }
        });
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
