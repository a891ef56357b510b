package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class OutlinedInputRestartLambda(val modifier: Modifier, val value: TextFieldValue, val onValueChange: (TextFieldValue) -> Unit, val enabled: Boolean, val placeholder: String, val readOnly: Boolean, val flags: Int, val changedFlags: Int, val defaultFlags: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Reruns showOutlinedInput with the arguments captured at construction. The incoming changed
     * value is ignored; the stored flags with bit 1 set are passed on instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        showOutlinedInput(modifier, value, onValueChange, enabled, placeholder, readOnly, flags, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
