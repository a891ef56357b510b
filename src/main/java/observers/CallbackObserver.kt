package observers

import com.evdanor.itb.common.exception.ErrorHandler
import callback.ResultCallback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands a request's answers to a [ResultCallback]: onStart when subscribed, each value to onSuccess,
 * an error to onFailure as ErrorHandler reads it, and onFinish once the request ends either way.
 */
class CallbackObserver<T : Any>(private val callback: ResultCallback<T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) = callback.onStart()

    override fun onNext(t: T) = callback.onSuccess("", t)

    override fun onError(e: Throwable) {
        callback.onFailure(ErrorHandler.handleException(e))
        callback.onFinish()
    }

    override fun onComplete() = callback.onFinish()
}
