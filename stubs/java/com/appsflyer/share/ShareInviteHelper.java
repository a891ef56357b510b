// Stand-in for the AppsFlyer SDK's ShareInviteHelper (the SDK is not served): hands out the invite-link builder
// (see LinkGenerator). Only called members.
package com.appsflyer.share;

import android.content.Context;

public class ShareInviteHelper {
    public static LinkGenerator generateInviteUrl(Context context) {
        return new LinkGenerator("af_app_invites");
    }
}
