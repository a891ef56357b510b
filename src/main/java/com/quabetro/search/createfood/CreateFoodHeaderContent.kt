/*
 * Composable header for the create-food screen: a top-start column that calls a with an empty
 * string, zero padding and a light primary icon color, passing onBack as its onClick, and stacks
 * that above the screen's title.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.a
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

@Composable
internal fun CreateFoodHeaderContent(onBack: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        a(
            "",
            padding = 0.dp,
            iconColor = ThemeDefaults.lightPrimary,
            onClick = onBack,
        )
        // The title color comes from the LocalQuabetroColors composition local, so it follows
        // whichever palette an enclosing provider supplies, and the text is inset 20dp on both
        // sides.
        Text(
            text = stringResource(R.string.create_food),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.heading2,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
    }
}
