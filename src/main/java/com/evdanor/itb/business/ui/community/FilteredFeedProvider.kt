package com.evdanor.itb.business.ui.community

import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

class FilteredFeedProvider(
    private val fragment: FilteredFeedFragment,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 0 and 1 resolve a dependency by class for the fragment. Any other kind returns the
     * fragment itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            j0.a_2.j(fragment).b(ImageLoader::class, null, null)
        }

        1 -> {
            j0.a_2.j(fragment).b(EventBus::class, null, null)
        }

        else -> fragment
    }
}
