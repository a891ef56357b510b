/*
 * Handles taps on the sign-up screen, with kind choosing the action: 0 logs out of the fragment, 1
 * submits the form, 2 opens login, 3 starts Google sign-in, and any other value toggles password
 * visibility. Submitting copies the trimmed inputs into the fragment's user and checks name, email
 * and password in that order. It then either resets the email error state and calls
 * checkEmailRegistered(false), or shows a dialog with the first failure.
 */
package com.evdanor.itb.business.ui.onboarding

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.codeless.AppUtils
import app.codeless.AppUtils.replaceFragment
import app.dialogs.AlertDialogBuilder
import com.evdanor.itb.business.R

class SignUpClickListener(
    val fragment: SignUpFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val tag = SignUpFragment.Companion
                AppUtils.logOutFragment(fragment)
            }

            1 -> {
                val companion = SignUpFragment.Companion
                // Each field is copied only when user is non-null. Trimming with it <= ' ' drops
                // spaces and control characters at both ends, so "  Ann\n" becomes "Ann".
                fragment.user?.apply {
                    name = fragment.nameInput.text.toString().trim { it <= ' ' }
                }
                fragment.user?.apply {
                    email = fragment.emailInput.text.toString().trim { it <= ' ' }
                }
                fragment.user?.apply {
                    password = fragment.passwordInput.text.toString().trim { it <= ' ' }
                }
                var message = ""
                var valid = true
                // Checks stop at the first failure, so only one message is shown. Name and
                // password are read from the user object, so a null user counts as empty. Email is
                // checked with the input's own validate() instead.
                if (TextUtils.isEmpty(fragment.user?.name)) {
                    fragment.nameInput.requestFocus()
                    message = "Please enter a name."
                    valid = false
                } else if (!this.fragment.emailInput.validate()) {
                    message = fragment.resources.getString(R.string.provide_email)
                    this.fragment.emailInput.setPrimaryColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.input_error))
                    this.fragment.emailInput.requestFocus()
                    this.fragment.emailErrorIcon.visibility = View.VISIBLE
                    valid = false
                } else if (TextUtils.isEmpty(fragment.user?.password)) {
                    fragment.passwordInput.requestFocus()
                    message = "Please enter a password."
                    valid = false
                }
                // The email error icon and colour are reset before the registration check, since
                // an earlier failed submit may have set them.
                if (valid) {
                    this.fragment.emailErrorIcon.visibility = View.GONE
                    this.fragment.emailInput.setPrimaryColor(
                        ContextCompat.getColor(
                            this.fragment.requireContext(),
                            R.color.color_main_blue
                        )
                    )
                    fragment.checkEmailRegistered(false)
                    return
                }
                AlertDialogBuilder(fragment.requireContext())
                    .apply {
                        title = "Message"
                        setMessage(message)
                        positiveText = "OK"
                    }
                    .show()
            }

            2 -> {
                val tag = SignUpFragment.Companion
                fragment.replaceFragment(LoginFragment())
            }

            3 -> {
                val tag = SignUpFragment.Companion
                val googleSignInClient = fragment.googleSignInClient
                if (googleSignInClient != null) {
                    // The sign-in result comes back to the fragment with request code 9001.
                    // Nothing starts when googleSignInClient is null.
                    fragment.startActivityForResult(
                        googleSignInClient.signInIntent,
                        9001
                    )
                }
            }

            else ->{
                val tag = SignUpFragment.Companion
                // signInStarted acts as the password-visible flag here. True means the password is
                // currently shown, so it is masked again with the show icon; false reveals it with
                // the hide icon.
                val signInStarted = fragment.signInStarted
                fragment.signInStarted = !signInStarted
                if (signInStarted) {
                    fragment.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.showHidePwdIcon.setImageResource(R.drawable.ic_show_pwd)
                } else {
                    fragment.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    fragment.showHidePwdIcon.setImageResource(R.drawable.ic_hide_pwd)
                }
                // The cursor is put at the end of the text after the swap, so typing continues
                // after the last character.
                if (fragment.passwordInput.text != null) {
                    fragment.passwordInput.setSelection(
                        fragment.passwordInput.text?.length ?: 0,
                    )
                }
            }
        }
    }
}
