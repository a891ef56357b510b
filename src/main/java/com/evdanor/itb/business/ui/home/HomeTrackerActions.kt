/*
 * Routes the tracker menu's actions from HomeTrackerScrollFragment to screens and dialogs.
 * showTrackerOptions opens an options dialog whose choices go to CallbackDispatcher2,
 * openTrackerTypeScreen starts a screen for adding an entry of the chosen type, and
 * openTrackerDetail opens an existing entry. Both open methods switch on DiaryEntryType ordinals,
 * partly written as literal numbers, so the routing depends on the enum's declaration order. Most
 * navigation goes through startFragment on the host fragment, while redeem editing and the notes
 * for synced entries appear as dialogs.
 */
package com.evdanor.itb.business.ui.home

import android.os.Bundle
import app.dialogs.AlertDialogBuilder
import app.analytics2.AddFood
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.TrackExtraFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.common.utils.TimeUtils
import extensions.ComponentExtensions
import livedata.LiveDataUtils
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import androidx.core.os.bundleOf
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.dialog.TrackerOptionFragment
import com.google.common.base.CaseFormat
import org.greenrobot.eventbus.EventBus
import tracker.MenuItemClickListener

class HomeTrackerActions(val fragment: HomeTrackerScrollFragment) : MenuItemClickListener {
    override fun showTrackerOptions(trackerItem: TrackerItem) {
        // Entries of the FITBIT and HEALTHKIT types get no options dialog; openTrackerDetail shows
        // an information dialog for them instead.
        if (trackerItem.trackerType == DiaryEntryType.FITBIT ||
            trackerItem.trackerType == DiaryEntryType.HEALTHKIT
        ) {
            return
        }
        // The local name shadows the property, which is why the host fragment is reached as
        // this.fragment in the next two lines.
        val fragment = TrackerOptionFragment.newInstance(trackerItem)
        fragment.setOnOptionClickListener(CallbackDispatcher2(this.fragment, trackerItem))
        // The !! throws if the host fragment is not attached to an activity.
        fragment.show(this.fragment.activity!!.supportFragmentManager, "optionDialog")
    }

