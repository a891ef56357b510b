// HomeTrackerActions parts whose classes are not in the build yet: the screens each tracker row opens
// (SpoonacularDetailFragment, HomeProgressFragment of
// other parts; AddChecksFragment, TrackExtraFragment of this part;
// ActivityListFragment and TrackActivityFragment, which no file holds) and the redeem balance refresh
// (TrackerItemDao.queryTrackers, LiveDataUtils, ComponentExtensions). Each moves back into HomeTrackerActions.kt
// when its classes build. Not compiled (sources-out.txt).
import app.analytics2.AddFoodEvent

import com.evdanor.itb.business.ui.progress.HomeProgressFragment

import com.evdanor.itb.business.ui.search.SearchFragment

import com.evdanor.itb.business.ui.tracker.ActivityListFragment

import com.evdanor.itb.business.ui.tracker.AddChecksFragment

import com.evdanor.itb.business.ui.tracker.TrackActivityFragment

import com.evdanor.itb.business.ui.tracker.TrackExtraFragment

import com.evdanor.itb.common.utils.TimeUtils

import com.quabetro.search.fooddetail.FoodDetailFlow

import com.quabetro.search.fooddetail.FoodDetailFragment

import com.quabetro.search.recipedetail.RecipeDetailFlow

import com.quabetro.search.recipedetail.RecipeDetailFragment

import com.quabetro.spoonacular.detail.SpoonacularDetailFragment

import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

import dialog.DialogBuilder

import extensions.ComponentExtensions

import livedata.LiveDataUtils

import navigation.AppUtils

// openTrackerTypeScreen
        when (mTypeItem.ordinal) {
            4 -> {
                EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Tracker"))
                val activityFragment =
                    ActivityListFragment.newInstance(fragment.trackerDate, "Tracker - Activity")
                AppUtils.startFragment(fragment, activityFragment)
            }
            11 -> {
                val checkFragment = AddChecksFragment.newInstance(fragment.trackerDate, "Tracker")
                AppUtils.startFragment(fragment, checkFragment)
            }
            12 -> {
                val progressFragment = HomeProgressFragment()
                progressFragment.arguments = bundleOf("withBackButton" to false)
                AppUtils.startFragment(fragment, progressFragment)
            }
            // redeem entry types: load the day's activity and weekly redemptions
            7, 8 -> {
                val homeViewModel = fragment.homeViewModel
                val selectedDate = fragment.trackerDate
                // Without a signed-in user nothing is queried and no balance refresh is wired up.
                val user = fragment.user ?: return
                val repository = homeViewModel.trackerRepository
                // Both queries use the same day bounds, user and plan. Only the entry type
                // differs.
                val activityRedeemed =
                    LiveDataUtils.toLiveData(
                        repository.trackerDao
                            .queryTrackers(
                                TimeUtils.getMiniTimeOfTheDay(selectedDate),
                                TimeUtils.getMaxTimeOfTheDay(selectedDate),
                                user.id,
                                user.lossPlan,
                                DiaryEntryType.REDEEMACTIVITY
                            )
                            .compose(RxSchedulers.singleSchedulers())
                    )
                val weeklyRedeemed =
                    LiveDataUtils.toLiveData(
                        repository.trackerDao
                            .queryTrackers(
                                TimeUtils.getMiniTimeOfTheDay(selectedDate),
                                TimeUtils.getMaxTimeOfTheDay(selectedDate),
                                user.id,
                                user.lossPlan,
                                DiaryEntryType.REDEEMWEEKLY
                            )
                            .compose(RxSchedulers.singleSchedulers())
                    )
                // The combined pair is not used. Any emission from either query just triggers a
                // balance refresh. The observer is tied to the view lifecycle, so it stops when
                // the view is destroyed.
                ComponentExtensions.combine(activityRedeemed, weeklyRedeemed) { activity, weekly ->
                    activity to weekly
                }
                    .observe(fragment.viewLifecycleOwner) {
                        fragment.observeBalance()
                    }
            }
            else -> {}
        }
    }


// openTrackerDetail
        // A null type maps to -1, which lands in the else branch and is handled as food.
        val pos = if (mTracker.trackerType == null) -1 else mTracker.trackerType!!.ordinal
        when (pos) {
            // activity entry
            4 -> {
                EventBus.getDefault().postSticky(TrackEvents.ActivityTrackingEvent("Tracker"))
                val bundle = Bundle()
                bundle.putParcelable("trackItem", mTracker)
                bundle.putString("source", "Tracker - Activity")
                val activityFragment = TrackActivityFragment()
                activityFragment.arguments = bundle
                AppUtils.startFragment(fragment, activityFragment)
            }
            DiaryEntryType.REDEEMACTIVITY.ordinal,
            DiaryEntryType.REDEEMWEEKLY.ordinal -> {
                // This entry's own points are added back so its current amount stays selectable.
                // For example, 3 remaining plus a 2-point entry gives a max of 5. A null balance
                // counts as 0 remaining, and toInt drops any fraction.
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
                // Shown as a dialog over the tracker instead of being pushed as a screen.
                redeemFragment.show(fragment.childFragmentManager, "redeem")
            }
            DiaryEntryType.FITBIT.ordinal,
            DiaryEntryType.HEALTHKIT.ordinal -> {
                // Synced entries only get an info dialog and cannot be edited from here.
                DialogBuilder(fragment.requireContext())
                    .title(
                        if (mTracker.trackerType == DiaryEntryType.FITBIT) {
                            R.string.text_fitbit_title
                        } else {
                            R.string.text_health_connect_title
                        },
                    )
                    .content(
                        if (mTracker.trackerType == DiaryEntryType.FITBIT) {
                            R.string.fitbit_dialog_message
                        } else {
                            R.string.health_connect_dialog_message
                        },
                    )
                    .apply { positiveText = "Got it" }
                    .show()
            }
            else -> {
                    // the Spoonacular branch of the food types' when (its detail screen is not in the build yet)
                    FoodType.SPOONACULAR -> {
                        val detailMode = SpoonacularDetailMode.FromTrackerItem(mTracker, null)
                        AppUtils.startFragment(fragment, SpoonacularDetailFragment.newInstance(detailMode))
                    }
                }
            }
        }
