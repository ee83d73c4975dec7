package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

import c.f.a_2;
import c.f.g_2;
import c.f.k_2;

// Stand-in for Facebook's LoginButton: a click signs in the account named by the system property signin.facebook.id
// (it becomes the current token) and reports success; with none set it reports a cancel.
public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;
    private k_2 renamedCallback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> logIn());
    }

    /**
     * The permissions are ignored and none are requested, unlike Facebook's LoginButton.
     */
    public void setReadPermissions(List<String> permissions) {
    }

    /**
     * The manager is ignored; the callback is called straight from the click, not through
     * onActivityResult as in Facebook's button.
     */
    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    // registerCallback
    public void a(g_2 manager, k_2 callback) {
        this.renamedCallback = callback;
    }

    private void logIn() {
        String id = System.getProperty("signin.facebook.id", "");
        if (id.isEmpty()) {
            if (callback != null) {
                callback.onCancel();
            }
            if (renamedCallback != null) {
                renamedCallback.a();
            }
            return;
        }
        AccessToken token = new AccessToken(id);
        a_2.a(token);
        LoginResult result = new LoginResult(token);
        if (callback != null) {
            callback.onSuccess(result);
        }
        if (renamedCallback != null) {
            renamedCallback.a(result);
        }
    }
}
