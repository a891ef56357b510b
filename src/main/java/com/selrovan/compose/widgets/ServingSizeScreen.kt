package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.bottomSheetLayout
import callbacks.ServingInfoCallback
import com.evdanor.itb.common.db.enums.MealPlan2
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.R
import theme2.LocalQuabetroColors

@Composable
fun servingSizeScreen(
    data: ServingSizeSelectData,
    userLossPlan: MealPlan2,
    isImperial: Boolean,
    onCancelClicked: DeferredAction,
    didSelectedServingInfo: ServingInfoCallback,
    calculatePointsForServingInfo: ServingInfoCallback
) {
    val modifier = Modifier
        .background(LocalQuabetroColors.current.componentBackground)

    val servingInfo = data.config.servingInfo

    // This remember has no key, so it would keep the first servingInfo across recompositions.
    val servingInfoSelected = remember {
        mutableStateOf(value = servingInfo)
    }

    // The effect is keyed on servingInfo and re-runs when the config supplies a new value.
    LaunchedEffect(servingInfo) {
        SetServingInfoEffect(servingInfo = servingInfo, servingInfoSelected = servingInfoSelected)
    }

    bottomSheetLayout(
        modifier = modifier,
        leftBtnTitle = stringResource(id = R.string.cancel),
        rightBtnTitle = data.rightBtnTitle,
        titleTxt = stringResource(id = R.string.serving_size),
        onLeftClicked = onCancelClicked,
        onRightClicked = remember(didSelectedServingInfo) {
            ServingSelectLambda(1, didSelectedServingInfo, servingInfoSelected)
        },
        content = {
            lossPlanSummary(
                servingInfoCallback = calculatePointsForServingInfo,
                servingInfoState = servingInfoSelected,
                data = data,
                userLossPlan = userLossPlan,
                isImperial = isImperial
            )
        }
    )
}
