/*
 * Bottom-sheet picker for a single preference: it lists the preference's options as tappable rows,
 * tracks the tapped label in local state, and hands that label to the done callback only when the
 * right button is pressed. Cancel calls onCancelTapped and passes no value, so the pending pick is
 * not reported.
 */
package com.selrovan.account.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.selrovan.compose.R

import bottomsheet.CustomBottomSheetContent
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun PreferenceSelectionDialog(
    modifier: Modifier = Modifier,
    preference: PreferenceItem,
    selected: Boolean,
    selectedOption: String,
    onCancelTapped: () -> Unit,
    onDoneTapped: FoodSelectionCallback
) {
    // Holds the pending choice as the displayed string, not a resource id; remember keeps it
    // across recompositions, so taps survive redraws.
    val optionSelected = remember {
        mutableStateOf(selectedOption)
    }
    // Resets the pending choice whenever the caller passes a new selectedOption, because remember
    // alone would keep the first value for the life of this composition.
    LaunchedEffect(selectedOption) {
        optionSelected.value = selectedOption
    }
    CustomBottomSheetContent(
        title = stringResource(preference.titleRes),
        leftTitle = stringResource(R.string.cancel),
        rightTitle = stringResource(R.string.done),
        onClick = onCancelTapped,
        onClickRightButton = { onDoneTapped(optionSelected.value) },
    ) {
        Column(modifier = modifier.background(color = MaterialTheme.currentQuabetroColors.componentBackground).padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // selected is passed as currentAutoUnits, so the option list depends on it; each entry
            // is a string resource id.
            for (option in preference.options(currentAutoUnits = selected)) {
                // The resolved text is both the label and the stored selection, so matching
                // compares localized strings.
                val resourceOption = stringResource(option)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .clickable(
                            onClick = {
                                optionSelected.value = resourceOption
                            }
                        ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = resourceOption,
                        modifier = Modifier.wrapContentHeight(),
                        color = if (resourceOption == optionSelected.value) ThemeDefaults.outlineGray else
                            MaterialTheme.currentQuabetroColors.primaryTextColor,
                        style = AppTypography2.title4,
                        textAlign = TextAlign.Left
                    )
                }
            }
        }
    }
}
