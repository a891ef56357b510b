/*
 * Pro users start voice food tracking, and everyone else is sent to the upgrade screen with voice
 * tracking highlighted. For Pro users it first posts a sticky FoodTrackingEvent ("Tracker",
 * "Voice") and dispatches VoiceSearchStart analytics. It then opens VoiceTrackingFragment with the
 * fragment's isRecipeAddRemove flag.
 */
package com.evdanor.itb.business.ui.search

import app.analytics2.VoiceSearchStart
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import com.evdanor.itb.common.eventbus.TrackEvents
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus

internal class VoiceTrackingAction(private val receiver: SearchFragment) : () -> Unit {
    override fun invoke() {
        // A null current user counts as not Pro and goes to the upgrade screen.
        if (receiver.viewModel.getCurrentUser()?.isPro() == true) {
            EventBus.getDefault()
                .postSticky(TrackEvents.FoodTrackingEvent("Tracker", "Voice"))
            receiver.analyticsManager.dispatch(VoiceSearchStart())
            receiver.startFragment(
                VoiceTrackingFragment.newInstance("Tracker", receiver.isRecipeAddRemove)
            )
        } else {
            receiver.startFragment(
                UpgradeProFragment.newInstance(
                    "Tracker - Voice",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.VOICE_TRACKING
                    )
                )
            )
        }
    }
}