    override fun openTrackerTypeScreen(mTypeItem: DiaryEntryType) {
        // Ordinals not listed here fall into the empty else branch and open nothing.
        when (mTypeItem.ordinal) {
            // food entry types open the search screen
            0, 1, 2, 3 -> {
                // The event is posted sticky, so the search screen can still pick up the
                // Tracker/Add event after it starts.
                EventBus.getDefault().postSticky(TrackEvents.FoodTrackingEvent("Tracker", "Add"))
                val searchFragment =
                    SearchFragment.newSearchFragment(
                        DateUtils.toJavaLocalDateTime(fragment.trackerDate),
                        mTypeItem,
                        "Tracker - Food"
                    )
                fragment.startFragment(searchFragment)
                // Turns the enum's string form into the analytics category, so that an
                // UPPER_UNDERSCORE name such as AB_CD becomes AbCd.
                val category =
                    CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, mTypeItem.toString())
                fragment.eventTracker.dispatch(AddFood(category!!))
            }
            4 -> {
                EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Tracker"))
                val activityFragment =
                    ActivityListFragment.newInstance(fragment.trackerDate, "Tracker - Activity")
                fragment.startFragment(activityFragment)
            }
            5 -> {
                // A null entry means a new note; openTrackerDetail passes the existing entry to
                // the same factory.
                val noteFragment = AddNoteFragment.newInstance(fragment.trackerDate, null, "Tracker")
                fragment.startFragment(noteFragment)
            }
            6 -> {
                val weightFragment = TrackWeightFragment.getInstance(fragment.trackerDate, "Tracker")
                fragment.startFragment(weightFragment)
            }
            11 -> {
                val checkFragment = AddChecksFragment.newInstance(fragment.trackerDate, "Tracker")
                fragment.startFragment(checkFragment)
            }
            // redeem entry types: load the day's activity and weekly redemptions
            7, 8 -> {
                val homeViewModel = fragment.homeViewModel
                val selectedDate = fragment.trackerDate
                // Without a current user the branch returns and nothing is shown.
                val user = fragment.user ?: return
                val repository = homeViewModel.trackerRepository
                // Both queries cover the same day, from the earliest to the latest time of
                // selectedDate, for this user and loss plan. They differ only in the entry type.
                val activityRedeemed =
                    LiveDataUtils.toLiveData(
                        repository.trackerDao
                            .streamLatestItem(
                                TimeUtils.getMiniTimeOfTheDay(selectedDate),
                                TimeUtils.getMaxTimeOfTheDay(selectedDate),
                                user.id,
                                user.lossPlan,
                                DiaryEntryType.REDEEMACTIVITY
                            )
                            .compose(RxSchedulers.applySingleSchedulers())
                    )
                val weeklyRedeemed =
                    LiveDataUtils.toLiveData(
                        repository.trackerDao
                            .streamLatestItem(
                                TimeUtils.getMiniTimeOfTheDay(selectedDate),
                                TimeUtils.getMaxTimeOfTheDay(selectedDate),
                                user.id,
                                user.lossPlan,
                                DiaryEntryType.REDEEMWEEKLY
                            )
                            .compose(RxSchedulers.applySingleSchedulers())
                    )
                // The pair (the day's activity and weekly redemptions, null where none) goes with a
                // balance refresh to the redeem choices. The observer is tied to the view
                // lifecycle, so it stops when the view is destroyed.
                ComponentExtensions.combine(activityRedeemed, weeklyRedeemed) { activity, weekly ->
                    activity to weekly
                }
                    .observe(fragment.viewLifecycleOwner) {
                        fragment.observeBalance(it)
                    }
            }
            12 -> {
                val progressFragment = HomeProgressFragment()
                // The progress screen opened from here is told not to show a back button.
                progressFragment.arguments = bundleOf("withBackButton" to false)
                fragment.startFragment(progressFragment)
            }
            else -> {}
        }
    }

    override fun openTrackerDetail(mTracker: TrackerItem) {
        // An entry with no type maps to -1, which matches no branch and falls through to the
        // food-detail path at the end.
        val pos = if (mTracker.trackerType == null) -1 else mTracker.trackerType!!.ordinal
        when (pos) {
            // note entry
            5 -> {
                val noteFragment = AddNoteFragment.newInstance(fragment.trackerDate, mTracker, "Tracker")
                fragment.startFragment(noteFragment)
            }
            // The redeem dialog serves both redeem types; only the balance field it draws from
            // differs.
            DiaryEntryType.REDEEMACTIVITY.ordinal,
            DiaryEntryType.REDEEMWEEKLY.ordinal -> {
                // The maximum is the type's remaining balance plus the points this entry already
                // holds, so editing can reassign them: with 12 remaining and a 5-point entry,
                // max_value is 17. A missing balance counts as 0, which leaves the entry's own
                // points as the cap.
                val remain =
                    if (mTracker.trackerType == DiaryEntryType.REDEEMACTIVITY) {
                        (fragment.balance?.activityRemaining?.toInt() ?: 0) + mTracker.points.toInt()
                    } else {
                        (fragment.balance?.weeklyRemaining?.toInt() ?: 0) + mTracker.points.toInt()
                    }
                val redeemFragment = TrackExtraFragment()
                redeemFragment.arguments = Bundle().apply {
                    putInt("max_value", remain)
                    putParcelable("trackItem", mTracker)
                }
                // Shown as a dialog on the child fragment manager instead of being pushed as a
                // screen.
                redeemFragment.show(fragment.childFragmentManager, "redeem")
            }
            // activity entry
            4 -> {
                EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Tracker"))
                val bundle = Bundle()
                // The activity editor receives the existing entry and its source label in its
                // arguments.
                bundle.putParcelable("trackItem", mTracker)
                bundle.putString("source", "Tracker - Activity")
                val activityFragment = TrackActivityFragment()
                activityFragment.arguments = bundle
                fragment.startFragment(activityFragment)
            }
            DiaryEntryType.FITBIT.ordinal,
            DiaryEntryType.HEALTHKIT.ordinal -> {
                // FITBIT uses the Fitbit strings, while HEALTHKIT gets the Health Connect strings
                // for both title and message.
                AlertDialogBuilder(fragment.requireContext())
                    .setTitle(
                        if (mTracker.trackerType == DiaryEntryType.FITBIT) {
                            R.string.text_fitbit_title
                        } else {
                            R.string.text_health_connect_title
                        },
                    )
                    .setMessage(fragment.getString(
                        if (mTracker.trackerType == DiaryEntryType.FITBIT) {
                            R.string.fitbit_dialog_message
                        } else {
                            R.string.health_connect_dialog_message
                        },
                    ))
                    .apply { positiveText = "Got it" }
                    .show()
            }
            else -> {
                // The Tracker/Add food event is posted for every remaining entry, including those
                // with no type, before the detail screen opens.
                EventBus.getDefault().postSticky(TrackEvents.FoodTrackingEvent("Tracker", "Add"))
                // Recipes and Spoonacular recipes get their own detail screens; every other food
                // type, including null, opens the generic food detail.
                when (mTracker.foodType) {
                    FoodType.RECIPE -> {
                        val trackerItem = RecipeDetailFlow.TrackerItem(mTracker, null)
                        fragment.startFragment(RecipeDetailFragment.newInstance(trackerItem, "Tracker - Recipe"))
                    }
                    FoodType.SPOONACULAR_RECIPE -> {
                        val detailMode = SpoonacularDetailMode.FromTrackerItem(mTracker, null)
                        fragment.startFragment(SpoonacularDetailFragment.newInstance(detailMode))
                    }
                    else -> {
                        fragment.startFragment(
                            FoodDetailFragmentFactory.newInstance(
                                FoodDetailFlow.TrackerItem(mTracker, null),
                                "Tracker - Food",
                            )
                        )
                    }
                }
            }
        }
    }
}
