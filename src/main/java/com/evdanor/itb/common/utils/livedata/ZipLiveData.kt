/*
 * Combines two LiveData sources but stays silent until both have emitted. From then on, any update
 * from either one re-emits combine of the two latest values. Sources are fixed at construction.
 */
package com.evdanor.itb.common.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.codeless.State
import app.livedata.observers.Pending
import app.livedata.observers.SetValue

/**
 * Like combineLatest, except it only emits once every source holds a value, passing both through [combine].
 */
internal class ZipLiveData<T1, T2, S>(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    private val combine: (data1: T1?, data2: T2?) -> S?
) : MediatorLiveData<S>() {

    /**
     * Pending means no emission yet, unlike a null emission, which becomes SetValue(null).
     */
    private var first: State<T1?> = Pending()
    private var second: State<T2?> = Pending()

    init {
        super.addSource(source1) {
            first = SetValue(it)
            emitIfReady()
        }

        super.addSource(source2) {
            second = SetValue(it)
            emitIfReady()
        }
    }

    private fun emitIfReady() {
        val data1 = first
        val data2 = second
        // E.g. source1 emits 1: no output; source2 emits 2: combine(1, 2); source1 emits 3:
        // combine(3, 2).
        if (data1 is SetValue && data2 is SetValue) {
            value = combine(data1.value as T1?, data2.value as T2?)
        }
    }

    override fun <T> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }
}
