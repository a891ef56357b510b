/*
 * Renders one instruction step in a column. A themed divider goes under each step unless its
 * isLast flag is set, so the list ends without a trailing line.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.currentQuabetroColors

val InstructionRowContent: @Composable (Instruction, Boolean) -> Unit = { instruction, isLast ->
    Column {
        InstructionRow(Modifier, instruction)
        if (!isLast) {
            Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        }
    }
}
