/*
 * Builds the failure text for setting the offline sync policy, including the requested boolean.
 */
package com.braze

import kotlin.jvm.functions.Function0

internal class SyncPolicyOfflineFailure(
    private val offlinePolicy: Boolean,
) : Function0<String> {
    override fun invoke(): String {
        return "Failed to set sync policy offline to $offlinePolicy"
    }
}
