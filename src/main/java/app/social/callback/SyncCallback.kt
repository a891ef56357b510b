/*
 * When a() gets a response whose d is null and whose a gives success true, it removes each of
 * requests from RequestTracker by key; a JSONException while reading the flag leaves every request
 * tracked.
 */
package app.social.callback

import com.facebook.h0_2
import com.facebook.o0_2
import org.json.JSONException
import y4.RequestItem
import y4.RequestTracker

class SyncCallback(
    val requests: List<RequestItem>,
    val type: Int
) : h0_2 {
    override fun a(response: o0_2) {
        try {
            if (response.d == null &&
                response.a?.getBoolean(
                    "success"
                ) == true
            ) {
                for (requestItem in requests) {
                    RequestTracker.remove(requestItem.key)
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
