/*
 * Routes the outcome of an API call to the screen or live data it was made for, and the integer
 * type fixed at construction decides how target is cast and what is done. onSuccess records
 * analytics, fills debug fields, reloads a member list or hands data to a screen. onStart,
 * onFinish and onFailure handle only some types and fall back to ApiCallback2's handling for the
 * rest. Types 0 and 1 span several callbacks: type 0 gives its live data a start, a success or an
 * error, and type 1 gives its screen a reload or a toast.
 */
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
import com.evdanor.itb.business.ui.setting.MyProfileFragment
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.evdanor.itb.business.ui.tracker.TrackExtraFragment
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.google.common.base.Joiner
import com.evdanor.itb.common.db.entities.Food
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared API callback; [type] selects the screen-specific handling of [target] (the cases whose screens are not in
 * the build yet wait in ActionCallbackRest.kt).
 */
internal class ActionCallback(private val target: Any, private val type: Int) : ApiCallback2<Any>() {
  /**
   * A type with no branch does nothing on success; each branch casts target, and sometimes data,
   * to the class its type expects, so a mismatched pair throws ClassCastException.
   */
  public override fun onSuccess(message: String, data: Any) {
    when (type) {
      10 -> {
        val fragment = target as AddNoteFragment
        fragment.hideKeyboard()
        // A null source on the fragment is sent as "Add Note" in the Source property.
        val source = if (fragment.source != null) fragment.source else "Add Note"
        val props = JSONObject()
        try {
          props.put("Source", source)
        } catch (e: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps("Add: Note Added", props)
        fragment.navigateBack()
      }

      // Types 4 and 5 need a non-null period, because !! throws otherwise, while type 6 just skips
      // the export event when its period is null.
      4 -> {
        val bSuccess = data as Boolean
        val nDuration = (target as ProgressActivityFragment).period
        AnalyticsTracker2.trackDataExport(nDuration!!, "Activity", "Progress - Activity")
      }

      5 -> {
        val bSuccess = data as Boolean
        val nDuration = (target as ProgressFoodFragment).period
        AnalyticsTracker2.trackDataExport(nDuration!!, "Food", "Progress - Food")
      }

      // The Group is wrapped as a success resource, and postValue delivers it to observers on the
      // main thread, matching the start and error resources posted in onStart and onFailure.
      0 -> (target as MutableLiveData<Resource<Group>>).postValue(Resource.success(data as Group?))
      6 -> {
        val bSuccess = data as Boolean
        val nDuration = (target as ProgressWeightFragment).period
        if (nDuration != null) {
          AnalyticsTracker2.trackDataExport(nDuration, "Weight", "Progress - Weight")
        }
      }
      // Shows the subscription's flags on the debug screen; the start and expiry fields are
      // written only when the date is set and later than the epoch, formatted in the default zone
      // as date and 24-hour time, and are otherwise left as they were.
      7 -> {
        val subscription = data as Subscription?
        val fragment = target as DebugCenterFragment
        (fragment.binding as DebugCenterBinding).i.setText(subscription!!.isPro.toString())
        (fragment.binding as DebugCenterBinding).j.setText(subscription.needRestore.toString())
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

      1 -> {
        val isDeleteSuccess = data as Boolean
        val model = (target as GroupMembersFragment).viewModel
        // All paging state is reset before loading, so the list reloads from the first page
        // (pageIndex 0; the view model pages by index and keeps no cursor).
        model.pageIndex = 0
        model.memberList.clearAll()
        model.hasMore = true
        model.loadMembers()
      }

      3 -> {
        val foods = data as List<Food>?
        val fragment = target as TrackFirstFoodFragment
        // The full list is kept on the fragment whether or not the adapter exists yet.
        fragment.foods = foods
        if (fragment.tagAdapter != null) {
          // This shows at most the first ten foods; a null list passes
          // null.
          fragment.tagAdapter!!.updateDataList(foods?.take(10))
        }
      }

      // Compares the seven ratings, in the order water, fruits, dairy, lean protein, oil, whole
      // grain and multivitamins, with the saved checks; each one that differs is named in Type,
      // and Complete stays true only if each differing category among the first six equals the
      // value checked for it (6, 5, 3, 2, 2, 2). For example, if only water differs and
      // checks.water is 6, Type is "[Water]" and Complete is "true"; if nothing differs, Type is
      // "[]" and Complete is "true".
      9 -> {
        val fragment = target as AddChecksFragment
        // Without both lists and exactly seven ratings no event is sent, but the screen is still
        // closed below.
        if (fragment.ratings != null && fragment.checks != null && fragment.ratings!!.size == 7) {
          val failRatings: MutableList<String?> = ArrayList()
          var completed = true
          if (fragment.ratings!![0] != fragment.checks!!.water) {
            failRatings.add("Water")
            completed = fragment.checks!!.water == 6
          }
          if (fragment.ratings!![1] != fragment.checks!!.fruits) {
            failRatings.add("Fruit & Veggies")
            completed = completed && fragment.checks!!.fruits == 5
          }
          if (fragment.ratings!![2] != fragment.checks!!.dairy) {
            failRatings.add("Dairy")
            completed = completed && fragment.checks!!.dairy == 3
          }
          if (fragment.ratings!![3] != fragment.checks!!.leanProtein) {
            failRatings.add("Lean Protein")
            completed = completed && fragment.checks!!.leanProtein == 2
          }
          if (fragment.ratings!![4] != fragment.checks!!.oil) {
            failRatings.add("Oil")
            completed = completed && fragment.checks!!.oil == 2
          }
          if (fragment.ratings!![5] != fragment.checks!!.wholeGrain) {
            failRatings.add("Whole grain")
            completed = completed && fragment.checks!!.wholeGrain == 2
          }
          if (fragment.ratings!![6] != fragment.checks!!.multivitamins) {
            failRatings.add("Multivitamins")
          }
          val source = if (fragment.source != null) fragment.source else ""
          // This local type shadows the constructor's type only inside this branch.
          val type = "[" + Joiner.on(", ").join(failRatings) + "]"
          val result = if (completed) "true" else "false"
          val props = JSONObject()
          try {
            props.put("Source", source)
            props.put("Type", type)
            props.put("Complete", result)
          } catch (e: JSONException) {
          }
          AnalyticsTracker2.trackEventWithProps("Add: Checks Tracked", props)
        }
        fragment.navigateBack()
      }

      else -> {}
    }
  }

  /**
   * Only type 0 replaces the default start handling, posting a start resource so observers see
   * loading before the result arrives.
   */
  override fun onStart() {
    when (type) {
      0 -> (target as MutableLiveData<Resource<Group>>).postValue(Resource.start())
      else -> super.onStart()
    }
  }

  /**
   * Types 8 and 2 set AppDefaults.appPackage to a fixed value, launch LauncherActivity from the
   * fragment's activity and then finish that activity; type 12 dismisses the TrackExtraFragment.
   */
  override fun onFinish() {
    when (type) {
      12 -> (target as TrackExtraFragment).dismiss()
      8 -> {
        AppDefaults.appPackage = "com.ellis.itrackbites.yearly.40"
        LauncherActivity.launch((target as MyProfileFragment).activity as QMUIFragmentActivity?)
        (target.getActivity() as QMUIFragmentActivity?)!!.finish()
      }
      2 -> {
        AppDefaults.appPackage = "com.ellis.itrackbites.yearly.40"
        LauncherActivity.launch((target as HomeFragment).requireActivity())
        val activity = target.getActivity()
        activity?.finish()
      }
      else -> super.onFinish()
    }
  }

  /**
   * Type 0 posts an error resource with the exception's code and message and no data; type 11
   * hides the keyboard and leaves the screen instead of the default handling; type 1 runs the
   * default handling first and then shows the message as a toast.
   */
  override fun onFailure(e: ApiException) {
    when (type) {
      0 -> (target as MutableLiveData<Resource<Group>>).postValue(
        Resource.error(
          e.errorCode,
          e.errorMessage,
          null
        )
      )
      11 -> {
        val fragment = target as TrackActivityFragment
        fragment.hideKeyboard()
        fragment.navigateBack()
      }

      1 -> {
        super.onFailure(e)
        (target as GroupMembersFragment).showToast(e.errorMessage)
      }

      else -> super.onFailure(e)
    }
  }
}
