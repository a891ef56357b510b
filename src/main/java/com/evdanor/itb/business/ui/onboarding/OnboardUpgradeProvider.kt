/*
 * Supplies Koin parameters for the upgrade screen. Both modes wrap the fragment itself in a
 * ParametersHolder.
 */
package com.evdanor.itb.business.ui.onboarding

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class OnboardUpgradeProvider(
  val fragment: OnboardUpgradeFragment,
  private val mode: Int
) : Function0<ParametersHolder> {
  override fun invoke(): ParametersHolder {
    return if (mode == 0) {
      parametersOf(fragment)
    } else parametersOf(fragment)
  }
}
