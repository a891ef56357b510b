/*
 * API callback for the serving step. Mode 0 keeps only the fetched foods whose ids were selected
 * and shows them, and returns early if nothing was selected. Other modes open the milestone step
 * when the result is false.
 */
package com.evdanor.itb.business.ui.onboarding

import app.profile.ApiCallback
import com.evdanor.itb.common.db.entities.Food
import app.codeless.AppUtils.startFragment

class TrackFirstFoodServingCallback(
  private val fragment: TrackFirstFoodServingFragment, private val mode: Int
) : ApiCallback<Any?>() {
  override fun onSuccess(msg: String?, data: Any?) {
    if (mode == 0) {
      val foods = data as List<Food>?
      if (fragment.selectedFoods.isNullOrEmpty()) return
      fragment.foods = foods?.filter { food ->
        fragment.selectedFoods?.contains(food.id) ?: false
      }
      fragment.adapter?.updateDataList(fragment.foods)
    } else {
      val hasPlan = data as Boolean
      if (!hasPlan) {
        fragment.startFragment(TrackMilestoneFragment.newInstance())
      }
    }
  }
}
