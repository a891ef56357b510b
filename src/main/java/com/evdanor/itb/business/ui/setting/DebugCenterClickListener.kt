/*
 * Handles clicks in DebugCenterFragment by mode: 0 calls l0() on the fragment, and any other value
 * passes its context and a new DebugCenterCallback to openWith.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View

internal class DebugCenterClickListener(
    private val fragment: DebugCenterFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.l0()
            }

            else -> {
                // requireContext throws if the fragment is not attached.
                val context = fragment.requireContext()
                fragment.openWith(context, DebugCenterCallback())
            }
        }
    }
}
