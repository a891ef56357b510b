/*
 * Lists every StepTrackingType value as a full-width, 60dp-tall clickable row. Tapping a row only
 * writes that value into the MutableState owned by the caller; committing the choice is left to
 * the state's owner. The write triggers recomposition, and the row whose step equals the current
 * value is drawn in outline gray instead of the primary text color.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.evdanor.itb.common.db.enums.StepTrackingType
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

@Composable
fun StepSelectionList(selectedStep: MutableState<StepTrackingType>) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow enum declaration order. The remember calls inside this loop are matched by
        // position, which holds because the enum's values and their order are fixed.
        StepTrackingType.values().forEach { step ->
            val onStepClick = remember(step) {
                { selectedStep.value = step }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable(onClick = onStepClick),
                contentAlignment = Alignment.CenterStart
            ) {
                // The currently selected step is highlighted
                val titleColor = if (step == selectedStep.value) {
                    // Exactly one row matches at a time, because the state holds a single value.
                    ThemeDefaults.outlineGray
                } else {
                    LocalQuabetroColors.current.primaryTextColor
                }
                // step.description() must return a string resource id, because it is passed
                // straight to stringResource.
                Text(
                    text = stringResource(step.description()),
                    textAlign = TextAlign.Left,
                    color = titleColor,
                    modifier = Modifier.wrapContentHeight(),
                    style = AppTypography2.title4
                )
            }
        }
    }
}
