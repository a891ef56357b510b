package com.evdanor.itb.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.observableToLoadingLiveData
import app.extensions.observeIntoNewLiveData
import app.extensions.singleToLoadingLiveData
import com.evdanor.itb.common.entities.Resource
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/** The view models' short forms of the Rx-to-LiveData steps in app.extensions (loading, then each result). */
fun <T : Any> Observable<T>.liveData(): LiveData<Resource<T>> = observableToLoadingLiveData(BackpressureStrategy.LATEST)

fun <T : Any> Single<T>.liveData(): LiveData<Resource<T>> = singleToLoadingLiveData()

/** Subscribed at once, its subscription held by [disposables]. */
fun <T> Observable<T>.liveData(disposables: CompositeDisposable): LiveData<Resource<T>> = observeIntoNewLiveData(disposables)

/** A LiveData that follows this one while observed, and that its holder may also post into. */
fun <T> LiveData<T>.readOnly(): MutableLiveData<T> = MediatorLiveData<T>().apply { addSource(this@readOnly) { value = it } }

/** The data of each resource that carries some. */
fun <T> LiveData<Resource<T>>.dataOnly(): LiveData<T> =
    MediatorLiveData<T>().apply { addSource(this@dataOnly) { resource -> resource?.data?.let { value = it } } }
