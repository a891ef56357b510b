package app.events

import app.engine.r4_2

/**
 * Event carrying a Braze SDK authentication error.
 */
public data class SdkAuthErrorEvent(
    val sdkAuthError: r4_2
) {
    /**
     * Replaces the generated data class text with the wrapped error's text alone.
     */
    override fun toString(): String = sdkAuthError.toString()
}
