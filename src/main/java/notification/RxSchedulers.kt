package notification

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The schedulers that injected helpers run on; callers read the main-thread one.
 */
class RxSchedulers {
    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
