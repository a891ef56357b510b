package kotlinx.coroutines.rx2

import app.profile.ApiCallback2
import com.evdanor.itb.common.exception.ApiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands a request's answer to an [ApiCallback2]: each value to onSuccess; an error that is no
 * ApiException reaches onFailure as one with code 0 and the error's message; onFinish when it ends either way.
 */
class ApiSingleObserver<T : Any>(private val callback: ApiCallback2<T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = callback.onSuccess("", t)

    override fun onError(e: Throwable) {
        callback.onFailure(e as? ApiException ?: ApiException(0, e.message.orEmpty()))
        callback.onFinish()
    }

    override fun onComplete() = callback.onFinish()
}
