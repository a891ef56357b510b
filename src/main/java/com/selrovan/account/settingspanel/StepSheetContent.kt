/*
 * Fills the picker sheet with a BottomSheetLayout that has a themed background, localized cancel,
 * done and title strings, and the step list as its body. Cancel calls onDismiss directly. Confirm
 * invokes a SearchLambdaDispatcher built from the selection callback, 12, the dismiss callback and
 * the shared selection state.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.selrovan.compose.R
import bottomsheet.BottomSheetLayout
import theme2.LocalQuabetroColors

@Composable
fun ColumnScope.StepSheetContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onStepSelected: SettingsPanelCallback,
    selectedStep: MutableState<StepTrackingType>
) {
    val backgroundColor = LocalQuabetroColors.current.componentBackground
    // Shadowing the parameter appends the background after the caller's modifiers, so those
    // modifiers apply first.
    val modifier = modifier.background(backgroundColor)
    val cancel = stringResource(R.string.cancel)
    val done = stringResource(R.string.done)
    val title = stringResource(R.string.step_tracking_title)
    // Keyed only on the two callbacks. Passing the MutableState rather than its value means a row
    // tap leaves the keys unchanged and does not rebuild the dispatcher.
    val onButtonClick = remember(onStepSelected, onDismiss) {
        SearchLambdaDispatcher(onStepSelected, 12, onDismiss, selectedStep)
    }
    BottomSheetLayout(
        modifier = modifier,
        cancelTitle = cancel,
        confirmTitle = done,
        title = title,
        onCancelCallback = onDismiss,
        onConfirmCallback = { onButtonClick() }
    ) {
        // The list and the dispatcher share the same state object.
        StepSelectionList(selectedStep)
    }
}
