package app.events

import bo.app.q70

/**
 * Event carrying a Braze SDK authentication error.
 */
public data class SdkAuthErrorEvent(
    val sdkAuthError: q70
) {
    /**
     * Replaces the generated data class text with the wrapped error's text alone.
     */
    override fun toString(): String = sdkAuthError.toString()
}
