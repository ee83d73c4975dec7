package com.facebook;

import android.content.Intent;

// Stand-in for Facebook's CallbackManager.
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
