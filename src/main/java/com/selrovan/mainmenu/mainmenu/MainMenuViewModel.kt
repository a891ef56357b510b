/*
 * Holds the menu's shortcut list in a state flow that the screen reads through uiState. The list
 * is computed once at construction and again on every preference change, from the repository's
 * shortcuts and the cached user's pro status and loss plan.
 */
package com.selrovan.mainmenu.mainmenu

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.utils.AppPreferences
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mainmenu.ui.ProStatusRepository
import user.UserProvider

open class MainMenuViewModel(
    val shortcutsRepository: ProStatusRepository,
    val userProvider: UserProvider,
    private val preferences: AppPreferences
) : ViewModel() {

    val mutableUiState = MutableStateFlow(MainMenuViewState(false, emptyList()))
    val uiState: StateFlow<MainMenuViewState> = mutableUiState

    init {
        viewModelScope.launch {
            UserProObserver(this@MainMenuViewModel).observe()
        }

        preferences.registerOnSharedPreferenceChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
                updateShortcuts()
            },
        )
        // The listener fires only on later changes, so the first list is built here directly.
        updateShortcuts()
    }

    /**
     * A pro user with non-null repository shortcuts gets them, minus ZeroBites when the plan
     * reports hasZeroBites false; a null plan leaves the list as it is. Otherwise a fixed
     * five-item list is used, with ZeroBites in place of BarcodeScanner when the plan has it, e.g.
     * a non-pro user with zero bites gets Notes, Calculator, ZeroBites, CreateRecipe,
     * VoiceTracking.
     */
    fun updateShortcuts() {
        val shortcuts = shortcutsRepository.shortcuts?.takeIf {
            userProvider.getCachedUser()?.isPro == true
        }?.let {
            if (userProvider.getCachedUser()?.lossPlan?.hasZeroBites() == false) {
                it.filterNot { item -> item == ShortcutItem.ZeroBites }
            } else {
                it
            }
        } ?: when {
            userProvider.getCachedUser()?.lossPlan?.hasZeroBites() == true -> {
                listOf(
                    ShortcutItem.Notes,
                    ShortcutItem.Calculator,
                    ShortcutItem.ZeroBites,
                    ShortcutItem.CreateRecipe,
                    ShortcutItem.VoiceTracking,
                )
            }
            else -> listOf(
                ShortcutItem.Notes,
                ShortcutItem.Calculator,
                ShortcutItem.BarcodeScanner,
                ShortcutItem.CreateRecipe,
                ShortcutItem.VoiceTracking,
            )
        }

        // copy leaves the other field of the state unchanged.
        mutableUiState.value = mutableUiState.value.copy(shortcuts = shortcuts)
    }
}
