/*
 * Draws a titled, multi-line text input with a remaining-character counter below it. The caller
 * owns the text. The field shows `value` and reports each edit through `onTextChanged`, so the new
 * string must be passed back in before the display changes. A remembered focus flag, set by the
 * field's focus callback, switches the drop shadow between half-transparent black and transparent.
 */
package app.forms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shadow.dropShadow
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

/**
 * `maxLength` defaults to 200, and passing null removes the counter. The `modifier` goes to the
 * outer column, not to the input, which always fills the width at a fixed 100 dp.
 */
@Composable
fun CharCountTextField(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    hint: String?,
    maxLength: Int? = 200,
    keyboardOptions: KeyboardOptions,
    onTextChanged: (String) -> Unit
) {
    // State to track if the TextField is focused
    val isFocused = remember { mutableStateOf(false) }

    // The title, field and counter stack from the start edge, with 8 dp between each.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Title Text
        Text(
            text = title,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.title2
        )

        // TextField
        TextField(
            value = value,
            onValueChange = onTextChanged,
            modifier = Modifier
                .border(1.dp, ThemeDefaults.onPrimaryText, shape = RoundedCornerShape(15.dp))
                .fillMaxWidth()
                .dropShadow(
                    color = (if (isFocused.value) Color.Black.copy(alpha = 0.5f) else Color.Transparent).value,
                    blurRadius = 4f,
                    cornerRadius = 15f,
                    offsetY = 4f
                )
                .height(100.dp)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused // Update the focus state
                },
            placeholder = hint?.takeIf { it.isNotEmpty() }?.let {
                {
                    // A null or empty hint gives a null placeholder, so no placeholder slot is
                    // drawn at all; for example, `hint = ""` shows nothing rather than an empty
                    // Text.
                    Text(text = it)
                }
            },
            shape = RoundedCornerShape(15.dp),
            colors = ThemeDefaults.textFieldColors(),
            singleLine = false,
            keyboardOptions = keyboardOptions
        )

        // Character count
        if (maxLength != null) {
            // The counter shows `maxLength` minus the current length. With 200 and a 150-character
            // value it shows 50. Input length is not limited here, so a 210-character value shows
            // -10.
            Text(
                text = stringResource(R.string.remaining_characters, maxLength - value.length),
                color = ThemeDefaults.accentBlue,
                style = AppTypography2.label1
            )
        }
    }
}
