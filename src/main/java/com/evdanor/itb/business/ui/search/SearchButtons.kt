/*
 * Provides a compact, pill-shaped title button whose background and label style both follow an
 * enabled flag.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme2.LocalQuabetroColors

object SearchButtons {
    @Composable
    fun TitleButton(
        modifier: Modifier.Companion,
        title: String,
        isEnabled: Boolean,
        onClicked: () -> Unit,
    ) {
        // Enabled buttons get the theme's component background, while disabled ones are
        // transparent, so only the label stays visible.
        val color = if (isEnabled) {
            LocalQuabetroColors.current.componentBackground
        } else Color.Transparent
        // Height is fixed at 30 dp and the corner radius is 15 dp, half the height, so the ends
        // are fully rounded; zero elevation keeps the button flat.
        Button(
            onClick = onClicked,
            modifier = Modifier.height(30.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = color),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(15.dp),
            content = {
                ButtonLabel(
                    isDisabled = !isEnabled,
                    text = title
                )
            }
        )
    }
}
