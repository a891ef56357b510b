/*
 * Copies the selected serving info into shared Compose state when run as a coroutine effect, so a
 * null selection clears that state.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.entities.ServingInfo
import kotlinx.coroutines.CoroutineScope

internal class ServingInfoSyncEffect(
    private val selectedServingInfo: ServingInfo?,
    private val servingInfo: MutableState<ServingInfo?>,
) {
    suspend operator fun CoroutineScope.invoke() {
        servingInfo.value = selectedServingInfo
    }
}
