package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.map
import io.reactivex.Single
import java.util.Optional

/** LiveData views of Rx streams. */
object LiveDataUtils {
    /** The single's value once it arrives; a single that fails (a query with no row) gives null. */
    @JvmStatic
    fun <T : Any> toLiveData(single: Single<T>): LiveData<T?> =
        LiveDataReactiveStreams.fromPublisher(
            single.map { Optional.of(it) }.onErrorReturnItem(Optional.empty()).toFlowable()
        ).map { it.orElse(null) }
}

/** A LiveData that passes on each value of [source] while it is observed. */
fun <T> observeLiveData(source: LiveData<T>): LiveData<T> =
    androidx.lifecycle.MediatorLiveData<T>().apply { addSource(source) { value = it } }
