// Stand-in for the AppsFlyer SDK's AppsFlyerLib (the SDK is not served): keeps the listeners
// the app registers and the events it logs on this device; sends nothing. Only called members.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public String devKey;
    public boolean started;
    public final List<AppsFlyerConversionListener> conversionListeners = new ArrayList<>();
    public DeepLinkListener deepLinkListener;
    public final List<String> loggedEvents = new ArrayList<>();
    public String[] sharingFilter = new String[0];
    public String uninstallToken;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        if (listener != null) {
            conversionListeners.add(listener);
        }
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListeners.add(listener);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        loggedEvents.add(eventName);
    }

    public void setSharingFilterForPartners(String... partners) {
        sharingFilter = partners;
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }
}
