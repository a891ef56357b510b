/*
 * Supplies one value per call, chosen by type: 0 gives the host activity, 1 an ImageLoader from
 * the fragment's Koin scope, and any other type the fragment itself.
 */
package com.evdanor.itb.business.ui.onboarding

import org.koin.android.ext.android.getKoinScope
import app.imageloader.ImageLoader

class OnboardingGroupsProvider(
    val fragment: OnboardingSuggestedGroupsFragment,
    private val type: Int
) : () -> Any? {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any {
        // type selects which value this provider supplies
        return when (type) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            0 -> fragment.requireActivity()
            1 -> fragment.getKoinScope().get(ImageLoader::class, null, null)
            else -> fragment
        }
    }
}
