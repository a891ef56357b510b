package livedata

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

/** Posts each value it is given into [target] (from any thread). */
class LiveDataConsumer<T>(private val target: MutableLiveData<T>) : Consumer<T> {
    override fun accept(value: T) {
        target.postValue(value)
    }
}
