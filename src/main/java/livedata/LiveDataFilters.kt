package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource

/** The users that a loading user LiveData carries, each Resource's data unwrapped; nulls are left out. */
fun LiveData<*>.filterNotNull(): LiveData<User> = MediatorLiveData<User>().also { out ->
    out.addSource(this) { value -> ((value as? Resource<*>)?.data ?: value as? User)?.let { out.value = it as User } }
}
