/*
 * Builds org.json property objects for analytics events and sends them to the Amplitude client
 * from AmplitudeHolder and to Braze. logAnalytics echoes events to the debug log and, in staging,
 * to a toast. Most track methods fill a JSONObject and ignore any JSONException, so a partial
 * object still goes out. They pass it to trackEventWithProps, which calls logAnalytics, Amplitude
 * and Braze in that order. trackRevenue only calls logAnalytics and sends its own "revenue_amount"
 * event to Amplitude, and updateUserProfile sets the Amplitude user id and permission states.
 */
package app.analytics2

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.android.material.internal.Identify
import di.Logger2
import notification.ApplicationHolder
import org.json.JSONException
import org.json.JSONObject
import upload.AmplitudeHolder
import upload.RevenueEvent
import upload.RevenueUtils

object AnalyticsTracker2 : EventTracker {

    /**
     * Builds properties without sending them. For a public group with no category and source "",
     * the result has Group ID, Group Name, Visibility "Public" and Group Category "", with no
     * Source key.
     */
    @JvmStatic
    fun groupProperties(group: Group, source: String): JSONObject {
        val props = JSONObject()
        try {
            props.put("Group ID", group.id)
            props.put("Group Name", group.name)
            props.put("Visibility", if (group.isPublic) "Public" else "Private")
            props.put("Group Category", group.category?.name ?: "")
            if (source != "") {
                props.put("Source", source)
            }
        } catch (e: JSONException) {
        }
        return props
    }

    /**
     * Handles a purchase in two steps: the full property set goes to logAnalytics, then a trimmed
     * copy converted by RevenueUtils goes to Amplitude as "revenue_amount". Braze is not called
     * here.
     */
    @JvmStatic
    fun trackRevenue(source: String?, productId: String, price: Double, promoCode: String, duration: String, receipt: String?, receiptSig: String?) {
        val revenue = RevenueEvent()

        revenue.productId = null
        revenue.price = null
        revenue.receipt = null
        revenue.receiptSig = null
        revenue.properties = null

        // An id that RevenueUtils flags as invalid leaves productId null, and org.json's put with
        // a null value removes the key, so "$productId" is then absent.
        if (!RevenueUtils.isInvalidId(productId)) {
            revenue.productId = productId
        }

        revenue.price = price

        // Log all revenue into a single event
        val props = JSONObject()
        try {
            props.put("Source", source ?: "")
            props.put("Product ID", productId)
            props.put("Price", price)
            props.put("Quantity", 1)
            props.put("Promo Code", promoCode)
            props.put("duration", duration)
            props.put("variant", "")
        } catch (e: JSONException) {
        }

        logAnalytics("Amplitude logRevenue2", props)

        // Removed after logging; the Amplitude payload carries these values again as "$productId"
        // and "$quantity".
        props.remove("Product ID")
        props.remove("Quantity")
        revenue.properties = RevenueUtils.toRevenueProperties(props)

        // Receipt and signature are stored only as a pair; if either is null, both stay null.
        if (receipt != null && receiptSig != null) {
            revenue.receipt = receipt
            revenue.receiptSig = receiptSig
        }
        AmplitudeHolder.client().also { client ->
            if (client.isEnabled) {

                // validate revenue properties
                if (revenue.price == null) {
                    return
                }
                // Falls back to an empty object when properties is null; otherwise the $-prefixed
                // keys are added to the same object revenue.properties refers to.
                val props = revenue.properties ?: JSONObject()
                try {
                    props.put("\$productId", revenue.productId)
                    props.put("\$quantity", 1)
                    props.put("\$price", revenue.price)
                    // A null value makes this put remove "$revenueType" rather than store it.
                    props.put("\$revenueType", null)
                    props.put("\$receipt", revenue.receipt)
                    props.put("\$receiptSig", revenue.receiptSig)
                } catch (e: JSONException) {
                    e.toString()
                }
                client.logEvent("revenue_amount", props)
            }
        }
    }

