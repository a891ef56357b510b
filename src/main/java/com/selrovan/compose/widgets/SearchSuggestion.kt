/*
 * Draws one search suggestion: a 40dp-high, full-width pill outlined in the accent blue, holding a
 * tinted search icon followed by the suggestion text. It keeps no state and sets no click handler,
 * so any interaction has to come through the modifier the caller passes.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

@Composable
fun showSearchSuggestion(modifier: Modifier, text: String) {
    // Holds a colour, not a resource id, and is used for the border; the icon tint reads the same
    // theme colour again.
    val colorResId = ThemeDefaults.accentBlue
    // The caller's modifier comes first, so the fixed height, width, clip and border are applied
    // after it. The clip and the border share a 40dp rounded shape, and a radius equal to the
    // height gives fully round ends. Padding comes last, so it insets only the contents.
    Row(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(40.dp))
            .border(1.dp, colorResId, RoundedCornerShape(40.dp))
            .padding(horizontal = 10.dp)
        ,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "Search Icon",
            colorFilter = ColorFilter.tint(ThemeDefaults.accentBlue)
        )

        Text(
            text = text,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = TextStyle(
                fontFamily = AppTypography2.montserratFamily,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
