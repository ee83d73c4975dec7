package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

// Stand-in for GoogleSignInOptions: q is DEFAULT_SIGN_IN, m the email scope.
public class GoogleSignInOptions {

    public static final GoogleSignInOptions q = new GoogleSignInOptions();
    public static final String m = "email";

    public static class Builder {
        // the requested scopes
        public final Set<String> a = new HashSet<>();

        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }

    // Builder (renamed members)
    public static class a_2 extends Builder {
        public a_2(GoogleSignInOptions options) {
            super(options);
        }

        // build
        public GoogleSignInOptions a() {
            return build();
        }
    }
}