    /**
     * Only logs unless both "isStaging" and "showAmplitudeToast" are true in the default checklist
     * preferences; then the name and properties also appear in a toast.
     */
    @JvmStatic
    fun logAnalytics(eventName: String, properties: JSONObject?) {
        Logger2.tag("AnalyticsUtil")
            .d("properties = " + if (properties != null) "$eventName: $properties" else eventName)

        val preferences = ChecklistPrefsHolder.defaultInstance.preferences
        if (preferences.getBoolean("isStaging", false) && preferences.getBoolean("showAmplitudeToast", false)) {
            val msg = if (properties != null) "$eventName:\n $properties" else eventName
            // On the main thread the toast shows at once with short duration; from any other
            // thread it is shown with long duration.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(ApplicationHolder.getInstance(), msg, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // make toast on the main thread
                // The toast is posted to the main looper, so this thread does not need a Looper.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(ApplicationHolder.getInstance(), msg, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Sets the Amplitude user id only when the client is enabled; a blank token such as "  "
     * becomes null. Contacts, microphone and notification states are each stored as "allow" or
     * "deny" and passed to the client's identify.
     */
    @JvmStatic
    fun updateUserProfile() {
        val amplitude = AmplitudeHolder.client()
        val userId = ChecklistPrefsHolder.defaultInstance
            .getAccessToken()
            .ifBlank { null }

        if (amplitude.isEnabled) {
            amplitude.setUserId(userId)
        }

        val identify = Identify(11)
        val packageManager = ApplicationHolder.getInstance().packageManager
        identify.set(
            if (packageManager.checkPermission(
                    "android.permission.READ_CONTACTS",
                    ApplicationHolder.getInstance().packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) "allow" else "deny",
            "Permission Contacts"
        )
        identify.set(
            if (packageManager.checkPermission(
                    "android.permission.RECORD_AUDIO",
                    ApplicationHolder.getInstance().packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) "allow" else "deny",
            "Permission Microphone"
        )
        identify.set(
            if (NotificationManagerCompat.from(ApplicationHolder.getInstance())
                    .areNotificationsEnabled()
            ) "allow" else "deny",
            "Permission Push"
        )
        AmplitudeHolder.client().identify(identify)
    }

    fun trackFavorite(id: String, name: String, method: String) {
        val props = JSONObject()
        try {
            props.put("ID", id)
            props.put("Name", name)
            props.put("Method", method)
        } catch (e: JSONException) {
        }
        trackEventWithProps("Favorite: Activity Favorited", props)
    }

    fun trackAddFood(meal: String, source: String) {
        val props = JSONObject()
        try {
            props.put("Meal", meal)
            props.put("Source", source)
        } catch (e: JSONException) {
        }
        trackEventWithProps("Add: Add Food", props)
    }

    fun trackDataExport(period: String, type: String, source: String) {
        val props = JSONObject()
        try {
            props.put("Period", period)
            props.put("Type", type)
            props.put("Source", source)
        } catch (e: JSONException) {
        }
        trackEventWithProps("Data: Export", props)
    }


    /**
     * Passes null properties, so Braze logs the custom event with no properties.
     */
    fun trackEvent(eventName: String) {
        trackEventWithProps(eventName, null)
    }

    /**
     * Braze wraps a non-null object in BrazeProperties; a null object is passed on as null.
     */
    fun trackEventWithProps(eventName: String, properties: JSONObject?) {
        Logger2.info("AnalyticEvent: $eventName with props: $properties")
        logAnalytics(eventName, properties)
        AmplitudeHolder.client().logEvent(eventName, properties)

        if (properties != null) {
            Braze
                .getInstance(ApplicationHolder.getInstance())
                .logCustomEvent(
                    eventName,
                    BrazeProperties(properties),
                )
        } else {
            Braze
                .getInstance(ApplicationHolder.getInstance())
                .logCustomEvent(eventName, null)
        }
    }

    fun trackProgressDetail(source: String, period: String, type: String, activityType: String?) {
        val props = JSONObject()
        try {
            props.put("Source", source)
            props.put("Period", period)
            props.put("Type", type)
            // Null and "" both leave Activity Type out of the event.
            if (!activityType.isNullOrEmpty()) {
                props.put("Activity Type", activityType)
            }
        } catch (e: JSONException) {
        }
        trackEventWithProps("Page View: Progress Detail", props)
    }

    fun trackProgress(period: String, source: String) {
        val props = JSONObject()
        try {
            props.put("Period", period)
            props.put("Source", source)
        } catch (e: JSONException) {
        }
        trackEventWithProps("Page View: Progress", props)
    }

    fun trackVoiceInputCaptured(query: String?, success: Boolean) {
        val props = JSONObject()
        try {
            // A null query is sent as "", so Query is always present.
            props.put("Query", query ?: "")
            props.put("Success", success)
        } catch (e: JSONException) {
        }
        trackEventWithProps("Voice: Input Captured", props)
    }

    fun trackVoiceResultsReturned(query: String?, success: Boolean, resultsReturned: String?, numberReturned: Int?) {
        val props = JSONObject()
        try {
            props.put("Query", query ?: "")
            props.put("Success", success)
            // result details are only reported for a successful search
            if (success) {
                // If success is true but a value is null, put removes that key, so the event can
                // lack Results Returned or Number Returned.
                props.put("Results Returned", resultsReturned)
                props.put("Number Returned", numberReturned)
            }
        } catch (e: JSONException) {
        }
        trackEventWithProps("Voice: Results Returned", props)
    }
}
