package com.evdanor.itb.business.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Appends a suffix to the end of non-blank text.
 */
class SuffixVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formattedText = if (text.isNotBlank()) {
            "${text.text} null"
        } else {
            text.text
        }

        // The suffix follows the text, so positions in the text keep their place.
        val offsetMapping = SuffixOffsetMapping(text.length)
        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }
}
