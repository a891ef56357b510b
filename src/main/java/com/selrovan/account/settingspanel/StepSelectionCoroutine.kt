/*
 * Writes the chosen step type into a Compose state holder. It calls nothing that suspends.
 */
package com.selrovan.account.settingspanel

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.db.enums.StepTrackingType

suspend fun StepSelectionCoroutine(
    selectedStep: StepTrackingType,
    selection: MutableState<StepTrackingType>
) {
    selection.value = selectedStep
}
