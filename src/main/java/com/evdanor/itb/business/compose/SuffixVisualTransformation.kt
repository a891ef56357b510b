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

        // 5 is the length of the appended text, a space plus four characters; blank input gets no
        // suffix and no shift.
        val length = if (text.isNotBlank()) 5 else 0
        val offsetMapping = SuffixOffsetMapping(length)
        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }
}
