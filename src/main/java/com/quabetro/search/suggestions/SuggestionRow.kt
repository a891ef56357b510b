/*
 * Lays out an icon and the title 10dp apart, centred vertically, across the full width the
 * caller's modifier allows. The highlight range comes from a case-insensitive search of the title.
 * The span is then applied over the unchanged title, so the displayed text keeps the title's own
 * casing rather than the query's.
 */
package com.quabetro.search.suggestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/** A suggestion line: search icon followed by the title, with the part matching the query in semi-bold. */
@Composable
fun renderRow(modifier: Modifier, title: String, query: String) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.ic_search),
            contentDescription = "Suggestion Icon",
            Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(ThemeDefaults.accentBlue),
        )
        // First case-insensitive match of the query; without a match the style covers an empty range.
        val index = title.indexOf(query, ignoreCase = true).let { if (it == -1) null else it }
        val start = index ?: 0
        // Example: for the title "Pizza Hut" and the query "hut", the index is 6, giving start 6
        // and end 9, so "Hut" is styled. A query of "sushi" gives start 0 and end 0. An empty
        // query also matches at 0 with end 0, so nothing is highlighted.
        val end = if (index == null) 0 else index + query.length

        val annotated =
            buildAnnotatedString {
                append(title)
                addStyle(
                    SpanStyle(
                        MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    start = start,
                    end = end,
                )
            }

        // Renders the annotated title. The span uses the same colour as the base text, so the
        // match stands out only through the span's 13sp size and semi-bold weight.
        androidx.compose.material.Text(
            annotated,
            style = AppTypography2.body2,
            color = MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
        )
    }
}
