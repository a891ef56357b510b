/*
 * Renders a recipe's instruction card: a heading followed by a collapsible list of InstructionRow
 * entries inside a rounded, bordered box whose border color depends on the theme. It matches the
 * ingredient card's look but builds it with Compose's own clip and border, and passes no item
 * limit, so CollapsibleList's default applies.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher
import com.selrovan.compose.widgets.CollapsibleList
import com.selrovan.compose.widgets.spacerHeight
import app.shadow.thenIf
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
public fun InstructionsSection(
    modifier: Modifier = Modifier,
    instructions: List<Instruction>,
    disabled: Boolean,
) {
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // The heading is a fixed English string rather than a string resource, so it is not
    // translated.
    Text(
        text = "Instructions",
        style = AppTypography2.heading3,
        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
    )
    spacerHeight(20.0)
    // Clipping comes before the background so the fill is cut to the 15dp corners; the border uses
    // the same shape, and the extra modifier is added only when disabled is false.
    CollapsibleList(
        items = instructions,
        // card shape with a 15 corner radius, background fill and a 0.5dp border
        modifier =
            Modifier.clip(RoundedCornerShape(15.dp)).background(MaterialTheme.currentQuabetroColors.componentBackground)
                .border(
                    0.5.dp,
                    MaterialTheme.currentQuabetroColors.selectByTheme(
                        ThemeDefaults.borderGray,
                        ThemeDefaults.lightPrimary,
                    ),
                    RoundedCornerShape(15.dp),
                )
                .thenIf(
                    condition = !disabled,
                    then = { HubLambdaDispatcher(27)(this) as Modifier },
                ),
        content = { InstructionRow(Modifier, it as Instruction) },
    )
  }
}
