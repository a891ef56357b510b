package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Helpers that join LiveData sources. */
object ComponentExtensions {
    /** Emits [combine] of both latest values once each source has emitted, and again on each later change. */
    @JvmStatic
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        var a: A? = null
        var b: B? = null
        var hasA = false
        var hasB = false
        result.addSource(first) { a = it; hasA = true; if (hasB) result.value = combine(it, b as B) }
        result.addSource(second) { b = it; hasB = true; if (hasA) result.value = combine(a as A, it) }
        return result
    }
}
