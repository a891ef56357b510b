/*
 * Renders the stored title as a full-width section heading inside a lazy list item. It takes the
 * item scope, composer and change arguments in the shape of lazy item content.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults

class SectionTitleItem(@JvmField val title: String) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int?,
    ) {
        // Starts from the body typography and overrides only color and alignment, so font, size
        // and weight still follow avenirBody.
        val style: TextStyle = AppTypography2.avenirBody().copy(
            color = ThemeDefaults.accentBlue,
            textAlign = TextAlign.Left
        )
        // The start, top and bottom sides are padded but the end is not, so the text can reach the
        // right edge. Vertically the heading adds 32dp in total.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 16.dp,
                bottom = 16.dp
            )
        Text(
            text = title,
            modifier = modifier,
            style = style
        )
    }
}
