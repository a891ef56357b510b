/*
 * Lazy supplier for the login fragment. Mode 0 resolves an AnalyticsDispatcher from the fragment's
 * Koin scope, and any other mode returns the fragment itself.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope

class LoginDependencyProvider(
  val fragment: LoginFragment,
  private val mode: Int
) : Function0<Any?> {
  override fun invoke(): Any {
    return if (mode == 0) {
      fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
    } else fragment
  }
}
