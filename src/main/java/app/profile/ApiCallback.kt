package app.profile

import com.evdanor.itb.common.exception.ApiException

/**
 * Callback of one piece of work: onSuccess with a message and the answer, onFailure with the error (the base logs
 * it), onFinish once either has run.
 */
abstract class ApiCallback<T> {
    abstract fun onSuccess(message: String?, data: T)

    open fun onFailure(e: ApiException) {
        di.Logger2.i("ApiCallback", "request failed: ${e.errorCode} ${e.errorMessage}")
    }

    open fun onFinish() {}
}
