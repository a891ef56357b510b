/*
 * Validates a sign-up field when it loses focus, with kind picking the field: 0 for name, 1 for
 * email, any other value for password. Gaining focus, or any focus change while the fragment is
 * not resumed, instead clears that field's error icon, error colour and error text. This way focus
 * lost while leaving the screen does not flag a field. On losing focus, an empty trimmed name or
 * password, or an email that fails validate(), turns the field the error colour and shows its
 * error icon.
 */
package com.evdanor.itb.business.ui.onboarding

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R

class SignUpFocusListener(
    val fragment: SignUpFragment,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val tag = SignUpFragment.Companion
                if (hasFocus || !fragment.isResumed) {
                    fragment.binding.ivNameError.visibility = View.GONE
                    fragment.nameInput.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_main_blue
                        )
                    )
                    fragment.nameInput.error = null
                    return
                }
                // Trimming uses the same it <= ' ' rule as submit, so a name of only spaces such
                // as "   " counts as empty here too.
                val trimmedName = fragment.nameInput.editableText.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(trimmedName)) {
                    fragment.nameInput.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.input_error
                        )
                    )
                    fragment.binding.ivNameError.visibility = View.VISIBLE
                    // A non-empty name leaves the state as it is; it was already cleared when the
                    // field gained focus.
                    fragment.nameInput.error = fragment.resources.getString(R.string.text_invalid_name)
                }
            }

            1 -> {
                val companion = SignUpFragment.Companion
                if (hasFocus || !fragment.isResumed) {
                    fragment.emailErrorIcon.visibility = View.GONE
                    fragment.emailInput.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_main_blue
                        )
                    )
                    fragment.emailInput.error = null
                    return
                }
                // Unlike name and password, an invalid email gets no error text, only the colour
                // and the icon.
                if (!fragment.emailInput.validate()) {
                    fragment.emailInput.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.input_error
                        )
                    )
                    fragment.emailErrorIcon.visibility = View.VISIBLE
                }
            }

            else -> {
                val tag = SignUpFragment.Companion
                if (hasFocus || !fragment.isResumed) {
                    fragment.binding.ivPwdError.visibility = View.GONE
                    fragment.passwordInput.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_main_blue
                        )
                    )
                    // The show/hide icon comes back whenever the error state is cleared. It is
                    // hidden only in the empty-password case below.
                    fragment.showHidePwdIcon.visibility = View.VISIBLE
                    fragment.passwordInput.error = null
                    return
                }
                val trimmedPassword = fragment.passwordInput.editableText.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(trimmedPassword)) {
                    fragment.passwordInput.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.input_error
                        )
                    )
                    fragment.binding.ivPwdError.visibility = View.VISIBLE
                    fragment.passwordInput.error = fragment.resources.getString(R.string.text_invalid_password)
                    fragment.showHidePwdIcon.visibility = View.GONE
                }
            }
        }
    }
}
