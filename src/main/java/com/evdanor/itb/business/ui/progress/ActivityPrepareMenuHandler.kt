/*
 * Prepares the activity progress options menu before display: tints the first one or two item
 * icons with one color and shows the export item only when the view model holds entries.
 */
package com.evdanor.itb.business.ui.progress

import android.view.Menu
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R

internal class ActivityPrepareMenuHandler(private val fragment: ProgressActivityFragment) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        menu.apply {
            getItem(0).icon?.apply {
                setTint(ContextCompat.getColor(fragment.requireContext(), R.color.calorie_command_2))
            }
            // The size check keeps getItem(1) from failing on a one-item menu.
            if (size() > 1) {
                getItem(1).icon?.apply {
                    setTint(ContextCompat.getColor(fragment.requireContext(), R.color.calorie_command_2))
                }
            }
            val hasEntries = fragment.viewModel.entriesView.value.isNotEmpty()
            findItem(R.id.export)?.setVisible(hasEntries)
        }

    }
}
