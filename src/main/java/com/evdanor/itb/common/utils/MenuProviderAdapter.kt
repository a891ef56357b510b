/*
 * Connects MenuProvider callbacks to MenuHandler and two lambdas. The menu is inflated from the
 * handler's menuResId, preparation goes to prepareMenuAction, and each item click goes to
 * menuSelectedAction.
 */
package com.evdanor.itb.common.utils

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

class MenuProviderAdapter(

    private val prepareMenuAction: (Menu) -> Unit,
    private val menuHandler: MenuHandler,
    private val menuSelectedAction: (MenuItem) -> Unit

) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val resId = menuHandler.menuResId
        menuInflater.inflate(resId, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        return prepareMenuAction.invoke(menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        menuSelectedAction.invoke(menuItem)
        // Returning true marks every item as handled, so the click is not passed on to other
        // handlers.
        return true
    }

}
