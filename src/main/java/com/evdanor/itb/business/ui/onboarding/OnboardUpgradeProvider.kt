package com.evdanor.itb.business.ui.onboarding

import app.shared.CommonUtils

class OnboardUpgradeProvider(
  private val fragment: OnboardUpgradeFragment,
  private val mode: Int
) : Function0<Any?> {
  /**
   * Both modes return the same argument list built from the fragment.
   */
  override fun invoke(): Any {
    return if (mode == 0) {
      CommonUtils.listOfArgs(fragment)
    } else CommonUtils.listOfArgs(fragment)
  }
}
