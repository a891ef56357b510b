/*
 * A callback that posts to a MutableLiveData, where the mode fixed at construction decides whether
 * each call posts a loading marker, the raw value, a success wrapper or an error resource.
 * postValue may be called from any thread and delivers on the main thread, where only the latest
 * pending value reaches observers.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Resource
import app.extensions.handleErrorWithLogging
import app.extensions.toErrorResource
import di.Logger2

class LiveDataPoster(
    private val target: MutableLiveData<Any?>,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                target.postValue(Resource.loading(null))
            }
            1 -> target.postValue(param)
            2 -> {
                target.postValue(Resource.loading(null))
            }
            3 -> target.postValue(Resource.success(param))
            // Modes 4, 7 and 9 and the fallback cast the argument to Throwable, so any other
            // argument throws ClassCastException.
            4 -> target.postValue((param as Throwable).toErrorResource)
            5 -> target.postValue(Resource.success(param))
            6 -> target.postValue(param)
            7 -> {
                val error = param as Throwable
                Logger2.logThrowable(error)
                Logger2.logMessage("Observable.transformToSingleLiveResource")
                val resource = handleErrorWithLogging<Any?>(error)
                target.postValue(resource)
            }
            8 -> {
                target.postValue(Resource.loading(Unit))
            }
            9 -> {
                val error = param as Throwable
                Logger2.logThrowable(error)
                Logger2.logMessage("Completable.transformToSingleLiveResource")
                val resource = handleErrorWithLogging<Any?>(error)
                target.postValue(resource)
            }
            10 -> {
                target.postValue(Resource.loading(null))
            }
            11 -> target.postValue(Resource.success(param))
            else -> {
                val error = param as Throwable
                // The message falls back from the localized message to the plain message to an
                // empty string, and the code is always 400.
                val localizedMessage = error.localizedMessage ?: error.message ?: ""
                target.postValue(Resource.error(400, localizedMessage, null))
            }
        }
    }
}
