// Stand-in for the AppsFlyer SDK's event names (the SDK is not served): the in-app event names the
// app logs through AppsFlyerLib.logEvent. Only called members.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String INITIATED_CHECKOUT = "af_initiated_checkout";

    private AFInAppEventType() {
    }
}
