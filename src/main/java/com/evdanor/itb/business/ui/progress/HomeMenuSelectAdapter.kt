/*
 * Adapts menu callbacks by forwarding each selected item to handleMenuItem.
 */
package com.evdanor.itb.business.ui.progress

import android.view.MenuItem

class HomeMenuSelectAdapter(
    private val receiver: HomeProgressFragment
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) = receiver.handleMenuItem(item)
}
