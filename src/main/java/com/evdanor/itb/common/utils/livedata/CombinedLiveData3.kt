package com.evdanor.itb.common.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A simplified combineLatest except it always emits on any source change.
 */
class CombinedLiveData3<T1, T2, T3, S>(
    source1: LiveData<T1>,
    source2: MediatorLiveData<T2>,
    source3: LiveData<T3>,
    private val combine: (T1?, T2?, T3?) -> Any?
) : MediatorLiveData<S>() {

    private var latest1: T1? = null
    private var latest2: T2? = null
    private var latest3: T3? = null

    /**
     * Every change emits, passing null for sources that have not emitted yet.
     */
    init {
        super.addSource(source1) {
            latest1 = it
            // combine is called with the three latest values; its result is cast unchecked to S.
            value = combine(latest1, latest2, latest3) as S?
        }

        super.addSource(source2) {
            latest2 = it
            value = combine(latest1, latest2, latest3) as S?
        }

        super.addSource(source3) {
            latest3 = it
            value = combine(latest1, latest2, latest3) as S?
        }
    }

    /**
     * Sources are fixed at construction; adding or removing throws.
     */
    override fun <T> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }
}
