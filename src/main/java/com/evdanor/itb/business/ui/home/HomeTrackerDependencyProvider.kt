/*
 * Supplies one dependency per index from the host fragment's Koin scope: 0 gives the ImageLoader,
 * 1 AppPreferences, 2 the AnalyticsDispatcher and 3 the ApplicationHolder, and any other index
 * returns the fragment itself. The result is untyped, so callers must cast it to the type their
 * index selects.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.AnalyticsDispatcher
import notification.ApplicationHolder
import com.evdanor.itb.common.utils.AppPreferences
import org.koin.android.ext.android.getKoinScope
import app.imageloader.ImageLoader

class HomeTrackerDependencyProvider(
    val fragment: HomeTrackerScrollFragment,
    val index: Int,
) : () -> Any? {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (index) {
            // Each lookup uses no qualifier and no parameters, so it resolves the scope's default
            // definition for that class.
            0 -> fragment.getKoinScope()
                .get(ImageLoader::class, null, null)

            1 -> fragment.getKoinScope()
                .get(AppPreferences::class, null, null)
            2 -> fragment.getKoinScope()
                .get(AnalyticsDispatcher::class, null, null)
            3 -> fragment.getKoinScope()
                .get(ApplicationHolder::class, null, null)
            else -> fragment
        }

    }
}
