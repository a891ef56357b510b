/*
 * Handles an h0_2 response in one of four ways chosen by kind, casting target to a different type
 * per branch. kind and target must therefore match, or the cast throws ClassCastException. Kinds 0
 * and any value above 2 (or below 0) complete tracked ids. Kind 1 copies JSON fields onto target,
 * and kind 2 passes the response on.
 */
package app.social.callback2

import com.facebook.h0_2
import com.facebook.o0_2
import com.facebook.share.internal.n_2
import org.json.JSONException
import y4.RequestItem
import y4.RequestTracker

class GraphResponseCallback(
    val target: Any,
    val kind: Int,
) : h0_2 {
    override fun a(response: o0_2) {
        when (kind) {
            // Requires response.d to be null and success to be true; a missing or non-boolean
            // success throws JSONException, which is swallowed, so nothing is completed.
            0 -> if (response.d == null) {
                val json = response.a
                try {
                    if (json != null && json.getBoolean("success")) {
                        for (item in target as ArrayList<AlertMessage>) {
                            RequestTracker.complete(item.id)
                        }
                    }
                } catch (_: JSONException) {
                    // ignored
                }
            }

            1 -> {
                val json = response.a
                if (json != null) {
                    // Missing keys become "" or 0, but graph_domain becomes null.
                    val refreshResult = target as com.facebook.c
                    refreshResult.c = json.optString(
                        "access_token",
                    )
                    refreshResult.a =
                        json.optInt(
                            "expires_at",
                        )
                    refreshResult.b =
                        json.optInt(
                            "expires_in",
                        )
                    refreshResult.e =
                        json.optLong(
                            "data_access_expiration_time",
                        )
                    refreshResult.d =
                        json.optString(
                            "graph_domain",
                            null,
                        )
                }
            }

            2 -> {
                val error = response.d
                val callback = target as n_2
                // callback.d is set even when it is null, then exactly one of c or d runs.
                callback.d = error
                if (error != null) {
                    callback.c(error)
                } else {
                    callback.d(response)
                }
            }

            else -> if (response.d == null) {
                // Same check as kind 0, applied to one RequestItem.
                val json = response.a
                try {
                    if (json != null && json.getBoolean("success")) {
                        RequestTracker.complete((target as RequestItem).id)
                    }
                } catch (_: JSONException) {
                    // ignored
                }
            }
        }
    }
}
