/*
 * Draws the zero-bites section of a form: a header with a label and a help icon, a switch for the
 * zero-bites flag, and a decimal text field for the override bites value. The composable holds no
 * state of its own. Both values come in as parameters and each user change is only reported
 * through the callbacks. The caller must therefore feed the updated values back before the switch
 * or the field shows the change.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedBorder
import app.forms.TitledTextField
import theme2.LocalQuabetroColors
import theme2.AppTypography2
import theme2.ThemeDefaults.darkPrimary
import theme2.ThemeDefaults.onPrimaryText
import theme2.ThemeDefaults.outlineGray
import theme2.ThemeDefaults.white
import com.quabetro.search.R

object ZeroBitesEditor {

    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        isZeroBites: Boolean,
        onIsZeroBitesChanged: (value: Boolean) -> Unit,
        overrideBitesValue: String,
        style: TextStyle,
        onOverrideBitesValueChanged: (value: String) -> Unit,
        onQuestionMarkClicked: () -> Unit,
    ) {
        // The caller's modifier is applied to this outer Column only, and its three children are
        // placed 20 dp apart.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The header row spans the full width, with the label and icon 10 dp apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.override_bites),
                    style = style,
                    color = LocalQuabetroColors.current.primaryBlackTextColor
                )
                // Only the icon is clickable, so tapping the label text does not call
                // onQuestionMarkClicked.
                Image(
                    painter = painterResource(id = R.drawable.ic_questionmark),
                    contentDescription = "What is override bites",
                    modifier = Modifier.clickable(onClick = onQuestionMarkClicked),
                    colorFilter = ColorFilter.tint(LocalQuabetroColors.current.primaryBlackTextColor)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch is controlled: a tap hands the new value to onIsZeroBitesChanged, and
                // checked keeps showing isZeroBites until the caller recomposes. When checked it
                // has a white thumb on an outlineGray track, and when unchecked both thumb and
                // track are darkPrimary.
                Switch(
                    checked = isZeroBites,
                    onCheckedChange = onIsZeroBitesChanged,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = white,
                        checkedTrackColor = outlineGray,
                        uncheckedThumbColor = darkPrimary,
                        uncheckedTrackColor = darkPrimary
                    )
                )
                Text(
                    text = stringResource(R.string.zero_bites_food),
                    style = AppTypography2.title2,
                    color = LocalQuabetroColors.current.primaryBlackTextColor
                )
            }

            // The field shows overrideBitesValue exactly as given, with "-" as the placeholder
            // when it is empty. It stays editable whatever the switch state is.
            // KeyboardType.Decimal only picks the keyboard and does not validate the text.
            // uppercase() is locale-independent, so the title casing does not depend on the device
            // language.
            TitledTextField(
                modifier = Modifier
                    .roundedBorder(
                        cornerRadius = 15f,
                        width = 1.dp,
                        color = onPrimaryText
                    )
                    .background(LocalQuabetroColors.current.componentBackground),
                title = stringResource(R.string.override_bites_values).uppercase(),
                value = overrideBitesValue,
                placeholder = "-",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal
                ),
                onValueChanged = onOverrideBitesValueChanged
            )
        }
    }
}
