/*
 * Builds a message rejecting a phone number and listing which characters are allowed.
 */
package com.braze

internal class c4(private val phone: String) : Function0<String> {
    override fun invoke() =
        "Phone number contains invalid characters (allowed are digits, spaces, or any of the following +.-()): " + phone
}
