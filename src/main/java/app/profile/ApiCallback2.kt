package app.profile

import com.evdanor.itb.common.exception.ApiException

/**
 * Callback of one API request: onSuccess with the server's message and the answer, onFailure with
 * the error; the base failure handling logs it. onStart runs before the request, onFinish follows either, once the request ends.
 */
abstract class ApiCallback2<T> {
    abstract fun onSuccess(message: String, data: T)

    open fun onFailure(e: ApiException) {
        di.Logger2.i("ApiCallback2", "request failed: ${e.errorCode} ${e.errorMessage}")
    }

    open fun onStart() {}

    open fun onFinish() {}
}
