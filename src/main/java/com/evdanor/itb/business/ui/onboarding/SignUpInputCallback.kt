/*
 * Forwards every text change of a sign-up input to updateSignUpButtonState. Every kind value leads
 * to the same call, and the text itself is not read.
 */
package com.evdanor.itb.business.ui.onboarding

class SignUpInputCallback(
    val fragment: SignUpFragment,
    val kind: Int
) : Function1<CharSequence?, Unit> {
    override fun invoke(charSequence: CharSequence?) {
        val tag = SignUpFragment.Companion
        when (kind) {
            0 -> fragment.updateSignUpButtonState()
            1 -> fragment.updateSignUpButtonState()
            else -> fragment.updateSignUpButtonState()
        }
    }
}
