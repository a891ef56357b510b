/*
 * Routes values from the home tracker's observers into HomeTrackerScrollFragment, with the
 * per-instance kind choosing the handler. Several kinds only log a list's size and pass it to
 * sessionManager.updateCount, while global actions may schedule a full sync instead. Other kinds
 * rebuild sections of the fragment's trackerAdapter (diary items by entry type, water, meal plan
 * and the GLP-1 banner), ending with refreshAdapters or notifyItemChanged. Kind 9 builds a kind-10
 * instance to chain a successful Resource into the redeem dialog, and kind 16 merges an incoming
 * User into the fragment's copy before handing it to the header, the adapter and the home view
 * model.
 */
package com.evdanor.itb.business.ui.home

import android.util.Pair
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.GlobalAction
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.DayMeals
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itrackbitesplus.ITBApplication
import com.selrovan.tracker.glp1.GLPBannerData
import com.selrovan.tracker.watertracker.WaterTrackInfo
import app.analytics2.PurchaseSubscription

/**
 * Handles one observed value per kind, casting p1 to the type that kind expects. Kinds 2, 9, 10,
 * 11 and 16 cast to non-null types, so a null there throws. Any kind above 16 goes to forceRestore.
 */
class HomeTrackerCallback(val fragment: HomeTrackerScrollFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bannerData = p1 as GLPBannerData?
                fragment.trackerAdapter?.let { adapter ->
                    adapter.glp1State = bannerData
                    adapter.needsRebuild = true
                    // glp1State and needsRebuild are set even when glp1BannerAdapter is null. The
                    // banner list is cleared and refilled, and refreshAdapters called, only when
                    // that adapter exists, and a null bannerData leaves the list empty.
                    val adapter2 = adapter.glp1BannerAdapter
                    if (adapter2 != null) {
                        adapter2.clearItems()
                        if (bannerData != null) adapter2.addItem(bannerData)
                        adapter.refreshAdapters()
                    }
                }
            }
            1 -> countActivities(p1 as List<*>?)
            2 -> trackSubscription(p1 as Resource<*>)
            3 -> invokeChecks(p1 as List<*>?)
            4 -> countFoods(p1 as List<*>?)
            5 -> countGlobalActions(p1 as List<*>?)
            6 -> countProgresses(p1 as List<*>?)
            7 -> countTrackerItems(p1 as List<*>?)
            8 -> countRecipes(p1 as List<*>?)
            9 -> openRedeemDialog(p1 as Resource<*>)
            10 -> showRedeemDialog(p1 as Pair<*, *>)
            11 -> initWithUser(p1 as User)
            12 -> showTrackerItems(p1 as List<TrackerItem>?)
            13 -> showWater(p1 as Checks?)
            14 -> reloadBalance(p1 as Progress?)
            15 -> showDayMeals(p1 as DayMeals?)
            16 -> mergeUser(p1 as User)
            else -> forceRestore(p1 as String?)
        }
    }

    /**
     * Only a SUCCESS status counts. Any other status, or a null fragment user, dispatches nothing.
     */
    private fun trackSubscription(resource: Resource<*>) {
        if (resource.status == Status.SUCCESS) {
            val user = fragment.user
            if (user != null) {
                fragment.eventTracker.dispatch(PurchaseSubscription(user))
            }
        }
    }

    /**
     * A null or empty list is ignored, so these counting helpers never pass 0 to updateCount. For
     * example, a list of 3 logs "activities.size = 3" and calls updateCount(3).
     */
    private fun countActivities(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("activities.size = %s", list.size)
            fragment.sessionManager.updateCount(list.size)
        }
    }

    private fun invokeChecks(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("checks.size = %s", list.size)
            fragment.sessionManager.updateCount(list.size)
        }
    }

    private fun countFoods(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("foodList.size = %s", list.size)
            fragment.sessionManager.updateCount(list.size)
        }
    }

    private fun countGlobalActions(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("globalActions.size = %s", list.size)
            // a changed user profile needs a full sync instead of a count update
            val containsForceRefresh = list.any { gA ->
                (gA as GlobalAction?)?.name == "userInfoChanged"
            }
            // One matching element anywhere in the list is enough to schedule the sync, and
            // updateCount is then skipped for the whole batch. Each element is cast to
            // GlobalAction?, so a null element simply does not match, while an element of another
            // type throws.
            if (containsForceRefresh) {
                // sessionManager is cast to ITBApplication, which throws if it is any other type.
                SyncScheduler.scheduleSync(fragment.sessionManager as ITBApplication)
            } else {
                fragment.sessionManager.updateCount(list.size)
            }
        }
    }

    private fun countProgresses(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("progresses.size = %s", list.size)
            fragment.sessionManager.updateCount(list.size)
        }
    }

    private fun countTrackerItems(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("trackerItems.size = %s", list.size)
            fragment.sessionManager.updateCount(list.size)
        }
    }

    private fun countRecipes(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            di.Logger2.log("recipes.size = %s", list.size)
            fragment.sessionManager.updateCount(list.size)
        }
    }

    /**
     * resource.data is passed straight to a kind-10 instance, so it must be an android.util.Pair
     * or the cast in invoke throws. Nothing happens unless the status is SUCCESS and the data is
     * non-null.
     */
    private fun openRedeemDialog(resource: Resource<*>) {
        val block = HomeTrackerCallback(fragment, 10)
        val data = resource.data
        if (data != null && resource.status == Status.SUCCESS) block.invoke(data)
    }

    /**
     * The pair's first and second values are cast to nullable TrackerItem and passed to
     * RedeemDialogClickListener, which receives the menu clicks for the two choices in the order
     * listed.
     */
    private fun showRedeemDialog(stringTrackerItemPair: Pair<*, *>) {
        val first = stringTrackerItemPair.first as TrackerItem?
        val second = stringTrackerItemPair.second as TrackerItem?
        val choices = arrayOf("Redeem Activity Earned", "Redeem Weekly Allowance")
        val context = fragment.requireContext()
        val dialogBuilder = com.qmuiteam.qmui.widget.dialog.QMUIDialog.MenuDialogBuilder(context)
        val listener = RedeemDialogClickListener(fragment, first, second)
        dialogBuilder.addItems(choices, listener)
        dialogBuilder.create(R.style.QMUI_Dialog).show()
    }

    private fun forceRestore(str: String?) = fragment.forceRestore()

    private fun initWithUser(it: User) = fragment.initWithUser(it)

    /**
     * Each call rebuilds every diary section from scratch. items is replaced by the new list (left
     * empty for null or empty input), and all seven section adapters are cleared before each item
     * is routed by trackerType.
     */
    private fun showTrackerItems(list: List<TrackerItem>?) {
        fragment.trackerAdapter?.run {
            val isConnected = user.isConnectedHealthKit
            items.clear()
            if (list != null && list.size > 0) items.addAll(list)
            breakfastAdapter.clearItems()
            lunchAdapter.clearItems()
            dinnerAdapter.clearItems()
            snackAdapter.clearItems()
            activityAdapter.clearItems()
            noteAdapter.clearItems()
            extraAdapter.clearItems()
            for (item in items.filterIsInstance<TrackerItem>()) {
                when (item.trackerType) {
                    DiaryEntryType.BREAKFAST -> breakfastAdapter.addItem(item)
                    DiaryEntryType.LUNCH -> lunchAdapter.addItem(item)
                    DiaryEntryType.DINNER -> dinnerAdapter.addItem(item)
                    DiaryEntryType.SNACK -> snackAdapter.addItem(item)
                    DiaryEntryType.ACTIVITY -> activityAdapter.addItem(item)
                    // Fitbit and HealthKit entries reach the activity section only when the user's
                    // step-tracking type matches and that source is connected, otherwise they are
                    // dropped. The == true test treats anything other than true as not connected.
                    DiaryEntryType.FITBIT -> if (user.stepTracking === StepTrackingType.FITBIT && user.isConnectedFitbit) activityAdapter.addItem(item)
                    DiaryEntryType.HEALTHKIT -> if (user.stepTracking === StepTrackingType.HEALTH_KIT && isConnected == true) activityAdapter.addItem(item)
                    DiaryEntryType.NOTE -> noteAdapter.addItem(item)
                    // Both redeem entry types share the extra section. Entry types not listed here
                    // are skipped.
                    DiaryEntryType.REDEEMWEEKLY, DiaryEntryType.REDEEMACTIVITY -> extraAdapter.addItem(item)
                    else -> {}
                }
            }
            // refreshAdapters is called once, after all sections are filled, not per item.
            refreshAdapters()
        }
        // These calls sit outside the run block, so balances and the streak reload even when
        // trackerAdapter is null. This call passes 20 to loadDailyBalance, where mergeUser passes
        // 10 for the same date.
        di.Logger2.log("getAsTrackerLiveData")
        fragment.loadBalance()
        fragment.loadDailyBalance(fragment.trackerDate, 20)
        fragment.streaksViewModel.refreshStreak()
    }

    private fun showWater(checks: Checks?) {
        fragment.trackerAdapter?.run {
            val waterTrackAdapter = waterAdapter
            val items = waterTrackAdapter.items
            // A null Checks fills row 0 with a default of 0 toward a goal of 6 cups. A non-null one
            // fills row 0 from its values. Either path adds the row if the list is empty and calls
            // notifyItemChanged.
            if (checks == null) {
                if (items.isEmpty()) items.add(WaterTrackInfo(0, 6, WaterTrackUnit.CUP)) else items[0] = WaterTrackInfo(0, 6, WaterTrackUnit.CUP)
                waterTrackAdapter.notifyItemChanged(0)
            } else {
                if (items.isEmpty()) {
                    items.add(WaterTrackInfo(checks.getWaterByUnit(), checks.waterTrackGoal, checks.waterTrackUnit))
                } else {
                    items[0] = WaterTrackInfo(checks.getWaterByUnit(), checks.waterTrackGoal, checks.waterTrackUnit)
                }
                waterTrackAdapter.notifyItemChanged(0)
            }
        }
        // The streak refresh is outside the run block, so it happens even when trackerAdapter is
        // null.
        fragment.streaksViewModel.refreshStreak()
    }

    private fun reloadBalance(progress: Progress?) {
        di.Logger2.log("getAsProgressLiveData")
        // The balance reload and the streak refresh run on every emission, including a null
        // Progress.
        fragment.loadBalance()
        fragment.streaksViewModel.refreshStreak()
    }

    /**
     * needsRebuild is set and refreshAdapters called whether or not a DayMeals arrives. A null
     * value stores null and leaves the meal-plan section empty.
     */
    private fun showDayMeals(mealOneDays: DayMeals?) {
        fragment.trackerAdapter?.run {
            dayMeals = mealOneDays
            needsRebuild = true
            val adapter2 = mealPlanAdapter
            adapter2.clearItems()
            mealOneDays?.let { adapter2.addItem(it) }
            refreshAdapters()
        }
    }

    private fun mergeUser(it: User) {
        // The current user may be null when passed to User.copyToUser, and the result replaces
        // fragment.user before any view is updated.
        val user = fragment.user
        fragment.user = User.copyToUser(user, it)
        val u = fragment.user
        fragment.trackerAdapter?.run {
            headerAdapter?.updateUserViews(u, fragment.trackerDate)
        }
        // refreshProViews receives the incoming user, while the header, adapter and view model
        // receive the merged one.
        fragment.refreshProViews(it)
        // The !! throws if the merged fragment.user is null.
        fragment.trackerAdapter?.updateUser(fragment.user!!)
        fragment.homeViewModel.updateUser(fragment.user)
        fragment.loadDailyBalance(fragment.trackerDate, 10)
    }
}
