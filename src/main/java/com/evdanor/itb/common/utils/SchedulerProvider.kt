package com.evdanor.itb.common.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers Rx chains subscribe and observe on: I/O work and the main thread.
 */
class SchedulerProvider private constructor() {
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    companion object {
        private val instance = SchedulerProvider()

        @JvmStatic
        fun getInstance(): SchedulerProvider = instance
    }
}
