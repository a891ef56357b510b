/*
 * Defers either an ImageLoader lookup in the fragment's Koin scope or the fragment itself behind a
 * plain function, chosen by mode.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.imageloader.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Supplies either the Koin-provided dependency (mode 0) or the fragment itself.
 */
class FilterFragmentProvider(
    val fragment: FilterFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // The loader is looked up again on every invoke rather than cached, with no qualifier
            // or parameters; any other mode, negatives included, returns the fragment.
            0 -> fragment.getKoinScope().get<ImageLoader>(ImageLoader::class, null, null)
            else -> fragment
        }
    }
}
