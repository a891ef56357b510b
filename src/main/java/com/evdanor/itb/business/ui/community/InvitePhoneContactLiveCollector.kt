/*
 * Feeds each UI state from the invite fragment's view model to updateUi while the fragment's view
 * is at least STARTED.
 */
package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Reading viewLifecycleOwner requires the fragment's view to exist, and collection then follows
 * the view's lifecycle, not the fragment's.
 */
suspend fun InvitePhoneContactLiveCollector(thisRef: Fragment, fragment: InvitePhoneContactFragment) = thisRef.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
    fragment.viewModel.uiState.collect { value: UiState ->
        fragment.updateUi(uiState = value)
    }
}
