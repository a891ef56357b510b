package kotlinx.serialization.internal

import app.profile.ApiCallback2
import com.evdanor.itb.common.exception.ApiException
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * The app's own observer, which the tree places in this library package: it hands the end of a stored
 * change (kind 14, a Completable) to an [ApiCallback2]: onStart when subscribed, onSuccess with no
 * answer once it completes, onFailure with the error (as an ApiException), then onFinish.
 */
class MultiRoleHandler(private val callback: ApiCallback2<Any>, val kind: Int) : CompletableObserver {
    override fun onSubscribe(d: Disposable) = callback.onStart()

    override fun onComplete() {
        callback.onSuccess("", Unit)
        callback.onFinish()
    }

    override fun onError(e: Throwable) {
        callback.onFailure(e as? ApiException ?: ApiException(0, e.message.orEmpty()))
        callback.onFinish()
    }
}
