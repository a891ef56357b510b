/*
 * Adjusts the options menu before it is shown: it tints the first two icons and hides export when
 * there are no entries.
 */
package com.evdanor.itb.business.ui.progress

import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R

class PrepareMenuFunction(
    private val fragment: ProgressWeightFragment
) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        // A detached fragment has no context, and requireContext below would throw.
        if (fragment.context == null) {
            return
        }

        // Assumes the menu has at least one item, because getItem(0) throws on an empty menu.
        val exportItem = menu.getItem(0)
        exportItem.icon?.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.calorie_command_2))

        if (menu.size() > 1) {
            val addItem = menu.getItem(1)
            addItem.icon?.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.calorie_command_2))
        }
        // Export is shown only when the view model currently holds entries.
        val isVisible = fragment.viewModel.entriesView.value.isNotEmpty()
        val item: MenuItem? = menu.findItem(R.id.export)
        item?.isVisible = isVisible
    }
}
