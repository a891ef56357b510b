/*
 * Formats the message about outbound network requests. It reports "disabled" when networkDisabled
 * is true and "enabled" otherwise, e.g. false yields "...are now enabled".
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class OutboundNetworkState(
    private val networkDisabled: Boolean,
) : Function0<String> {
    override fun invoke(): String {
        val networkStatus = if (networkDisabled) {
            "disabled"
        } else {
            "enabled"
        }
        return "Braze SDK outbound network requests are now $networkStatus"
    }
}
