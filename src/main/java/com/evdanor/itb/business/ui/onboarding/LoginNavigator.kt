package com.evdanor.itb.business.ui.onboarding

import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import app.codeless.AppUtils.replaceFragment
import app.codeless.AppUtils.startFragment
import io.reactivex.functions.Consumer

/**
 * Navigation callbacks for login. As an Rx Consumer, any emitted value opens
 * ForgetPasswordFragment. A confirmed dialog replaces the screen with SignUpFragment; the result
 * and action are ignored.
 */
class LoginNavigator(private val fragment: LoginFragment) : Consumer<Any>,
  ConfirmationListener {
  override fun accept(o: Any) {
    fragment.startFragment(ForgetPasswordFragment())
  }

  override fun onConfirm(result: AuthResult, action: DialogAction) {
    fragment.replaceFragment(SignUpFragment())
  }
}
