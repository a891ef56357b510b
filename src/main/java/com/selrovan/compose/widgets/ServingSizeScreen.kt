/*
 * Shows a bottom sheet for choosing a serving size. The pending choice lives in local Compose
 * state, seeded from the config's servingsInfo and reset whenever that value changes. The sheet
 * content gets the same state holder, so edits made there are what confirm passes to
 * didSelectedServingInfo, while cancel only calls onCancelClicked.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheetLayout
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.R
import theme2.LocalQuabetroColors

@Composable
fun servingSizeScreen(
    data: ServingSizeSelectData,
    userLossPlan: MealPlan2,
    isImperial: Boolean,
    onCancelClicked: DeferredAction,
    didSelectedServingInfo: (ServingInfo) -> Unit,
    calculatePointsForServingInfo: (ServingInfo) -> Double
) {
    val modifier = Modifier
        .background(LocalQuabetroColors.current.componentBackground)

    val servingInfo = data.config.servingsInfo

    val servingInfoSelected = remember {
        mutableStateOf(value = servingInfo)
    }

    // The remember above has no key, so without this effect a new servingsInfo from the caller
    // would not replace a stale selection on recomposition.
    LaunchedEffect(servingInfo) {
        servingInfoSelected.value = servingInfo
    }

    BottomSheetLayout(
        modifier = modifier,
        cancelTitle = stringResource(id = R.string.cancel),
        confirmTitle = data.rightBtnTitle,
        title = stringResource(id = R.string.serving_size),
        onCancelCallback = { onCancelClicked() },
        onConfirmCallback = remember(didSelectedServingInfo) {
            // Keyed on the callback, so a new didSelectedServingInfo yields a fresh confirm
            // handler, and the sheet calls its bound invoke.
            ServingSelectLambda(1, didSelectedServingInfo, servingInfoSelected)
        }::invoke,
        content = {
            LossPlanSummary(
                calculatePointsForServingInfo,
                servingInfoSelected,
                data,
                userLossPlan,
                isImperial
            )()
        }
    )
}
