/*
 * Builds a geofence refresh failure message that reports the rate limit flag.
 */
package com.braze

internal class b2_2(
    private val ignoreRateLimit: Boolean,
) : Function0<String> {
    override fun invoke() = "Failed to request geofence refresh with rate limit ignore: $ignoreRateLimit"
}
