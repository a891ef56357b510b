/*
 * Draws a full-width outlined pill button as a lazy-list item, labelled by
 * ProfileListItems.logOutText, whose click passes the caller-owned isExpanded state to a
 * StateSetterAction.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

internal class ProfileActionButtonItem(val isExpanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        itemScope.run {
            // The click lambda is remembered without keys, so it keeps the isExpanded captured at
            // first composition and builds a new StateSetterAction with argument 1 on every click.
            // A 50.dp height with 25.dp corners makes both ends fully round, and zero elevation
            // with a transparent background leaves the disabledGray border as the only outline.
            Button(
                onClick = remember { { StateSetterAction(isExpanded, 1)(); Unit } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(50.dp)
                    .border(1.dp, ThemeDefaults.disabledGray, RoundedCornerShape(25f.dp)),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                shape = RoundedCornerShape(25f.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                ),
                content = { ProfileListItems.logOutText(this) }
            )
        }
    }
}
