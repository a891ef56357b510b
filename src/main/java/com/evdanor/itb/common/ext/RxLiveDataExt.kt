package com.evdanor.itb.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/** The stream's latest value for an observer's lifetime: subscribed while observed, an error ends it. */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(toFlowable(BackpressureStrategy.LATEST))

/** The stream's values, kept by [strategy] while the observer lags; an error ends it. */
fun <T : Any> Observable<T>.toLiveData(strategy: BackpressureStrategy): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(toFlowable(strategy))

/** The stream's work on the io scheduler, its answers on the main thread. */
fun <T : Any> Observable<T>.io(): Observable<T> = compose(com.evdanor.itb.common.utils.RxSchedulers.applySchedulers())

/** True once the work completes; a failure goes to errorHandler and leaves the LiveData unset. */
fun Completable.toCompletionLiveData(errorHandler: Consumer<Throwable>): LiveData<Boolean> =
    toSingleDefault(true).toFlowable().doOnError(errorHandler).onErrorResumeNext(Flowable.empty()).let { LiveDataReactiveStreams.fromPublisher(it) }

/** The Single's result; a failure goes to errorHandler and leaves the LiveData unset. */
fun <T : Any> Single<T>.toResultLiveData(errorHandler: Consumer<Throwable>): LiveData<T> =
    toFlowable().doOnError(errorHandler).onErrorResumeNext(Flowable.empty()).let { LiveDataReactiveStreams.fromPublisher(it) }
