/*
 * Prepares the food progress options menu: tints the first one or two item icons and shows the
 * export item only when the view model has entries.
 */
package com.evdanor.itb.business.ui.progress

import android.view.Menu
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R

internal class FoodPrepareMenuHandler(private val fragment: ProgressFoodFragment) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        menu.apply {
            getItem(0).icon?.apply {
                setTint(ContextCompat.getColor(fragment.requireContext(), R.color.calorie_command_2))
            }
            if (size() > 1) {
                getItem(1).icon?.apply {
                    setTint(ContextCompat.getColor(fragment.requireContext(), R.color.calorie_command_2))
                }
            }
        }
        menu.run {
            // Only the current value is read, so visibility changes only when the menu is prepared
            // again.
            val hasEntries = fragment.viewModel.entriesView.value.isNotEmpty()
            findItem(R.id.export)?.setVisible(hasEntries)
        }
    }
}
