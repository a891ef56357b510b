/*
 * Forwards every click, with the clicked view, to the ShareFragmentCallback; both kind branches do
 * the same thing.
 */
package com.evdanor.itb.business.ui.community

import android.view.View

class FunctionClickListener2(
    private val callback: ShareFragmentCallback,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> callback.invoke(v)
            else -> callback.invoke(v)
        }
    }
}
