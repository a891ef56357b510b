/*
 * Builds a failure message for a single-card storage update that carries the user id and card
 * JSON.
 */
package com.braze

internal class c0_2(
    private val userId: String,
    private val cardJson: String,
) : Function0<String> {
    override fun invoke(): String = "Failed to update ContentCard storage provider with " +
        "single card update. User id: $userId Serialized json: $cardJson"
}
