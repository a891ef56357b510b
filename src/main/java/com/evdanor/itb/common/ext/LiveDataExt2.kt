@file:JvmName("LiveDataExtKt2")

package com.evdanor.itb.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The Single's result as a Resource: loading at once, then success with the value or error with the
 * failure's message. The subscription joins [disposables], so it ends with their owner.
 */
fun <T : Any> toResourceLiveData(single: Single<T>, disposables: CompositeDisposable): LiveData<Resource<T>> {
    val liveData = MutableLiveData<Resource<T>>(Resource.loading(null))
    disposables.add(single.subscribe({ liveData.postValue(Resource.success(it)) }, { liveData.postValue(Resource.error(it.message, null)) }))
    return liveData
}
