package com.evdanor.itb.business.repository

import app.analytics2.AnalyticsTracker2
import app.callbacks2.hideKeyboard
import navigation.navigateBack
import app.profile.ApiCallback2
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.ui.LauncherActivity
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppDefaults
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.databinding.DebugCenterBinding
import com.evdanor.itb.business.ui.setting.DebugCenterFragment
import com.evdanor.itb.business.ui.tracker.TrackExtraFragment
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.db.entities.Food
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared API callback; [type] selects the screen-specific handling of [target] (the cases whose screens are not in
 * the build yet wait in ActionCallbackRest.kt).
 */
internal class ActionCallback(private val target: Any, private val type: Int) : ApiCallback2<Any>() {
  public override fun onSuccess(message: String, data: Any) {
    when (type) {
      10 -> {
        val fragment = target as AddNoteFragment
        fragment.hideKeyboard()
        // Source defaults to "Add Note" when the fragment has none.
        val source = if (fragment.source != null) fragment.source else "Add Note"
        val props = JSONObject()
        // A failed put is ignored, and the event is still sent with whatever props were set.
        try {
          props.put("Source", source)
        } catch (e: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps("Add: Note Added", props)
        fragment.navigateBack()
      }

      4 -> {
        val bSuccess = data as Boolean
        val nDuration = (target as ProgressActivityFragment).period
        AnalyticsTracker2.trackDataExport(nDuration!!, "Activity", "Progress - Activity")
      }

      5 -> {
        val bSuccess = data as Boolean
        val nDuration = (target as ProgressFoodFragment).period
        // The period must be non-null for types 5 and 4; type 6 skips tracking when it is null.
        AnalyticsTracker2.trackDataExport(nDuration!!, "Food", "Progress - Food")
      }

      0 -> (target as MutableLiveData<Resource<Group>>).postValue(Resource.success(data as Group?))
      6 -> {
        val bSuccess = data as Boolean
        val nDuration = (target as ProgressWeightFragment).period
        if (nDuration != null) {
          AnalyticsTracker2.trackDataExport(nDuration, "Weight", "Progress - Weight")
        }
      }
      7 -> {
        val subscription = data as Subscription?
        val fragment = target as DebugCenterFragment
        (fragment.binding as DebugCenterBinding).i.setText(subscription!!.isPro.toString())
        (fragment.binding as DebugCenterBinding).j.setText(subscription.needRestore.toString())
        // A date is shown only when it is present and later than the epoch; otherwise the field
        // keeps its previous text.
        if (subscription.subscriptionStartDate != null && subscription.subscriptionStartDate.millis > 0) {
          (fragment.binding as DebugCenterBinding).k.setText(
            DateUtils.format(
              DateUtils.toDefaultZone(
                subscription.subscriptionStartDate
              ), "yyyy-MM-dd HH:mm:ss"
            )
          )
        }
        if (subscription.subscriptionExpirationDate != null && subscription.subscriptionExpirationDate.millis > 0) {
          (fragment.binding as DebugCenterBinding).g.setText(
            DateUtils.format(
              DateUtils.toDefaultZone(
                subscription.subscriptionExpirationDate
              ), "yyyy-MM-dd HH:mm:ss"
            )
          )
        }
      }

      3 -> {
        val foods = data as List<Food>?
        val fragment = target as TrackFirstFoodFragment
        fragment.foods = foods
        if (fragment.tagAdapter != null) {
          // This shows the first ten foods, so the list must hold at least ten; a null list passes
          // null.
          fragment.tagAdapter!!.updateDataList(foods?.subList(0, 10))
        }
      }

      else -> {}
    }
  }

  override fun onFinish() {
    when (type) {
      12 -> (target as TrackExtraFragment).dismiss()
      2 -> {
        AppDefaults.appPackage = "com.ellis.itrackbites.yearly.40"
        LauncherActivity.launch((target as HomeFragment).requireActivity())
        val activity = target.getActivity()
        activity?.finish()
      }
      else -> super.onFinish()
    }
  }

  override fun onFailure(e: ApiException) {
    when (type) {
      0 -> (target as MutableLiveData<Resource<Group>>).postValue(
        Resource.error(
          e.errorCode,
          e.errorMessage,
          null
        )
      )
      // If tracking an activity fails, the keyboard is hidden and the screen closes.
      11 -> {
        val fragment = target as TrackActivityFragment
        fragment.hideKeyboard()
        fragment.navigateBack()
      }

      1 -> {
        // The default failure handling runs before the toast.
        super.onFailure(e)
        (target as GroupMembersFragment).showToast(e.errorMessage)
      }

      else -> super.onFailure(e)
    }
  }
}
