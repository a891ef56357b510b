package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.SourceHolder
import com.evdanor.itb.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import com.evdanor.itb.business.repository.UserRepository
import java.util.LinkedHashSet

/**
 * Holds the grouped phone contacts, the permission and sync flags, and the search used to filter
 * them.
 */
class InvitePhoneContactViewModel(
    private val readContactRepository: SourceHolder,
    private val userRepository: UserRepository
) : BaseViewModel() {
    val permissionGranted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val syncing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val contacts: MutableStateFlow<Map<String, List<SelectableContact>>> = MutableStateFlow(emptyMap())
    /**
     * Debounced by 300 ms below, so groupedContacts trails typing.
     */
    private val searchQuery = MutableStateFlow("")
    var lastSyncTime = 0L

    // Contacts narrowed down by the debounced search query
    val groupedContacts: StateFlow<Map<String, List<SelectableContact>>> =
        combine(
            searchQuery.debounce(300).distinctUntilChanged(),
            contacts
        ) { query, groups ->
            if (query.isEmpty()) {
                // An empty query shows every group unchanged.
                groups
            } else {
                // Case-insensitive substring match on identityKey; groups left with no matches are
                // removed.
                groups
                    .mapValues { (_, items) ->
                        items.filter { it.contact.identityKey.contains(query, ignoreCase = true) }
                    }
                    .filterValues { it.isNotEmpty() }
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyMap(),
            )

    /**
     * Reads the filtered groups, so selected contacts hidden by the current query are left out;
     * LinkedHashSet keeps group order and drops duplicate keys.
     */
    fun getSelectedIdentityKeys(): LinkedHashSet<String> {
       return groupedContacts.value.values
            .flatMap { it }
            .filter { it.selected.value }
            .map { it.contact.identityKey }
            .toCollection(LinkedHashSet())
    }
}
