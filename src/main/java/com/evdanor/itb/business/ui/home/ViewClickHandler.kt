package com.evdanor.itb.business.ui.home

import app.analytics2.EventBus2
import app.analytics2.SettingsLearnMoreQuabetroCareTapped
import android.net.Uri
import android.view.View
import com.evdanor.itb.widget.GLPWebViewFragment
import app.codeless.AppUtils

/**
 * One listener shared by several views. kin picks the branch and fixes which types targt, payl and
 * fragm must hold. A mismatch throws ClassCastException on click.
 */
class ViewClickHandler private constructor(
    private val targt: Any?,
    private val payl: Any?,
    private val fragm: Any?,
    private val kin: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kin) {
            0 -> {
                val text = payl as String
                val fragment = fragm as HomeSettingFragment
                val uri = targt as Uri
                // Same link without its query parameters
                val finalLink = Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .path(uri.path)
                    .fragment(uri.fragment)
                    .build()
                EventBus2.dispatchAll(SettingsLearnMoreQuabetroCareTapped(text, finalLink.toString()))
                with(AppUtils) {
                    fragment.startFragment(GLPWebViewFragment.newInstance(uri.toString(), true))
                }
            }
            else -> error("No ViewClickHandler body for kind $kin (ViewClickHandlerRest.kt)")
        }
    }

    /**
     * Takes kin as the second argument and reorders it for the primary constructor.
     */
    constructor(targt: Any?, kin: Int, payl: Any?, fragm: Any?) : this(targt, payl, fragm, kin)
}
