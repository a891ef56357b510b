/*
 * Looks up a dependency in the Koin scope of a WeightLossPlanFragment each time it is invoked,
 * with kind choosing the type: 0 gives AppPreferences, 1 gives AnalyticsDispatcher and any other
 * value gives UserRepository.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.common.utils.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.evdanor.itb.business.repository.UserRepository

class FragmentKoinProvider(
    private val fragment: WeightLossPlanFragment,
    private val kind: Int,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        when (kind) {
            // A null qualifier and null parameters select the unnamed default definition, and Koin
            // throws if no matching definition exists.
            0 -> return fragment.getKoinScope().get(
                AppPreferences::class,
                null,
                null
            )

            1 -> return fragment.getKoinScope().get(
                AnalyticsDispatcher::class,
                null,
                null
            )

            else -> return fragment.getKoinScope().get(
                UserRepository::class,
                null,
                null
            )
        }
    }
}
