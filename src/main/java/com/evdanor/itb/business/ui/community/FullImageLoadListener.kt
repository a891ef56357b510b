package com.evdanor.itb.business.ui.community

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible

/**
 * Both callbacks hide the loading indicator. Once the fragment is detached, they return true
 * without touching binding; otherwise they return false.
 */
class FullImageLoadListener(
    private val fragment: FullImageFragment
) : w1.g_2<Drawable> {

    override fun g(resource: Drawable, model: Any, dataSource: e1.a_2): Boolean {
        if (!fragment.isAdded) return true
        fragment.binding.loadingIndicator.isVisible = false
        return false
    }

    override fun b(e: g1.b0_2?, target: x1.g_2<Drawable>): Boolean {
        if (!fragment.isAdded) return true
        fragment.binding.loadingIndicator.isVisible = false
        e?.logRootCauses("FullImageFragment")
        return false
    }
}
