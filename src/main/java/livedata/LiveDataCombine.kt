package livedata

import androidx.lifecycle.LiveData

/** [combine] of this source's and [other]'s latest values once each has emitted, then on every change of either. */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, combine: (A, B) -> R): LiveData<R> = zipLiveData(this, other, combine)
