/*
 * Reacts to text changes in one of two modes. Mode 0 copies the typed code into codeText and four
 * digit boxes, enables the verify button only at exactly four characters, and clicks it itself at
 * that length. Other modes hide the resend layout when the text is long.
 */
package com.evdanor.itb.business.ui

import android.text.Editable
import android.text.TextWatcher
import app.ixdanex.ViewUtils

class PinCodeTextWatcher(val fragment: PhoneVerificationVerifyFragment, val mode: Int
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (mode) {
            // A null sequence leaves all views unchanged.
            0 -> if (sequence != null) {
                if (sequence.isNotEmpty()) {
                    ViewUtils.hide(fragment.binding.tvErrorMessage)
                }
                fragment.binding.codeText.text = sequence
                fragment.binding.verifyButton.isEnabled = sequence.length == 4
                // Fill the entered digits, clear the remaining boxes
                for (index in 0 until sequence.length) {
                    fragment.codeViews[index].text = sequence[index].toString()
                }
                for (index in sequence.length until 4) {
                    fragment.codeViews[index].text = ""
                }
                fragment.refreshCodeBoxes()
                // Verification starts without a tap once the fourth digit is typed.
                if (sequence.length == 4) {
                    fragment.binding.verifyButton.performClick()
                }
            }
            else -> if ((sequence?.length ?: 0) > 15) {
                ViewUtils.hide(fragment.binding.layoutResend)
            } else {
                ViewUtils.show(fragment.binding.layoutResend)
            }
        }
    }
}
