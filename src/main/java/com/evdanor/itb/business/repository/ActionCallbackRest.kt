// ActionCallback parts that do not build yet: onStart (ApiCallback2 has no such member yet), onFinish's case 8
// (MyProfileFragment, out) and the onSuccess cases 1 (GroupMembersFragment's view model has no page, isLastPage or
// cursor), 11 (TrackActivityFragment has no trackedActivity or updateViews) and 9 (AddChecksFragment keeps ratings,
// checks and source private). Each moves back into ActionCallback.kt when it builds; nothing in the build creates
// these kinds. Not compiled (sources-out.txt).
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.ui.LauncherActivity
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.business.ui.setting.MyProfileFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppDefaults
import com.google.common.base.Joiner
import com.qmuiteam.qmui.arch.QMUIFragmentActivity

  override fun onStart() {
    // For types 0, the target is LiveData that receives start, success and error states.
    when (type) {
      0 -> (target as MutableLiveData<Resource<Group>>).postValue(Resource.start())
      else -> super.onStart()
    }
  }

  override fun onFinish() {
    when (type) {
      // Types 8 and 2 set the package, relaunch the launcher and then finish the current activity.
      8 -> {
        AppDefaults.appPackage = "com.ellis.itrackbites.yearly.40"
        LauncherActivity.launch((target as MyProfileFragment).activity as QMUIFragmentActivity?)
        (target.getActivity() as QMUIFragmentActivity?)!!.finish()
      }

      else -> super.onFinish()
    }
  }


// onSuccess:
      1 -> {
        val isDeleteSuccess = data as Boolean
        val model = (target as GroupMembersFragment).viewModel
        // All paging state is reset before loading, so the list reloads from the first page.
        model.page = 1
        model.memberList.clearAll()
        model.isLastPage = false
        model.cursor = null
        model.loadMembers()
      }

      11 -> {
        val activity = data as com.evdanor.itb.common.db.entities.Activity?
        val trackFrag = target as TrackActivityFragment
        trackFrag.trackedActivity = activity
        trackFrag.updateViews()
      }

      9 -> {
        val fragment = target as AddChecksFragment
        // Tracking needs exactly seven ratings, in the order water, fruits, dairy, lean protein,
        // oil, whole grain and multivitamins; navigating back happens either way.
        if (fragment.ratings != null && fragment.checks != null && fragment.ratings!!.size == 7) {
          val failRatings: MutableList<String?> = ArrayList()
          // This stays true if nothing changed. Each changed category must reach its target: water
          // 6, fruits 5, dairy 3, and lean protein, oil and whole grain 2. Multivitamins only adds
          // to the list.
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
          // For example, if water and oil changed, this gives "[Water, Oil]".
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


