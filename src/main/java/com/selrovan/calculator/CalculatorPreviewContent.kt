/*
 * Draws one row holding the label "CREATE FOOD" and an arrow icon after it. Both parts take the
 * primary button title color from the current theme, so the text and the icon always match. The
 * row centers its children vertically and puts 8 dp between them. No state is kept, so each
 * composition draws the same row.
 */
package com.selrovan.calculator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.R
import theme2.AppTypography2
import theme2.currentQuabetroColors

object CalculatorPreviewContent {
    /**
     * Being an operator invoke on an object, the composable is called as
     * CalculatorPreviewContent() with no arguments.
     */
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = "CREATE FOOD",
                modifier = Modifier.wrapContentHeight(),
                color = MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor,
                textAlign = TextAlign.Center,
                style = AppTypography2.label4)
            // Back arrow turned around to point forward
            Image(painter = painterResource(R.drawable.vec_arrow_back),
                contentDescription = "Create food",
                modifier = Modifier.rotate(180f),
                colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor))
        }
    }
}
