package app.analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object EventLoggingGate {
    val EVENT_NAMES = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    /**
     * Enables the app to check whether the event should be logged
     * before trying to log it.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        // A flagged object disables logging without calling into the SDK.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }

        try {
            // Limited data usage, restricted data processing, or an unavailable service each disable logging,
            // and so does any throw.
            if (FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) ||
                Utility.isDataProcessingRestricted ||
                !RemoteServiceWrapper.isServiceAvailable()
            ) {
                return false
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return false
        }
        return true
    }
}
