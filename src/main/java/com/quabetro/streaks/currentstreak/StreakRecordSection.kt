/*
 * Shows a centered column of three uppercase lines about a user's streak record: a pluralized
 * title, the user percentile, and a pluralized record line. The record length drives both plural
 * lookups. It selects the quantity form and also supplies the number shown in the text.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.quabetro.streaks.R
import com.selrovan.compose.widgets.spacerHeight
import theme2.AppTypography2
import theme2.currentQuabetroColors
import app.callbacks2.roundToDecimals

public object StreakRecordSection {
    @JvmStatic
    @Composable
    public fun showStreakRecord(
        modifier: Modifier,
        recordLength: Int,
        percentile: Double
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // recordLength is passed twice. It is the quantity that picks the plural form, such as
            // one versus other, and, as a string, the number placed in the text.
            Text(
                text = pluralStringResource(
                    R.plurals.streak_record_title,
                    recordLength,
                    recordLength.toString()
                ).uppercase(),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.subtitle2,
            )

            // A spacer of height 20.0 separates the title from the two lines below it, which are
            // stacked with no gap between them.
            spacerHeight(20.0)
            // The percentile goes through roundToDecimals(2) before it is formatted into the
            // resource string. Kotlin's uppercase() applies root-locale rules to the whole
            // formatted text, not the device locale's rules.
            Text(
                text = stringResource(
                    id = R.string.streak_record_percent_users,
                    percentile.roundToDecimals(2)
                ).uppercase(),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.button1,
            )
            Text(
                text = pluralStringResource(
                    id = R.plurals.streak_record_record,
                    recordLength,
                    recordLength.toString()
                ).uppercase(),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.subtitle2,
            )
        }
    }
}
