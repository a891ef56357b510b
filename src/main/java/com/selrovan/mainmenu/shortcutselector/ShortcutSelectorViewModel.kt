/*
 * Holds the shortcut selector's state: the active shortcuts, the remaining ones that could be
 * added, and whether more may be added under a limit of five. On creation it takes the
 * repository's saved list or a default five, includes or drops ZeroBites according to the cached
 * user's loss plan, and then derives the available list. ShortcutActionHandler writes new states
 * into stateFlow and then calls updateAvailableShortcuts or saveShortcuts.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.lifecycle.ViewModel
import app.analytics2.EventBus2
import com.evdanor.itb.common.utils.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import app.shortcut.CustomizationSet
import mainmenu.ui.ProStatusRepository
import user.UserProvider

class ShortcutSelectorViewModel(
    private val shortcutsRepository: ProStatusRepository,
    private val userProvider: UserProvider,
    private val resourceFetcher: AnalyticsTracker
    ) : ViewModel() {

    /**
     * This starting value is always overwritten by init.
     */
    val stateFlow = MutableStateFlow(
        ShortcutSelectorViewState(
            activeShortcuts = listOf(
                ShortcutItem.Notes,
                ShortcutItem.Calculator,
                ShortcutItem.ZeroBites,
                ShortcutItem.CreateRecipe,
                ShortcutItem.VoiceTracking
            ),
            inactiveShortcuts = emptyList(),
            canAddShortcuts = false
        )
    )
    /**
     * uiState is the same mutable object as stateFlow, not a read-only view, so writes through
     * either name are shared.
     */
    val uiState: MutableStateFlow<ShortcutSelectorViewState> = stateFlow

    init {
        val activeItems = shortcutsRepository.shortcuts
        if(activeItems!=null) {
            // ZeroBites is removed only when a cached user and plan exist and report false. A null
            // user or plan keeps the saved list unchanged.
            if(userProvider.getCachedUser()?.lossPlan?.hasZeroBites()==false) {
                uiState.value = uiState.value.copy(activeShortcuts = activeItems.filterNot { it == ShortcutItem.ZeroBites })
            } else {
                uiState.value = uiState.value.copy(activeShortcuts = activeItems)
            }
        } else {
            // A null user or plan yields null here and falls through to the default that uses
            // BarcodeScanner instead of ZeroBites.
            if(userProvider.getCachedUser()?.lossPlan?.hasZeroBites()==true) {
                uiState.value = uiState.value.copy(
                    activeShortcuts = listOf(
                        ShortcutItem.Notes,
                        ShortcutItem.Calculator,
                        ShortcutItem.ZeroBites,
                        ShortcutItem.CreateRecipe,
                        ShortcutItem.VoiceTracking
                    )
                )
            } else  {
                uiState.value = uiState.value.copy(
                    activeShortcuts = listOf(
                        ShortcutItem.Notes,
                        ShortcutItem.Calculator,
                        ShortcutItem.BarcodeScanner,
                        ShortcutItem.CreateRecipe,
                        ShortcutItem.VoiceTracking
                    )
                )
            }
        }
        // For example, a saved list of 3 gives true, and either default of 5 gives false.
        uiState.value = uiState.value.copy(canAddShortcuts = if ( uiState.value.activeShortcuts.size >= 5) false else true)
        // Must run after activeShortcuts is final, because the available list excludes whatever is
        // active.
        updateAvailableShortcuts()
    }

    fun updateAvailableShortcuts() {
        val allShortcuts = listOf(
            ShortcutItem.Notes,
            ShortcutItem.Calculator,
            ShortcutItem.ZeroBites,
            ShortcutItem.VoiceTracking,
            ShortcutItem.Activity,
            ShortcutItem.Snacks,
            ShortcutItem.Beers,
            ShortcutItem.BarcodeScanner,
            ShortcutItem.MyFood,
            ShortcutItem.MyFavorites,
            ShortcutItem.MyRecipes,
            ShortcutItem.CreateFood,
            ShortcutItem.CreateRecipe,
            ShortcutItem.MyGroups,
            ShortcutItem.CommunityNotifications,
            ShortcutItem.PostInCommunity
        )

        // Keeps allShortcuts' order, minus the active items.
        val tmpAvailableShortcuts = allShortcuts.filterNot { shortcut ->
            stateFlow.value.activeShortcuts.contains(shortcut)
        }

        // As in init, ZeroBites is hidden only on an explicit false.
        if(userProvider.getCachedUser()?.lossPlan?.hasZeroBites()==false) {
            stateFlow.value = stateFlow.value.copy(inactiveShortcuts = tmpAvailableShortcuts.filterNot { it == ShortcutItem.ZeroBites })
        } else {
            stateFlow.value = stateFlow.value.copy(inactiveShortcuts = tmpAvailableShortcuts)
        }
    }

    fun saveShortcuts() {
        // The event carries each active shortcut's title, resolved through
        // resourceFetcher.getString, plus the count, and it is dispatched before the repository
        // write.
        EventBus2.dispatch(CustomizationSet(
            stateFlow.value.activeShortcuts.map { resourceFetcher.getString(it.title) },
            stateFlow.value.activeShortcuts.size)
        )
        val savedShortcuts = stateFlow.value.activeShortcuts
        shortcutsRepository.saveShortcuts(savedShortcuts)
    }
}
