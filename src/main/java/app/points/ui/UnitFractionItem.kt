/*
 * Lays out a lazy-list row of two equal-width columns, each an upper-case title over a centred
 * number-keyboard field: the left edits unitText as a String, the right edits fractionValue as a
 * TextFieldValue. Every edit goes through a SettingsPanelState handler that is given both states
 * and the plan, so each field shows only what its handler stores back. The fraction field also
 * forwards focus changes to a DispatchLambda built from onFractionChange and fractionValue. The
 * two decorator classes draw the frame and placeholder around each field.
 */
package app.points.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.a_2
import com.evdanor.itb.business.repository.SettingsPanelState
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.R
import theme2.LocalQuabetroColors
import theme2.AppTypography2

/**
 * Both MutableStates belong to the caller; this class only reads them for display and hands them
 * to the handlers, so any value the caller writes appears in the fields on the next composition.
 */
internal class UnitFractionItem(
    private val unitText: MutableState<String>,
    private val fractionValue: MutableState<TextFieldValue>,
    private val plan: ServingState,

    private val onFractionChange: (Boolean) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both columns splits the space left after the 20.dp gap evenly between
            // them.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.unit_title).uppercase(),
                    color = LocalQuabetroColors.current.iconColor,
                    style = AppTypography2.subtitle2
                )

                // Color.value is an unsigned packed value, so toLong() reinterprets its bits as a
                // signed Long for this call; the fraction column repeats the same arguments.
                val modifier = a_2.f(
                    100f,
                    Modifier.defaultMinSize(minHeight = 60.dp),
                    2.dp.value,
                    LocalQuabetroColors.current.dividerColor.value.toLong()
                )

                // The field is controlled by unitText: if the handler does not write the new text
                // into it, the typed characters are dropped on the next composition.
                // ImeAction.Next lets the keyboard move focus on to the fraction field.
                BasicTextField(
                    value = unitText.value,
                    onValueChange = SettingsPanelState(plan, 24, unitText, fractionValue),
                    modifier = modifier,
                    textStyle = AppTypography2.display1.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = { innerTextField ->
                        StringFieldDecorator(unitText).Decorate(innerTextField)
                    }
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.fraction_title).uppercase(),
                    color = LocalQuabetroColors.current.iconColor,
                    style = AppTypography2.subtitle2
                )

                val modifier = a_2.f(
                    100f,
                    Modifier.defaultMinSize(minHeight = 60.dp),
                    2.dp.value,
                    LocalQuabetroColors.current.dividerColor.value.toLong()
                )

                // Keyed on onFractionChange, so a new callback from the caller rebuilds the
                // dispatcher while recompositions with the same callback reuse it; fractionValue
                // is captured as the state object, not its current text.
                val onFractionDone = remember(onFractionChange) {
                    DispatchLambda(17, onFractionChange, fractionValue)
                }

                // Chained after the shared modifier so it reports the focus of this field only,
                // passing each FocusState to the dispatcher.
                val fractionModifier = modifier.onFocusChanged { onFractionDone(it) }

                // Holding a TextFieldValue keeps cursor and selection across edits; this handler
                // gets fractionValue first and onFractionChange instead of the number passed to
                // the unit field's handler.
                BasicTextField(
                    value = fractionValue.value,
                    onValueChange = SettingsPanelState(fractionValue, unitText, plan, onFractionChange),
                    modifier = fractionModifier,
                    textStyle = AppTypography2.display1.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = { innerTextField ->
                        TextFieldValueDecorator(fractionValue).Decorate(innerTextField)
                    }
                )
            }
        }
    }
}
