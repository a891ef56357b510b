/*
 * On first launch, turns an install-attribution response map into user properties and Braze
 * attribution data. Known response keys are renamed under an "[AppsFlyerSDK]" prefix and passed
 * through PropertyClient.sanitize. They are then set one by one on an Identify update, which goes
 * to the AlertMessage client. The same install is also reported to the current Braze user. A
 * separate table holds readable text for Play billing result codes.
 */
package app.analytics2

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.AttributionData
import com.braze.support.BrazeLogger
import com.google.android.material.internal.Identify
import com.google.common.base.Strings
import notification.ApplicationHolder
import org.json.JSONException
import org.json.JSONObject
import upload.ErrorReporter
import upload.PropertyClient
import upload.AlertMessage

object AttributionUtils {
    /**
     * Keyed by result code; a code not listed here gives null from the map.
     */
    val responseMessages =
        mapOf(
            -3 to "The request has reached the maximum timeout before Google Play responds",
            -2 to "Requested feature is not supported by Play Store on the current device",
            -1 to "Play Store service is not connected now - potentially transient state",
            0 to "Success",
            1 to "User pressed back or canceled a dialog",
            2 to "Network connection is down",
            3 to "Billing API version is not supported for the type requested",
            4 to "Requested product is not available for purchase",
            5 to "Invalid arguments provided to the API",
            6 to "Fatal error during the API action",
            7 to "Failure to purchase since item is already owned",
            8 to "Failure to consume since item is not owned",
            100 to "Got an exception trying to validate a purchase")

    @JvmStatic
    fun trackInstallAttribution(networkResponse: Map<String, Any?>?) {
        if (networkResponse == null) {
            return
        }
        if (!networkResponse.containsKey("is_first_launch")) {
            return
        }

        // The flag is compared as text, so both Boolean false and the string "false" stop here;
        // any other value goes on, including a null one, which reads as "null".
        val isFirstLaunch = Strings.nullToEmpty(networkResponse["is_first_launch"].toString())
        if (isFirstLaunch.contentEquals("false")) {
            return
        }
        // The two key lists are matched by index, so their orders must stay aligned: "adset_id"
        // becomes "[AppsFlyerSDK] Adset ID".
        val originalAttributionKeys = listOf(
            "media_source",
            "campaign",
            "campaign_id",
            "adgroup",
            "adgroup_id",
            "adset",
            "adset_id",
            "ad_id")
        val standardizedAttributionKeys = listOf(
            "Media Source",
            "Campaign",
            "Campaign ID",
            "Adgroup",
            "Adgroup ID",
            "Adset",
            "Adset ID",
            "Ad ID")
        val campaignUpdate = hashMapOf<String, String>()
        for (key in originalAttributionKeys) {
            if (networkResponse.containsKey(key)) {
                val standardizedKey = "[AppsFlyerSDK] ${standardizedAttributionKeys[originalAttributionKeys.indexOf(
                    key)]}"
                campaignUpdate[standardizedKey] = networkResponse[key].toString()
            }
        }


        // Installs without an ad id that report an organic status are tagged as organic.
        if (!networkResponse.containsKey(originalAttributionKeys.last())) {
            val key = "af_status"
            if (networkResponse. containsKey(key) && networkResponse[key] == "Organic") {
                // This uses the last pair of keys, so the entry becomes "[AppsFlyerSDK] Ad ID"
                // with the value "Organic".
                val standardizedKey = "[AppsFlyerSDK] ${standardizedAttributionKeys[originalAttributionKeys.indexOf(
                    originalAttributionKeys.last())]}"
                val value = "Organic"
                campaignUpdate[standardizedKey] = value
            }
        }



        // Nothing is reported when no known key or organic tag was found.
        if (campaignUpdate.isNotEmpty()) {
            val client = AlertMessage.getInstance()
            val properties = JSONObject(campaignUpdate.toMap())
            // Properties reach the client only while it is enabled; the Braze step below runs
            // either way.
            if (properties.length() != 0 && client.isEnabled) {
                val sanitized = PropertyClient.sanitize(properties)
                if (sanitized.length() != 0) {
                    val update = Identify(11)
                    val keys = sanitized.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // A key that fails is logged and skipped, so the remaining keys are still
                        // set before identify is called.
                        try {
                            update.set(sanitized.get(key), key)
                        } catch (e: JSONException) {
                            e.toString()
                            ErrorReporter.getInstance().logError("Failed to set user property $key", e)
                        }
                    }
                    client.identify(update)
                }
            }

            val applicationContext: Context = ApplicationHolder.instance.applicationContext
            val braze = Braze.getInstance(applicationContext).currentUser
            // These read the raw response, not campaignUpdate, so an absent key is passed as the
            // text "null"; the adset value fills the adgroup slot.
            val mediaSource = networkResponse["media_source"].toString()
            val campaign = networkResponse["campaign"].toString()
            val adgroup = networkResponse["adset"].toString()
            val adId = networkResponse["ad_id"].toString()
            val mAttributionData =
                AttributionData(mediaSource, campaign, adgroup, adId)
            // Without a current Braze user the data is dropped; a failure while setting it is
            // logged at warning level, not thrown.
            if (braze != null) {
                try {
                    braze.setAttributionData(mAttributionData)
                } catch (e: Exception) {
                    BrazeLogger.run { braze.brazelog(BrazeLogger.Priority.W, e) { "Failed to set attribution data." } }
                }
            }
        }
    }
}
