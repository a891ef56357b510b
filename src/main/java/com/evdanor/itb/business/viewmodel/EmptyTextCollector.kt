/*
 * Adapts a nullable-Boolean collector so it can take text field values; only the text is checked,
 * so selection and composition changes are ignored.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.ui.text.input.TextFieldValue

class EmptyTextCollector(val upstream: kotlinx.coroutines.flow.FlowCollector<Boolean?>) : kotlinx.coroutines.flow.FlowCollector<TextFieldValue> {
    override suspend fun emit(value: TextFieldValue) {
        // Forwards whether the text field is empty
        upstream.emit(value.text.isEmpty())
    }
}
