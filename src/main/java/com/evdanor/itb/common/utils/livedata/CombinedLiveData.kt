/*
 * Merges two LiveData sources. Each update from either one stores that value and emits combine of
 * both latest values, so combine sees null for a source that has not emitted yet.
 */
package com.evdanor.itb.common.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A simplified combineLatest except it always emits on any source change.
 */
class CombinedLiveData<T1, T2, S>(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    private val combine: (data1: T1?, data2: T2?) -> S?
) : MediatorLiveData<S>() {

    private var latest1: T1? = null
    private var latest2: T2? = null

    init {
        super.addSource(source1) {
            latest1 = it
            value = combine(latest1, latest2)
        }

        super.addSource(source2) {
            latest2 = it
            value = combine(latest1, latest2)
        }
    }

    /**
     * Sources register through super in init; later calls here throw, keeping the pair fixed.
     */
    override fun <T> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }
}
