/*
 * Exposes RxJava's shared I/O scheduler and Android's main-thread scheduler as top-level functions
 * that Java calls through RxSchedulersKt.
 */
@file:JvmName("RxSchedulersKt")

package notification

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

fun ioScheduler(): Scheduler {
  return Schedulers.io()
}

fun mainScheduler(): Scheduler {
  return AndroidSchedulers.mainThread()
}
