package com.evdanor.itb.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The same values, each first handed to action. */
fun <T> LiveData<T>.doOnNext(action: (T) -> Unit): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) {
        action(it)
        result.value = it
    }
    return result
}

/** success with the data of a successful resource that holds some, orElse with the resource otherwise. */
inline fun <T, R> Resource<T>.foldLiveData(success: (T) -> R, orElse: (Resource<T>) -> R): R {
    val data = data
    return if (status == Status.SUCCESS && data != null) success(data) else orElse(this)
}

/** Collects the flow in the owner's lifecycle scope, handing each value to action. */
fun <T> Flow<T>.launchAndCollectIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch { collect { action(it) } }

/** The latest values of [a] and [b] through [transform], once both have one; again on each change of either. */
fun <A, B, R> combine(a: LiveData<A>, b: LiveData<B>, transform: (A, B) -> R): LiveData<R> = MediatorLiveData<R>().apply {
    val update = {
        val first = a.value
        val second = b.value
        if (first != null && second != null) value = transform(first, second)
    }
    addSource(a) { update() }
    addSource(b) { update() }
}
