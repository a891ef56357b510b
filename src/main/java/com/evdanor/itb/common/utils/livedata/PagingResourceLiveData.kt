/*
 * Passes each Resource list from one source straight through as its own value, and blocks adding
 * or removing sources after construction.
 */
package com.evdanor.itb.common.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.evdanor.itb.common.entities.Resource

class PagingResourceLiveData<T>(
    source: LiveData<Resource<List<T>>>
) : MediatorLiveData<Resource<List<T>>>() {

    private var hasEmitted = false

    init {
        super.addSource(source) { resource ->
            value = resource
            // Flips to true on the first emission and stays true.
            hasEmitted = true
        }
    }

    override fun <T> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }
}
