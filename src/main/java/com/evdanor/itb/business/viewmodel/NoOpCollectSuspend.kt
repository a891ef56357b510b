/*
 * A flow that completes at once without emitting, so collectors receive no text field values.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoOpCollectSuspend : Flow<TextFieldValue> {
    override suspend fun collect(collector: FlowCollector<TextFieldValue>) {
        // Emits nothing
    }
}
