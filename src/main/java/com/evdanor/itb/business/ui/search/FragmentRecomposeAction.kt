/*
 * Holds a search fragment and a mode; invoking it composes the fragment's delete-confirmation
 * dialog when mode is 0, otherwise its screen content.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class FragmentRecomposeAction(
    val fragment: SearchFragment,
    val changedFlags: Int,
    val mode: Int
) {
    @Composable
    operator fun invoke(composer: Composer, unused: Int) {
        when (mode) {
            0 -> fragment.DeleteConfirmDialog()
            else -> fragment.ScreenContent()
        }
    }
}
