package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults

// Lazy list item showing a left-aligned section title
fun CommunityTitleItem(
    text: String
): @Composable LazyItemScope.() -> Unit = {
    val textStyle = AppTypography2.avenirBody().copy(
        color = ThemeDefaults.accentBlue,
        textAlign = TextAlign.Left
    )
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, bottom = 16.dp),
        style = textStyle
    )
}
