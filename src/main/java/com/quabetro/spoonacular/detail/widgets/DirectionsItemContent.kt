/*
 * Renders recipe direction strings as a padded instruction section, numbering each one by its list
 * position.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.foodrecipes.Instruction
import com.selrovan.compose.widgets.foodrecipes.InstructionsSection

@Composable
fun LazyItemScope.DirectionsItemContent(directions: List<String>, isPro: State<Boolean>) {
    // Indices start at zero, so three directions become instructions 0, 1 and 2.
    InstructionsSection(
        modifier = Modifier.padding(horizontal = 20.dp),
        instructions = directions.mapIndexed { i, d -> Instruction(i, d) },
        disabled = isPro.value
    )
}
