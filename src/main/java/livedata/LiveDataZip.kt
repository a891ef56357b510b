package livedata

import androidx.lifecycle.LiveData
import com.evdanor.itb.common.utils.livedata.ZipLiveData

/** Emits [combine] of both sources' latest values once each has emitted, then on every change of either. */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> zipLiveData(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> R): LiveData<R> =
    ZipLiveData(first, second) { a, b -> combine(a as A, b as B) }
