/*
 * Stand-in for Google sign-in's entry point (play-services-auth, not served here): gives the
 * stand-in client, which signs no one in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
