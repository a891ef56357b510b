// Stand-in for com.amazonaws.mobile.client.UserStateDetails (AWS mobile client), which Maven
// Central does not serve here: the sign-in state AWSMobileClient reports.
package com.amazonaws.mobile.client;

public final class UserStateDetails {
    public enum UserState { SIGNED_OUT }

    private final UserState userState;

    public UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
