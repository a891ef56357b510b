/*
 * Each instance hands out one value chosen by index. Index 0 resolves a MatisseLauncher and index
 * 1 an AnalyticsDispatcher from the fragment's Koin scope. Any other index returns the fragment
 * itself, so callers must cast the Any? result.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.imageloader.MatisseLauncher

class CreateGroupProvider(
    val fragment: CreateGroupFragment,
    // Selects which value this instance provides
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.getKoinScope().get(MatisseLauncher::class, null, null)
        1 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
        else -> fragment
    }
}
