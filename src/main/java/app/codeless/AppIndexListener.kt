/*
 * Listener whose one override passes a fixed message, the APP_EVENTS value and ViewTreeLogger's
 * tag to a_2.d, and ignores the event.
 */
package app.codeless

import com.facebook.h0_2
import com.facebook.o0_2
import com.facebook.q0_2

object AppIndexListener : h0_2 {
    override fun a(event: o0_2) {
        com.facebook.internal.a_2.d(
            q0_2.APP_EVENTS, ViewTreeLogger.TAG,
            "App index sent to FB!"
        )
    }
}
