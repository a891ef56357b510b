/*
 * Composables for the instruction section of the recipe-creation screen. InstructionList lays out
 * the instructions in a drag-reorderable column and reports each finished drag to onMove with its
 * start and end indices. It hands each row's rendering, deletion and text edits to
 * ReorderableColumnContent, and below the column sits a button that asks the caller for a new
 * instruction. InstructionItem is a single numbered row with an editable multi-line text field.
 * State lives with the caller: these functions only show the given list and report events back.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import sh.calvin.reorderable.ReorderableColumn
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * The row is stateless: the field always shows instruction, so typed text appears only once the
 * caller feeds the new value back in through onInstructionChanged.
 */
@Composable
fun InstructionItem(
    modifier: Modifier,
    index: Int,
    instruction: String,
    enabled: Boolean,
    onInstructionChanged: (String) -> Unit
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.currentQuabetroColors.viewBackground)
            .heightIn(min = 70.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(13.dp)
    ) {
        // The number is shown exactly as index is passed in. The 25dp minimum width lines up the
        // text fields of rows whose numbers are narrower than that.
        Text(
            modifier = Modifier
                .padding(start = 15.dp)
                .widthIn(min = 25.dp),
            text = index.toString(),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.display5
        )

        // The requester is remembered so the same instance survives recompositions. Keying the
        // effect on the constant true runs it once each time the row enters the composition, not
        // on every recomposition.
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(true) {
            // Focus the field as soon as it enters the composition
            focusRequester.requestFocus()
        }

        // The field grows to at most ten lines and then scrolls. Every indicator color is
        // transparent, so no underline is drawn whether the field is focused, unfocused or
        // disabled.
        TextField(
            modifier = Modifier
                .heightIn(min = 70.dp)
                .padding(top = 12.dp, end = 15.dp, bottom = 12.dp)
                .focusRequester(focusRequester),
            value = instruction,
            enabled = enabled,
            onValueChange = onInstructionChanged,
            singleLine = false,
            maxLines = 10,
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.currentQuabetroColors.primaryTextColor,
                backgroundColor = MaterialTheme.currentQuabetroColors.viewBackground,
                cursorColor = ThemeDefaults.buttonBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = ThemeDefaults.darkPrimary
            ),
            textStyle = AppTypography2.body1,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            placeholder = {
                Text(
                    text = stringResource(id = R.string.add_instruction_s),
                    style = AppTypography2.body1
                )
            }
        )
    }
}

@Composable
internal fun InstructionList(
    modifier: Modifier,
    instructions: List<Instruction>,
    onInstructionChanged: InstructionEditAction,
    onAddInstruction: AddInstructionAction,
    onReorder: InstructionEditAction,
    onMove: InstructionEditAction,
) {
    // The view is read once here and passed to every row's ReorderableColumnContent.
    val view = LocalView.current
    val sharedModifier = modifier.padding(horizontal = 15.dp)
    Column(
        modifier = sharedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onSettle fires when a drag ends, with the item's original and final positions; for
        // example, dragging the first row to third place gives onMove(0, 2).
        ReorderableColumn(
            list = instructions,
            onSettle = { fromIndex: Int, toIndex: Int ->
                onMove(fromIndex, toIndex)
            }
        ) { index, instruction, isDragging ->
            // A row swiped away is deleted (onReorder); its text edits go to onInstructionChanged.
            with(ReorderableColumnContent(onReorder, view, onInstructionChanged)) { invoke(index, instruction, isDragging) }
        }

        // When instructions sit above the button, only its bottom corners are rounded so it closes
        // off the list; when the list is empty, all four corners are rounded.
        val shape = if (instructions.isNotEmpty()) {
            RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
        } else {
            RoundedCornerShape(15.dp)
        }
        // The same shape drives the clipping, the 1dp border and the button's own shape so the
        // outline and fill match. Zero elevation removes the shadow, and zero content padding
        // drops the default inset around the label.
        Button(
            onClick = { onAddInstruction() },
            modifier = Modifier
                .clip(shape)
                .border(1.dp, MaterialTheme.currentQuabetroColors.cardBorderColor, shape)
                .height(60.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.currentQuabetroColors.viewBackground,
            ),
            elevation = ButtonDefaults.elevation(0.dp),
            shape = shape,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ) {
            // The label reuses the string shown as the text field's placeholder.
            val text = stringResource(id = R.string.add_instruction_s)
            Text(
                text = text
            )
        }
    }
}
