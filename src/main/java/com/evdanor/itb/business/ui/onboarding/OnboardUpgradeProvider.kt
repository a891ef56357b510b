package com.evdanor.itb.business.ui.onboarding

import org.koin.core.parameter.parametersOf

class OnboardUpgradeProvider(
  private val fragment: OnboardUpgradeFragment,
  private val mode: Int
) : Function0<Any?> {
  /**
   * Both modes return the same argument list built from the fragment.
   */
  override fun invoke(): Any {
    return if (mode == 0) {
      parametersOf(fragment)
    } else parametersOf(fragment)
  }
}
