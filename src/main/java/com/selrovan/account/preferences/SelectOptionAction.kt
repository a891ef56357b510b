/*
 * A callable whose behaviour depends on type. Type 0 writes key2Selection into a
 * MutableState<String> and returns Unit. Any other type reads a TextFieldValue from oldState and
 * returns a derived String without writing anything, and throws if the value is not a
 * TextFieldValue.
 */
package com.selrovan.account.preferences

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SelectOptionAction(
    private val key2Selection: String,
    private val oldState: MutableState<*>,
    private val type: Int
) : () -> Any {

    override operator fun invoke(): Any {
        when (this.type) {
            0 -> {
                val mutableState = this.oldState as MutableState<String>
                val selectedText = this.key2Selection
                mutableState.value = selectedText
                return Unit
            }
            else -> {
                val textFieldValue = this.oldState.value as TextFieldValue
                val currentText = textFieldValue.text
                
                // With key2Selection "5": empty text gives "000500", text "7" gives "000507", and
                // "12345678" gives its last six characters, "345678".
                return when (currentText.length) {
                    0 -> {
                        "000" + this.key2Selection + "00"
                    }
                    1 -> {
                        "000" + key2Selection + "0" + currentText
                    }
                    else -> {
                        currentText.takeLast(6)
                    }
                }
            }
        }
    }
}
