// Stand-in for com.amazonaws.mobile.client.AWSMobileClient (AWS mobile client sign-in), which Maven
// Central does not serve here. No AWS account is reached: the callback hears a signed-out user, as on a fresh install without credentials.
package com.amazonaws.mobile.client;

import android.content.Context;

public final class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails(UserStateDetails.UserState.SIGNED_OUT));
    }
}
