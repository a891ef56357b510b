/*
 * Receives AppsFlyer attribution callbacks. Install conversion data goes to AttributionUtils, and
 * both failure callbacks only log. App-open attribution is turned into a sticky event on the
 * default greenrobot EventBus, so a subscriber that registers later still receives the most recent
 * one.
 */
package com.evdanor.itb.business.ui;

import android.net.Uri;

import com.appsflyer.AppsFlyerConversionListener;
import com.evdanor.itb.common.entities.DeepLinkTO;
import com.evdanor.itb.common.eventbus.DeepLinkEvents;

import timber.log.Timber;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.analytics2.AttributionUtils;

public final class DeepLinkConversionListener implements AppsFlyerConversionListener {
    @Override
    public void onConversionDataSuccess(Map conversionData) {
        AttributionUtils.trackInstallAttribution(conversionData);
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
        Timber.tag("DeepLink").d("error getting conversion data: %s", errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        // Every key and value is logged under the DeepLink tag before an event is chosen.
        for (String attrName : conversionData.keySet()) {
            Timber.tag("DeepLink").d("attribute: " + attrName + " = " + conversionData.get(attrName));
        }
        // Keys are checked in a fixed order and only the first match is posted: senderId wins over
        // link, and link over af_dp. When none of the three is present, nothing is posted.
        if (conversionData.containsKey("senderId")) {
            DeepLinkTO deepLinkTO = DeepLinkTO
                    .createNewDeepLinkTO(9, conversionData.get("senderId"));
            EventBus.getDefault().postSticky(new DeepLinkEvents.DeepLinkEvent(deepLinkTO));
        } else if (conversionData.containsKey("link")) {
            // link and af_dp are posted as a bare Uri rather than as a DeepLinkEvent, so
            // subscribers must listen for Uri to receive them.
            EventBus.getDefault().postSticky(Uri.parse(conversionData.get("link")));
        } else if (conversionData.containsKey("af_dp")) {
            EventBus.getDefault().postSticky(Uri.parse(conversionData.get("af_dp")));
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        Timber.d("On AttributionFailure %s", errorMessage);
    }
}
