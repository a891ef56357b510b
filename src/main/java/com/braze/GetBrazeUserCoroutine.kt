/*
 * A suspend wrapper that returns brazeUser from the held Braze instance.
 */
package com.braze

import kotlinx.coroutines.CoroutineScope

internal class GetBrazeUserCoroutine(private val brazeInstance: Braze) {
    suspend fun invokeWithScope(scope: CoroutineScope): BrazeUser {
        return brazeInstance.brazeUser
    }
}
