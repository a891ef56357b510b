package app.analytics

import com.facebook.FacebookSdk
import com.facebook.internal.o1
import fensatix.FensaTixHandler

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
        if (FensaTixHandler.isObjectCrashing(this)) {
            return false
        }

        try {
            // Limited data usage, a true o1.C(), or an unavailable service each disable logging,
            // and so does any throw.
            if (FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) ||
                o1.C() ||
                !ImplicitPurchaseCheck.isServiceAvailable()
            ) {
                return false
            }
        } catch (t: Throwable) {
            FensaTixHandler.handleThrowable(this, t)
            return false
        }
        return true
    }
}
