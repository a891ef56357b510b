/*
 * Draws a full-width row with a blue-tinted search icon, then a localized prefix and the raw
 * query. The query uses the heavier button style, so it stands out from the body2 prefix. Content
 * takes the caller's modifier and only appends fillMaxWidth, so click handling and padding come
 * from the caller.
 */
package com.quabetro.search.suggestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

object ShowAllResultsRow {
    @Composable
    fun Content(modifier: Modifier, query: String) {
        // The caller's modifier comes first, so anything it sets applies before fillMaxWidth. The
        // 10dp gap separates the icon from the text group.
        Row(
            modifier
                .fillMaxWidth()

                ,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "Suggestion Icon",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(ThemeDefaults.accentBlue)
            )
            // The inner row places the two texts flush together with no gap, so any space between
            // prefix and query must come from the string resource itself.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.show_all_results_for),
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.body2
                )
                // The query is shown verbatim, so an empty query leaves only the prefix visible.
                Text(
                    text = query,
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.button1
                )
            }

        }
    }
}
