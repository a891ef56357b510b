package observers

import com.evdanor.itb.common.exception.ErrorHandler
import callback.ResultCallback
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Hands the end of one piece of work to a [ResultCallback]: onStart when subscribed, onSuccess with
 * no data once it completes, onFailure as ErrorHandler reads the error, then onFinish.
 */
class OneShotObserver<T>(private val callback: ResultCallback<T>) : CompletableObserver {
    override fun onSubscribe(d: Disposable) = callback.onStart()

    override fun onComplete() {
        callback.onSuccess("", null)
        callback.onFinish()
    }

    override fun onError(e: Throwable) {
        callback.onFailure(ErrorHandler.handleException(e))
        callback.onFinish()
    }
}
