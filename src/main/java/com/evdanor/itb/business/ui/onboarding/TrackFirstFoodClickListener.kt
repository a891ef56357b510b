/*
 * Click handling for the first-food step, picked by mode. 0 skips the tutorial, 1 opens onboarding
 * search for breakfast at the current time, 2 moves on with the selected tag ids, and any other
 * mode shows the full food list.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2 as AnalyticsTracker
import android.view.View
import com.evdanor.itb.business.ui.search.SearchFragmentFactory
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.utils.AppHolder
import java.time.LocalDateTime
import navigation.logOutFragment
import app.codeless.AppUtils.startFragment

class TrackFirstFoodClickListener(
  private val fragment: TrackFirstFoodFragment,
  val mode: Int
) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    if (mode == 0) {
      val appPreferences = AppHolder.preferences
      // Preferences are cleared in both branches. A logged-in user goes home and the activity
      // finishes; otherwise the fragment is logged out.
      if (appPreferences.isLoggedIn) {
        appPreferences.clear()
        AnalyticsTracker.trackEvent("Tutorial Skipped")
        FragmentsActivity.startHome(fragment.requireActivity())
        fragment.requireActivity().finish()
      } else {
        appPreferences.clear()
        fragment.logOutFragment()
      }
    } else if (mode == 1) {
      fragment.startFragment(
        SearchFragmentFactory.newSearchFragment(
          LocalDateTime.now(),
          DiaryEntryType.BREAKFAST,
          "",
          isOnboarding = true
        )
      )
    } else if (mode == 2) {
      // A null tagAdapter throws here.
      fragment.startFragment(TrackFirstFoodServingFragment.newInstance(fragment.tagAdapter!!.selectedIds.toTypedArray()))
    } else if (!fragment.foods.isNullOrEmpty()) {
      // With no foods, the click changes nothing.
      fragment.tagAdapter?.updateDataList(fragment.foods)
      fragment.binding.btnLoadMore.visibility = View.GONE
    }
  }
}
