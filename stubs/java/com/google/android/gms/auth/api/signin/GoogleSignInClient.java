/*
 * Stand-in for Google sign-in's client (play-services-auth, not served here). It holds the options
 * and gives the intent that opens the stand-in account picker (GoogleAccountPickerActivity), whose
 * result GoogleSignIn.getSignedInAccountFromIntent reads.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, GoogleAccountPickerActivity.class);
    }
}
