/*
 * Rx consumer for the landing screen's two actions: type 0 records a "Signup Start" event and
 * opens SignUpFragment, and any other type opens LoginFragment. Both pass the landing fragment's
 * deepLink under "deep_link", and the emitted value itself is never read.
 */
package com.evdanor.itb.business.ui.onboarding

import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import io.reactivex.functions.Consumer
import app.codeless.AppUtils.startFragment

class LandingNavigationConsumer(
    private val landingFragment: LandingFragment,
    private val type: Int
) : Consumer<Any> {
    override fun accept(unit: Any) {
        when (type) {
            0 -> {
                // Only the signup path sends an analytics event.
                AnalyticsTracker2.trackEvent("Signup Start")
                val fragment = SignUpFragment()
                val bundle = Bundle()
                bundle.putParcelable("deep_link", landingFragment.deepLink)
                fragment.arguments = bundle
                landingFragment.startFragment(fragment)
            }
            else -> {
                val fragment = LoginFragment()
                val bundle = Bundle()
                bundle.putParcelable("deep_link", landingFragment.deepLink)
                fragment.arguments = bundle
                landingFragment.startFragment(fragment)
            }
        }
    }
}
