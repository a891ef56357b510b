/*
 * Each call flips the view model's isSearching flag, so it works as a () -> Unit toggle callback.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.viewmodel.SearchV2ViewModel

internal class ToggleEditModeAction(private val receiver: SearchV2ViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            isSearching.value = !isSearching.value
        }
    }
}
