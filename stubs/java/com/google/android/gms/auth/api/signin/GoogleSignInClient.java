/*
 * Stand-in for Google sign-in's client (play-services-auth, not served here). It only holds the
 * options and gives the intent that would open Google's account picker; no activity here answers
 * it, so it signs no one in and never hands back an account.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
