/*
 * Stand-in for Google sign-in's entry point (play-services-auth, not served here): gives the
 * stand-in client, and reads the account that the stand-in account picker hands back.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The picked account (its e-mail, name and ID token), or a failed task when none was picked. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleAccountPickerActivity.EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        String name = data.getStringExtra(GoogleAccountPickerActivity.EXTRA_NAME);
        return Tasks.forResult(GoogleSignInAccount.zaa(email, data.getStringExtra(GoogleAccountPickerActivity.EXTRA_ID_TOKEN),
                email, name, name, null, null, Long.MAX_VALUE / 1000, email, new HashSet<>()));
    }
}
