/*
 * Receives AppsFlyer attribution callbacks: successful conversion data may become a sticky
 * deep-link event and is always passed to install attribution tracking, while failures and
 * app-open attribution data are only logged.
 */
package app.init

import app.analytics2.AttributionUtils
import com.appsflyer.AppsFlyerConversionListener
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import timber.log.Timber as Logger2
import org.greenrobot.eventbus.EventBus

class AttributionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        if (conversionData.containsKey("senderId")) {
            val to = DeepLinkTO.createNewDeepLinkTO(9,
                conversionData["senderId"].toString())
            // Posted sticky so that a subscriber registering with the event bus after the
            // conversion data arrives still receives the sender deep link.
            EventBus.getDefault().postSticky(DeepLinkEvents.DeepLinkEvent(to))
        }

        // Runs for every successful conversion, whether or not a senderId was present.
        AttributionUtils.trackInstallAttribution(conversionData)
    }

    override fun onConversionDataFail(errorMessage: String) {
        Logger2.d("BaseApplication: %s", "error getting conversion data: $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        for (attrKey in attributionData.keys) {
            Logger2.d("BaseApplication: %s",
                "attribute: " + attrKey + " = " + attributionData[attrKey])
        }
    }

    override fun onAttributionFailure(errorMessage: String) {
        Logger2.d("BaseApplication: %s", "error onAttributionFailure : $errorMessage")
    }
}
