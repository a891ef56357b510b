/*
 * Supplies a message reporting an endpoint provider failure and the fallback to the original URI.
 */
package com.braze

internal object d : Function0<String> {
    override fun invoke() = "Caught exception trying to get a Braze API endpoint from the BrazeEndpointProvider. Using the original URI"
}
