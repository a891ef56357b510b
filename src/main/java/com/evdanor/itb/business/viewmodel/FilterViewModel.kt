package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource

@StabilityInferred(parameters = 0)
class FilterViewModel(
    val communityRepository: CommunityRepository,
) : BaseViewModel() {
    val resultLiveData = MutableLiveData<Resource<List<Group>>>()
    /**
     * Changing this list does not notify resultLiveData observers. It is the repository's, so the feed's request
     * reads it (MainFeedViewModel.loadFeed).
     */
    val selectedFilters: ArrayList<Any?> = communityRepository.feedFilters

    /** The user's groups as loaded, for the list. */
    fun handleGroups(groups: List<Group>): List<Group> = groups

    /** null drops the selected group (one group filters at a time); a group is selected, or dropped if it was. */
    fun toggleFilterGroup(group: Group?) {
        if (group == null) selectedFilters.removeAll { it is Group } else toggle(group)
    }

    fun toggleFilterCategory(category: String) = toggle(category)

    fun toggleFilterUser(user: CommunityUser) = toggle(user)

    private fun toggle(item: Any) {
        if (!selectedFilters.remove(item)) selectedFilters.add(item)
    }
}
