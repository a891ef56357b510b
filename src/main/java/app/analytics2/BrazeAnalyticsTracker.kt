/*
 * Sends analytics events and user attributes to the Braze SDK as an EventTracker. trackEvent
 * copies a bundle's properties into JSON and logs them as a named custom event. setUserProperties
 * sets each attribute on the current Braze user according to its runtime type, then unsets any
 * keys listed for removal. Both methods share one Braze instance looked up lazily from Koin.
 */
package app.analytics2

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import timber.log.Timber
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class BrazeAnalyticsTracker : EventTracker {
    /**
     * Resolved from Koin on first access, so Braze must be registered there before any event or
     * attribute is sent.
     */
    private val brazeInstance: Lazy<Braze> = lazy { KoinJavaComponent.get(Braze::class.java) }

    override fun trackEvent(event: AnalyticsBundle) {
        val params = event.properties ?: mapOf()
        val eventName = event.name

        val properties = JSONObject()

        params.forEach { (key, value) ->
            properties.put(key, value)
        }

        // A bundle with no name logs nothing to Braze.
        if (eventName != null) {
            brazeInstance.value.logCustomEvent(eventName, BrazeProperties(properties))
        }

    }

    override fun setUserProperties(event: AttributeEvent) {
        val attributeEventMap = event.properties
        // Keys to unset on the current user; currently none
        val attributeKeysForRemoval = listOf<String>()

        attributeEventMap.forEach { (key, value) ->
            brazeInstance.value.currentUser?.let {
                // Int is matched before Long; null or any other type is only logged and skipped.
                when (value) {
                    is String -> it.setCustomUserAttribute(key, value)
                    is Int -> it.setCustomUserAttribute(key, value)
                    is Long -> try {
                        it.setCustomUserAttribute(key, value)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                    is Double -> it.setCustomUserAttribute(key, value)
                    is Boolean -> it.setCustomUserAttribute(key, value)
                    else -> Timber.i("Unhandled Type for key: $key value: $value")
                }
            }
        }

        attributeKeysForRemoval.forEach {
            brazeInstance.value.let { braze ->
                braze.currentUser?.let { user ->
                    try {
                        user.unsetCustomUserAttribute(it)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }
            }
        }
    }
}
