package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Resource

/** Ready-made LiveData results for calls that end before any work starts. */
object LiveDataResults {
    /** A LiveData that already holds an error result with this message. */
    fun <T> error(message: String): LiveData<Resource<T>> = MutableLiveData(Resource.error(message, null))
}
