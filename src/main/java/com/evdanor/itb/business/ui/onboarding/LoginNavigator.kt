package com.evdanor.itb.business.ui.onboarding

import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import functions.ResultConsumer
import navigation.replaceFragment
import navigation.startFragment

class LoginNavigator(private val fragment: LoginFragment) : ResultConsumer,
  ConfirmationListener {
  /**
   * The argument is ignored, so any result opens the forgot-password screen.
   */
  override fun accept(o: Any?) {
    fragment.startFragment(ForgetPasswordFragment())
  }

  /**
   * Both arguments are ignored.
   */
  override fun navigateToSignUp(result: AuthResult, action: DialogAction) {
    fragment.replaceFragment(SignUpFragment())
  }
}
