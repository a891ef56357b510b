package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.base.BaseViewModel

@StabilityInferred(parameters = 0)
class FilterViewModel(
    val communityRepository: CommunityRepository,
) : BaseViewModel() {
    val resultLiveData = MutableLiveData<List<*>?>()
    /**
     * Changing this list does not notify resultLiveData observers.
     */
    val selectedFilters = ArrayList<Any?>()
}
