/*
 * Routes clicks from several home tracker views, using the action fixed at construction. Action 0
 * opens the user's profile and records an event. Actions 1 and 2 both toggle the calendar. Action
 * 3 opens voice tracking for pro users. Action 4 requests the camera permission. Any other action
 * opens the AI sheet. For non-pro users, the voice and AI branches open the upgrade screen
 * instead, with a matching feature highlighted.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.TrackerEventType
import app.analytics2.VoiceSearchStart
import android.view.View
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import com.evdanor.itb.common.eventbus.TrackEvents
import com.selrovan.tracker.ai.SuePortSheetFragment
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus

class HomeTrackerClickListener(
    private val fragment: HomeTrackerScrollFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A missing user still opens the profile, with an empty id.
                val userId = fragment.user?.id ?: ""
                fragment.startFragment(
                    UserProfileFragmentFactory.newInstanceFromId(userId, "Home Tracker"))
                fragment.eventTracker.track(TrackerEventType)
            }
            1 -> fragment.toggleCalendar()
            2 -> fragment.toggleCalendar()
            3 -> {
                // Comparing with true treats a null user the same as a non-pro user.
                if (fragment.user?.isPro == true) {
                    // The event is posted as sticky, so a subscriber that registers after the
                    // voice screen opens still receives the "Tracker"/"Voice" source.
                    EventBus.getDefault().postSticky(TrackEvents.FoodTrackingEvent("Tracker", "Voice"))
                    fragment.eventTracker.track(VoiceSearchStart())
                    val voiceFragment = VoiceTrackingFragment.newInstance("Tracker", false)
                    // The voice screen starts only when fragmentStartListener is set, and that
                    // listener must be a HomeFragment or the cast throws.
                    fragment.fragmentStartListener?.let {
                        (it as HomeFragment).startFragment(voiceFragment)
                    }
                } else {
                    fragment.startFragment(
                        UpgradeProFragment.createWithDisplayMode(
                            "Tracker - Voice",
                            UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                                UpgradeProFragment.FeatureDisplayMode.Feature.VOICE_TRACKING
                            )))
                }
            }
            // Only launches the request; the launcher's registered callback decides what happens
            // on grant or denial.
            4 -> fragment.permissionLauncher.launch("android.permission.CAMERA")
            else -> {
                // This branch catches every action other than 0 to 4.
                if (fragment.user?.isPro == true) {
                    fragment.startFragment(SuePortSheetFragment())
                } else {
                    fragment.startFragment(
                        UpgradeProFragment.createWithDisplayMode(
                            "Tracker - AI",
                            UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                                UpgradeProFragment.FeatureDisplayMode.Feature.AI
                            )))
                }
            }
        }
    }
}
