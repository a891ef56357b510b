/*
 * Shows a modal bottom sheet for picking a step tracking type. The caller's selectedStep is copied
 * into local mutable state, and the list rows write to that state. The state, the selection
 * callback and the dismiss callback are then passed on to StepSheetContent.
 */
package com.selrovan.account.settingspanel

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evdanor.itb.common.db.enums.StepTrackingType
import theme2.LocalQuabetroColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showStepPicker(
    modifier: Modifier = Modifier,
    selectedStep: StepTrackingType,
    onStepSelected: SettingsPanelCallback,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    // remember without a key reads selectedStep only on first composition. The LaunchedEffect
    // below pulls in later outside changes, overwriting any pending local pick.
    val currentStep = remember { mutableStateOf(selectedStep) }

    // Keep the local selection in sync when the selected step changes from outside
    LaunchedEffect(selectedStep) {
        currentStep.value = selectedStep
    }

    // Swiping the sheet away or tapping outside it calls only onDismiss, never onStepSelected.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = LocalQuabetroColors.current.componentBackground,
    ) {
        StepSheetContent(
            modifier = modifier,
            onDismiss = onDismiss,
            onStepSelected = onStepSelected,
            selectedStep = currentStep
        )
    }
}
