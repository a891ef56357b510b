/*
 * Lays out one recipe step as a row: a step number on the left and the step text filling the rest,
 * both centered vertically so the number sits beside the middle of multi-line text.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.currentQuabetroColors

/**
 * Display a single instruction next to its step number
 */
@Composable
public fun InstructionRow(modifier: Modifier, instruction: Instruction) {
  Row(
      modifier = modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
  ) {
    // The stored index is zero-based, so index 0 shows as 1; the 25dp minimum width gives short
    // numbers a common column width so the descriptions line up.
    Text(
        modifier =
            Modifier.padding(
                    start = 15.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .widthIn(25.dp),
        text = (instruction.index + 1).toString(),
        style = AppTypography2.display5,
        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
    )
    // Measured after the number, this text fills the width left in the row, and its 12dp top and
    // bottom padding sets the spacing between rows.
    Text(
        modifier =
            Modifier.padding(
                    start = 0.dp,
                    top = 12.dp,
                    end = 15.dp,
                    bottom = 12.dp,
                )
                .wrapContentWidth()
                .fillMaxWidth(),
        text = instruction.description,
        style = AppTypography2.body1,
        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
    )
  }
}
