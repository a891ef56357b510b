/*
 * Builds the failure text for removing a user from a subscription group, naming the group id.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class SubscriptionGroupRemovalFailure(
    private val groupId: String,
) : Function0<String> {
    override fun invoke(): String {
        return "Failed to remove user from subscription group $groupId"
    }
}
