// Stand-in for the AppsFlyer SDK's DeepLink (the SDK is not served): a deep link value and the
// click event it came with.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final String deepLinkValue;
    private final JSONObject clickEvent;

    public DeepLink(String deepLinkValue, JSONObject clickEvent) {
        this.deepLinkValue = deepLinkValue;
        this.clickEvent = clickEvent;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }
}
