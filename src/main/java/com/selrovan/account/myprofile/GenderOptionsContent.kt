/*
 * Draws one tappable row per Gender value, bound to a state shared with the caller. Tapping a row
 * writes that value into the state, which recomposes the list.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.enums.Gender
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
internal fun GenderOptionsContent(selectedGender: MutableState<Gender>) {
    // Rows follow the enum's declared order. The row equal to the current value is coloured
    // outline gray, and every other row uses the theme's primary text colour.
    Gender.entries.forEach { gender ->
        Text(
            text = gender.description(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { selectedGender.value = gender }
                .padding(18.dp),
            color = if (selectedGender.value == gender) ThemeDefaults.outlineGray else MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.title2,
        )
    }
}
