/*
 * Lazy supplier for the milestone fragment. Mode 0 returns its host activity, which throws if the
 * fragment is detached. Any other mode resolves AppPreferences from the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.evdanor.itb.business.ui.onboarding

import com.evdanor.itb.common.utils.AppPreferences
import org.koin.android.ext.android.getKoinScope

class TrackMilestoneDependencyProvider(
  val fragment: TrackMilestoneFragment,
  private val mode: Int
) : Function0<Any?> {
  override fun invoke(): Any {
    return if (mode == 0) {
      fragment.requireActivity()
    } else fragment.getKoinScope().get(AppPreferences::class, null, null)
  }
}
