package notification

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers that injected helpers run on: the main thread, timers, and background work.
 */
class RxSchedulers {
    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun timerScheduler(): Scheduler = Schedulers.computation()

    fun workScheduler(): Scheduler = Schedulers.io()
}
