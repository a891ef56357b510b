package com.evdanor.itb.business.ui.community

import di.ScopeUtils
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

class SearchGroupsFragmentLambda(
    @JvmField val fragment: SearchGroupsFragment,
    @JvmField val kind: Int,
) : () -> Any {

    /**
     * Kinds 0 and 1 resolve ImageLoader and EventBus from the fragment's Koin scope with no
     * qualifier or parameters. Any other kind returns the fragment itself.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ScopeUtils.getKoinScope(fragment).get(
                    ImageLoader::class,
                    null,
                    null
                )
            }
            1 -> {
                return ScopeUtils.getKoinScope(fragment).get(EventBus::class, null, null)
            }
            else -> {
                return fragment
            }
        }
    }
}
