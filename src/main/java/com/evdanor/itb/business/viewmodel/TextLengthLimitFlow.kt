package com.evdanor.itb.business.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.FlowCollector
import textutil.codePointLength

/**
 * Emits true for empty input or for text over 200 code points.
 */
class TextLengthLimitFlow(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<TextFieldValue> {
    override suspend fun emit(value: TextFieldValue) {
        // Lazy with the short-circuit below, so empty text is never measured.
        val isOverflowText by lazy {
            // 200 code points gives false, and 201 gives true.
            value.text.codePointLength() > 200
        }
        // true when the text is empty or longer than the limit
        return upstream.emit(value.text.isEmpty() || isOverflowText)
    }
}
