/*
 * Builds UpgradeProFragment instances with their arguments in a Bundle, so the values survive
 * fragment recreation by the system.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.os.Bundle

object UpgradeProFragmentFactory {
    fun createWithDisplayMode(
        source: String?,
        featureDisplayMode: UpgradeProFragment.FeatureDisplayMode
    ): UpgradeProFragment {
        // Display-mode entry point with no product ID and not from signup.
        return create(null, source, false, featureDisplayMode)
    }

    fun create(
        productId: String?,
        source: String?,
        fromSignup: Boolean,
        featureDisplayMode: UpgradeProFragment.FeatureDisplayMode
    ): UpgradeProFragment {
        val fragment = UpgradeProFragment()
        val args = Bundle()
            .apply {
                putString("productId", productId)
                putString("source", source)
                putBoolean("fromSignup", fromSignup)
                // This key matches the one UpgradeProCallback uses to return the display mode in
                // its result bundle.
                putParcelable("key-feature-highlight", featureDisplayMode)
            }
        fragment.arguments = args
        return fragment
    }
}
