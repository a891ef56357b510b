/*
 * Builds a search row whose single text line reads as prefix, query and suffix, where every part
 * except the query comes from string resources. The three spans share a size of 13sp and the
 * Montserrat family and differ only in weight, so the query stands out in SemiBold while the
 * surrounding words stay Normal. Unlike ShowAllResultsRow, the whole sentence is one annotated
 * Text, so it wraps as a single paragraph.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

object SuggestionResultRow {
    @Composable
    fun Content(modifier: Modifier, query: String) {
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
            // Spans are appended in order. With query "pizza", the text becomes the
            // show_results_for string, then "pizza" in SemiBold, then the
            // in_brands_and_restaurants string.
            val resultText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTypography2.montserratFamily
                    )
                ) {
                    // stringResource can be called here only because buildAnnotatedString and
                    // withStyle are inline, which keeps the call inside the composable.
                    append("${stringResource(R.string.show_results_for)}")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppTypography2.montserratFamily
                    )
                ) {
                    append("$query")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTypography2.montserratFamily
                    )
                ) {
                    append("${stringResource(R.string.in_brands_and_restaurants)}")
                }
            }
            // The span styles set size, weight and family for every character, so body2 only
            // contributes properties the spans leave unset, such as line height.
            Text(
                text = resultText,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.body2
            )
        }
    }
}
