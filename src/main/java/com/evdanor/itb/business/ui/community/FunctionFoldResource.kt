package com.evdanor.itb.business.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Resource

/**
 * The other branch of a resource's fold (UserProfileViewModelCallback 2): a resource that holds no loaded value goes
 * on as a live data of its status and message, with no data, so the profile's meal-plan row hears the user's error.
 */
class FunctionFoldResource(private val kind: Int) : (Resource<*>) -> LiveData<*> {
    override fun invoke(resource: Resource<*>): LiveData<*> =
        MutableLiveData(Resource<Any?>(resource.status, null, resource.message))
}
