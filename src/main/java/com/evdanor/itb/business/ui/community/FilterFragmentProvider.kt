package com.evdanor.itb.business.ui.community

import dependency.FilterDependency
import org.koin.android.ext.android.getKoinScope

/**
 * Supplies either the Koin-provided dependency (mode 0) or the fragment itself.
 */
class FilterFragmentProvider(
    private val fragment: FilterFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // Mode 0 resolves FilterDependency from the fragment's Koin scope with no qualifier or
            // parameters.
            0 -> fragment.getKoinScope().get<FilterDependency>(FilterDependency::class, null, null)
            else -> fragment
        }
    }
}
