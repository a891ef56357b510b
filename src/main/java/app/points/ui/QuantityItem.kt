/*
 * Draws a quantity editor: a centered uppercase title above a pill-bordered box that stacks a
 * measured label and a numeric text field. The caller owns all shared state. The FocusRequester
 * links a click on the box to the field, measuredWidth receives the label's laid-out width,
 * fieldWidth sets the field's width, and valueState holds the field's text and selection. Edits go
 * out through a DispatchLambda built with state and valueState rather than being written here.
 */
package app.points.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.quabetro.scanner.WidthMeasurer
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * The field is controlled by valueState.value, so typed text only appears if the onValueChange
 * handler writes it back. That handler is a new DispatchLambda with the arguments 16, state and
 * valueState, created on each recomposition and passed by its invoke reference. Reading
 * labelText.value and fieldWidth.value inside composition makes the label and the field follow
 * those States. The WidthMeasurer is built once from measuredWidth and 1 under remember with no
 * keys, so if a different MutableIntState is passed later, the first one keeps receiving the
 * width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuantityItem(
    focusRequester: FocusRequester,
    measuredWidth: MutableIntState,
    labelText: State<String>,
    fieldWidth: State<Dp>,
    valueState: MutableState<TextFieldValue>,
    state: ServingState
) {
    // The title uses fillMaxWidth then wrapContentWidth, so it sits centered in the column below
    // 20dp of top padding. The Box centers both children on top of each other. Its border uses
    // RoundedCornerShape(100), a 100 percent corner radius that gives pill ends. Clicking anywhere
    // in the Box calls requestFocus on the shared requester, which reaches the field because the
    // field attaches that requester in its modifier. The decoration box uses transparent
    // containers and zero padding, so only the Box border shows around the 60dp-high field. The
    // field opens a Number keyboard with a Done action.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Build a label
        Text(
            text = stringResource(R.string.quantity_title).uppercase(),

            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .wrapContentWidth(),

            color = LocalQuabetroColors.current.iconColor,
            style = AppTypography2.subtitle2.copy(textAlign = TextAlign.Center)
        )

        // Set up a Box layout
        Box(
            content = {
                // Track the label's measured width
                val widthValue = remember { WidthMeasurer(measuredWidth, 1) }

                // Create the amount value
                Text(
                    text = labelText.value,
                    modifier = Modifier.onGloballyPositioned(widthValue),
                    color = ThemeDefaults.onPrimaryText,
                    style = AppTypography2.display1
                )

                // Editable amount field
                BasicTextField(
                    value = valueState.value,
                    onValueChange = DispatchLambda(
                        16,
                        state,
                        valueState
                    )::invoke,
                    modifier = Modifier
                        .height(60.dp)
                        .width(fieldWidth.value)
                        .focusRequester(focusRequester),
                    enabled = true,
                    textStyle = AppTypography2.display1.copy(textAlign = TextAlign.End),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    decorationBox = { innerTextField ->
                        // Decorate the field with transparent containers
                        TextFieldDefaults.DecorationBox(
                            value = valueState.value.text,
                            innerTextField = innerTextField,
                            enabled = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = remember { MutableInteractionSource() },
                            singleLine = true,
                            colors = TextFieldDefaults.colors().copy(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp),
                            isError = false
                        )
                    }
                )
            },

            modifier = Modifier
                .fillMaxWidth()
                // Add a round border around the Composable
                .border(
                    width = 2.dp,
                    color = LocalQuabetroColors.current.dividerColor,
                    shape = RoundedCornerShape(100)
                )
                // Associate a click callback
                .clickable { focusRequester.requestFocus() },

            contentAlignment = Alignment.Center
        )
    }
}
