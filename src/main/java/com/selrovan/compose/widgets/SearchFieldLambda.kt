package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

class OutlinedInputRestartLambda(val modifier: Modifier, val value: TextFieldValue, val onValueChange: (TextFieldValue) -> Unit, val enabled: Boolean, val placeholder: String, val readOnly: Boolean, val flags: ImeAction, val changedFlags: Int, val defaultFlags: Int) {
    /**
     * Reruns showOutlinedInput with the arguments captured at construction; Compose passes its own
     * composer and change flags.
     */
    @Composable
    operator fun invoke() {
        showOutlinedInput(modifier, value, onValueChange, enabled, placeholder, readOnly, flags)
    }
}
