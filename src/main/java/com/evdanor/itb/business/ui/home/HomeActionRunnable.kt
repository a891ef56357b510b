/*
 * Runs one of several UI or view-model updates when an RxJava Action completes, choosing the
 * update by the integer kind given at construction. The untyped target is cast inside run to
 * whatever that kind needs, so a mismatched target and kind throws ClassCastException only when
 * run is called, not when the object is built. Private helpers hold the longer cases: the
 * activity-created dialog with its analytics, wiring the upgrade buttons, closing or saving the
 * track-activity screen, and clearing loading flags.
 */
package com.evdanor.itb.business.ui.home

import androidx.lifecycle.MutableLiveData
import app.animation.ExploreLogger
import app.analytics2.AnalyticsTracker2
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener
import app.tracker.ActivityCreatedHolder
import app.tracker.IntensitySelectListener
import app.tracker.ActivityTrackHolder
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.OnboardUpgradeBinding
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment
import com.evdanor.itb.business.ui.onboarding.UpgradeClickListener
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeViewModel
import com.evdanor.itb.business.viewmodel.InviteFriendViewModel
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.eventbus.TrackEvents
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only target and kind, so calling run again repeats the same side effect on the same
 * target.
 */
class HomeActionRunnable(val target: Any, val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        // Kinds 0 to 13 each have one case. Any other value, including a negative one, reaches the
        // else branch, which posts Resource.success(Unit) and so needs a MutableLiveData target.
        when (kind) {
            // refreshStaleDate: the tracker's own step that moves a stale day on to today
            0 -> (target as HomeTrackerScrollFragment).updateTrackerDate()
            // This case uses the class's own target instead of passing a cast argument, because
            // bindUpgradeButtons casts it itself.
            1 -> bindUpgradeButtons()
            3 -> setEmptyPromoCode(target as AddPromoCodeViewModel)
            4 -> showActivityCreated(target as ActivityCreatedHolder)
            5 -> (target as ActivityTrackHolder).closeCreateActivity()
            8 -> stopSubmitting(target as InviteFriendViewModel)
            9 -> stopSubmitting(target as ProgramOverviewViewModel)
            // only the callback's type is checked, nothing else runs
            11 -> target as ExploreLogger
            7 -> (target as HomeRequestCallback).onFinish()
            10, 12 -> closeTrackActivity(target as ActivityTrackHolder)
            13 -> saveTrackedActivity(target as ActivityTrackHolder)
            // the repository's API callback (repository.SheetDismissAction is its ActionCallback)
            2 -> finishCallback(target as ActionCallback)
            6 -> (target as ActionCallback).onFinish()
            else -> (target as MutableLiveData<Resource<Unit>>).postValue(Resource.success(Unit))
        }
    }

    private fun ActivityTrackHolder.closeCreateActivity() {
        AppUtils.logOutFragment(fragment as CreateActivityFragment)
    }

    /**
     * The dialog is shown before the analytics event is built, so a failure while filling the
     * properties cannot stop the dialog.
     */
    private fun showActivityCreated(target: ActivityCreatedHolder) {
        val activity = target.fragment as CreateActivityFragment
        val alertDialog = AlertDialogBuilder(activity.requireContext())
        alertDialog.setTitle(R.string.activity_added)
        alertDialog.setMessage(activity.getText(R.string.activity_added_message))
        alertDialog.setNegativeButton(R.string.activity_added_cancel)
        // Not now closes the screen.
        alertDialog.onNegativeClick = ConfirmationListener { _, _ -> AppUtils.logOutFragment(activity) }
        alertDialog.setPositiveButton(R.string.activity_added_track)
        // The holder's user is cast to non-null User here, so a null user throws before the dialog
        // is shown.
        alertDialog.listener = IntensitySelectListener(activity, target.user as User)
        alertDialog.show()
        // The activity is read only for analytics. A JSONException while filling the properties is
        // swallowed, and the event is still sent with whatever properties were already put.
        val createdActivity = target.activity as Activity
        val eventProp = JSONObject()
        try {
            eventProp.put("Name", createdActivity.name)
            eventProp.put("Favorite", createdActivity.isFavorite)
        } catch (ignored: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps(
            "Create: Activity Created", eventProp
        )
    }

    private fun finishCallback(target: ActionCallback) {
        target.onFinish()
    }

    /**
     * The overloads are picked at compile time by the cast in run: kind 8 goes to the
     * InviteFriendViewModel version and kind 9 to the ProgramOverviewViewModel version.
     */
    private fun stopSubmitting(target: InviteFriendViewModel) {
        target.isLoading.value = false
    }

    private fun stopSubmitting(target: ProgramOverviewViewModel) {
        target.phoneSubmitting.value = false
    }

    /**
     * The loading dialog is dismissed first. The pro layout's button then gets
     * UpgradeClickListener kind 0 and the basic layout's button gets kind 1.
     */
    private fun bindUpgradeButtons() {
        val fragment2 = target as OnboardUpgradeFragment
        fragment2.dismissLoadingDialog()
        // The binding is cast as nullable but then dereferenced with !!, so a null binding throws
        // NullPointerException on the next line.
        val binding = fragment2.binding as OnboardUpgradeBinding?
        binding!!.proLayout.actionButton.setOnClickListener(UpgradeClickListener(fragment2, 0))
        binding.basicLayout.actionButton.setOnClickListener(UpgradeClickListener(fragment2, 1))
    }

    private fun setEmptyPromoCode(target: AddPromoCodeViewModel) {
        // An empty promo code is published as a success, not an error, so observers take the
        // success path with PromoCode.empty.
        target.promoCodeResult.value = Resource.success(PromoCode.empty)
    }

    /**
     * Used by kinds 10 and 12. The keyboard is hidden before logOutFragment is called on the
     * fragment.
     */
    private fun closeTrackActivity(target: ActivityTrackHolder) {
        val fragment = target.fragment as TrackActivityFragment
        fragment.hideKeyboard()
        AppUtils.logOutFragment(fragment)
    }

    private fun saveTrackedActivity(target: ActivityTrackHolder) {
        val fragment = target.fragment as TrackActivityFragment
        fragment.hideKeyboard()
        // For example, added = true shows "Added!", and false shows "Saved!".
        fragment.showToast(if (fragment.added) "Added!" else "Saved!")
        val activity = fragment.selectedActivity
        // Analytics go out only for a picked activity (a new entry). The keyboard is hidden, the toast
        // shown and the fragment logged out either way.
        if (activity != null) {
            val eventProp = JSONObject()
            try {
                // getStickyEvent only reads the sticky event and does not remove it, so the same
                // source stays available to later readers. With no sticky event, the source falls
                // back to "Tracker".
                val event = EventBus.getDefault().getStickyEvent(
                    TrackEvents.ActivityTrackingEvent::class.java
                )
                if (event != null) {
                    eventProp.put("Source", event.source)
                } else {
                    eventProp.put("Source", "Tracker")
                }
                eventProp.put("ID", activity.id)
                eventProp.put("Name", activity.name)
                eventProp.put("Favorite", activity.isFavorite)
            } catch (e: JSONException) {
            }
            // The event is sent even if a put failed partway, carrying only the properties added
            // before the failure.
            AnalyticsTracker2.trackEventWithProps(
                "Add: Activity Tracked", eventProp
            )
        }
        // This runs last on both paths, after the toast and any analytics.
        AppUtils.logOutFragment(fragment)
    }
}
