package com.evdanor.itb.common.utils

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import notification.ioScheduler
import notification.mainScheduler

/**
 * The io-for-work, main-thread-for-result transformers under the names their callers use;
 * the Observable and Single ones are RxSchedulers'.
 */
object RxUtil {
    @JvmStatic
    fun <T> io_main(): ObservableTransformer<T, T> = RxSchedulers.applySchedulers()

    @JvmStatic
    fun <T> single_io_main(): SingleTransformer<T, T> = RxSchedulers.applySingleSchedulers()

    @JvmStatic
    fun <T> completable_io_main(): CompletableTransformer =
        CompletableTransformer { it.subscribeOn(ioScheduler()).observeOn(mainScheduler()) }

    @JvmStatic
    fun <T> observableTransformer(): ObservableTransformer<T, T> = io_main()

    @JvmStatic
    fun <T> singleTransformer(): SingleTransformer<T, T> = single_io_main()

    /** The transformer of a save whose end alone is reported. */
    @JvmStatic
    fun resultTransformer(): CompletableTransformer = completable_io_main<Unit>()
}
