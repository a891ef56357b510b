/*
 * Checks login fields when they lose focus and clears error styling otherwise. The checks run only
 * while the fragment is resumed. A focus loss during pause or teardown takes the reset branch and
 * raises no error.
 */
package com.evdanor.itb.business.ui.onboarding

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R

// Mode 0 handles the e-mail field, any other mode the password field
class LoginFieldFocusListener(
  private val fragment: LoginFragment, private val mode: Int
) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, focus: Boolean) {
    if (mode == 0) {
      if (!focus && fragment.isResumed) {
        // A failed validate() gives the field the error colour and shows the error icon. A valid
        // field is left as it was.
        if (!fragment.mailInput.validate()) {
          fragment.mailInput.setPrimaryColor(ContextCompat.getColor(fragment.requireContext(), R.color.input_error))

          fragment.binding.ivEmailError.visibility = View.VISIBLE
        }
      } else {
        fragment.binding.ivEmailError.visibility = View.GONE
        fragment.mailInput.setPrimaryColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_main_blue))
        fragment.mailInput.error = null
      }
    } else if (!focus && fragment.isResumed) {
      // Hand-written trim: any char with code 32 or lower counts as whitespace. start skips
      // leading ones, then end backs over trailing ones. For "  ab ", start stops at 2 and end at
      // 3, giving "ab". Empty or all-space input leaves start past end, so the substring is empty.
      val input = fragment.passwordInput.editableText.toString()
      var start = 0
      var end = input.length - 1
      var startFound = false
      while (start <= end) {
        val currentChar = if (startFound) end else start
        val whiteSpace = input[currentChar].code <= 32
        if (!startFound) {
          if (!whiteSpace) {
            startFound = true
          } else {
            start++
          }
        } else {
          if (!whiteSpace) {
            break
          } else {
            end--
          }
        }
      }

      if (TextUtils.isEmpty(input.subSequence(start, end + 1).toString())) {
        fragment.passwordInput.setPrimaryColor(ContextCompat.getColor(fragment.requireContext(), R.color.input_error))
        fragment.binding.ivPwdError.visibility = View.VISIBLE
        fragment.passwordInput.error = fragment.resources.getString(R.string.text_invalid_password)
        fragment.showHidePwdView.visibility = View.GONE
      }
    } else {
      fragment.binding.ivPwdError.visibility = View.GONE
      fragment.passwordInput.setPrimaryColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_main_blue))
      fragment.showHidePwdView.visibility = View.VISIBLE
      fragment.passwordInput.error = null
    }
  }
}
