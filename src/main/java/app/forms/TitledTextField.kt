/*
 * Builds a controlled single-line input: a 50dp row with the title at the start and a
 * BasicTextField at the end, plus an optional grey message bar under the row. Tapping anywhere in
 * the row moves focus into the field through a FocusRequester. Edits are not applied here. Each
 * one is passed to a FoodSelectionCallback built with items, onValueChanged and the remembered
 * bottomMessage state, and the text on screen comes only from the value argument on the next
 * recomposition. The bar appears whenever bottomMessage holds a string.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.FoodSelectionCallback
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Row of a title at the start and a single-line editable value at the end, with an optional
 * message bar below. The default styles read LocalQuabetroColors.current, so they resolve from the
 * theme at the call site.
 */
@Composable
fun TitledTextField(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    placeholder: String?,
    titleStyle: TextStyleContainer = TextStyleContainer(
        font = AppTypography2.heading4,
        color = LocalQuabetroColors.current.primaryBlackTextColor
    ),
    valueStyle: TextStyleContainer = TextStyleContainer(
        font = AppTypography2.heading3,
        color = LocalQuabetroColors.current.primaryBlackTextColor
    ),
    placeholderStyle: TextStyleContainer = TextStyleContainer(
        font = AppTypography2.label4,
        color = LocalQuabetroColors.current.captionTextColor
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    enabled: Boolean = true,
    items: List<Any> = emptyList(),
    onValueChanged: (String) -> Unit,
) {
    val focusRequester = FocusRequester()
    // Null hides the message bar. Nothing in this function assigns it. The state object is handed
    // to FoodSelectionCallback on each edit.
    val bottomMessage = remember { mutableStateOf<String?>(null) }

    // Lets a tap on the title or the empty space bring up the same focus and keyboard as a tap on
    // the field itself.
    val onSurfaceClick: () -> Unit = { focusRequester.requestFocus() }

    Column(modifier = modifier) {
        // The 20dp start padding sits before background and clickable in the chain, so that strip
        // is neither coloured nor clickable.
        Row(
            modifier = Modifier
                .padding(start = 20.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(LocalQuabetroColors.current.componentBackground)
                .clickable(onClick = onSurfaceClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = titleStyle.font, color = titleStyle.color)

            // Null and "" both give no placeholder. Inside the branch, isNullOrEmpty lets
            // placeholder be used as a non-null String.
            val placeholderContent: (@Composable () -> Unit)? = if (!placeholder.isNullOrEmpty()) {
                { Text(text = placeholder, style = placeholderStyle.font, color = placeholderStyle.color) }
            } else {
                null
            }

            // A new callback object is built and invoked with the new text on every change. Since
            // value is not changed here, the field only shows the edit if the caller passes an
            // updated value back.
            BasicTextField(
                value = value,
                // 26 selects the handler variant in the shared callback class
                onValueChange = { FoodSelectionCallback(items, 26, onValueChanged, bottomMessage)(it) },
                modifier = Modifier
                    .defaultMinSize(minHeight = 50.dp)
                    .focusRequester(focusRequester),
                enabled = enabled,
                keyboardOptions = keyboardOptions,
                textStyle = valueStyle.font.copy(textAlign = TextAlign.End),
                singleLine = true,
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterEnd) {
                        // The placeholder is drawn only while value is empty. Because it comes
                        // before innerTextField in the Box, the two stack at CenterEnd, matching
                        // the field's TextAlign.End.
                        if (value.isEmpty() && placeholderContent != null) {
                            placeholderContent()
                        }
                        innerTextField()
                    }
                }
            )
        }

        // Any non-null message shows the bar, including an empty string, which still takes a 30dp
        // strip.
        bottomMessage.value?.let {
            // After height(30.dp), wrapContentHeight centres the single text line vertically in
            // that strip. The text colour is componentBackground, drawn on disabledGray.
            Text(
                text = it,
                modifier = Modifier
                    .background(ThemeDefaults.disabledGray)
                    .padding(horizontal = 10.dp)
                    .height(30.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = AppTypography2.label2,
                color = LocalQuabetroColors.current.componentBackground
            )
        }
    }
}
