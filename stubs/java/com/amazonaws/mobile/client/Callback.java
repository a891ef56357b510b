// Stand-in for com.amazonaws.mobile.client.Callback (AWS mobile client), which Maven Central does
// not serve here: the result listener the app hands to AWSMobileClient.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
