package app.analytics2

import app.engine.a0_2
import com.braze.d2_2
import com.braze.e4
import com.braze.i4_2
import com.braze.o2_2
import com.braze.models.outgoing.f_2
import com.braze.support.i0_2
import com.braze.support.n0_2
import di.Logger2
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class BrazeAnalyticsTracker : EventTracker {
    /**
     * Resolved from Koin on first use, not at construction, then reused.
     */
    private val brazeInstance: Lazy<d2_2> = lazy { KoinJavaComponent.get(d2_2::class.java) }

    override fun trackEvent(event: AnalyticsBundle) {
        // Missing params still send the event, with empty properties.
        val params = event.getParams() ?: mapOf()
        val eventName = event.getName()

        val properties = JSONObject()

        params.forEach { (key, value) ->
            properties.put(key, value)
        }

        // An event with a null name is dropped silently.
        if (eventName != null) {
            brazeInstance.value.j(eventName, f_2(properties))
        }

    }

    override fun setAttributes(event: AttributeEvent) {
        val attributeEventMap = event.getAttributes()
        // Keys to unset on the current user; currently none
        val attributeKeysForRemoval = listOf<String>()

        attributeEventMap.forEach { (key, value) ->
            brazeInstance.value.f()?.let {
                when (value) {
                    is String -> it.g(key, value)
                    is Int -> it.e(value, key)
                    is Long -> try {
                        it.d(value, key)
                    } catch (e: Exception) {
                        n0_2.c(n0_2.a, it, i0_2.W, e, e4(key), 4)
                    }
                    is Double -> it.f(key, value)
                    is Boolean -> it.h(key, value)
                    else -> Logger2.i("Unhandled Type for key: $key value: $value")
                }
            }
        }

        attributeKeysForRemoval.forEach {
            brazeInstance.value?.let { AppboyInstance ->
                AppboyInstance?.f()?.let { user ->
                    try {
                        if (!a0_2.a(it, user.c.b())) {
                            n0_2.c(n0_2.a, user, i0_2.W, null, i4_2.b, 6)
                        } else {
                            user.a.j(it)
                        }
                    } catch (e: Exception) {
                        n0_2.c(n0_2.a, user, i0_2.W, e, o2_2(it), 4)
                    }
                }
            }
        }
    }
}
