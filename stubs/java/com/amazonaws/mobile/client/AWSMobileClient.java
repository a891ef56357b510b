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

    /** No AWS configuration file is read; the S3 stand-in needs none. */
    public Object getConfiguration() {
        return null;
    }

    /** The client hands itself on as the (signed-out) credentials provider, for AmazonS3Client. */
    public AWSMobileClient getCredentialsProvider() {
        return this;
    }
}
