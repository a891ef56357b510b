/*
 * One click listener serves several login controls, picked by mode. 0 logs out through AppUtils, 1
 * signs in with the trimmed e-mail and password, 2 starts Google sign-in, 3 toggles password
 * visibility, and any other value replaces the screen with sign-up.
 */
package com.evdanor.itb.business.ui.onboarding

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evdanor.itb.business.R
import app.codeless.AppUtils
import app.codeless.AppUtils.replaceFragment

class LoginClickListener(
  private val fragment: LoginFragment, private val mode: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (mode) {
      0 -> {
        AppUtils.logOutFragment(fragment)
      }
      1 -> {
        fragment.signInWithAccount(
          fragment.mailInput.text.toString().trim(),
          fragment.passwordInput.text.toString().trim(),
          null
        )
      }
      2 -> {
        // 9001 is the request code of the Google sign-in result
        fragment.googleSignInClient?.let {
          // When googleSignInClient is null, the click does nothing.
          fragment.startActivityForResult(it.signInIntent, 9001)
        }
      }
      3 -> {
        // The flag is flipped first. If it is true afterwards, the password shows as plain text
        // with the hide icon.
        fragment.isSigningIn = !fragment.isSigningIn
        if (!fragment.isSigningIn) {
          fragment.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
          fragment.showHidePwdView.setImageResource(R.drawable.ic_show_pwd)
        } else {
          fragment.passwordInput.transformationMethod =
            HideReturnsTransformationMethod.getInstance()
          fragment.showHidePwdView.setImageResource(R.drawable.ic_hide_pwd)
        }
        if (fragment.passwordInput.text != null) {
          // Moving the selection to the end keeps the cursor after the text once the
          // transformation changes.
          fragment.passwordInput.setSelection(fragment.passwordInput.text?.length ?: 0)
        }
      }
      else -> {
        fragment.replaceFragment(SignUpFragment())
      }
    }
  }
}
