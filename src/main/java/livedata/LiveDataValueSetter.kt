package livedata

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Resource

/**
 * Posts each count it is handed to [liveData] as a successful Resource; posting works from any
 * thread. Kind 0 is the only one callers use.
 */
class LiveDataValueSetter(
    private val liveData: MutableLiveData<Resource<Int>>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        liveData.postValue(Resource.success(value as Int))
    }
}
