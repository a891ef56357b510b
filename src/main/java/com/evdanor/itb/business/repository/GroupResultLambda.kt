package com.evdanor.itb.business.repository

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource

/**
 * Hears the group the server saved (kind 0, MultiScreenLambda's group save) and posts it as a
 * success into [groupData]; the request runs on an Rx worker thread, so the value is posted.
 */
class GroupResultLambda(
    private val groupData: MutableLiveData<Resource<Group>>,
    private val kind: Int,
) : (Group) -> Unit {

    override fun invoke(group: Group) {
        groupData.postValue(Resource.success(group))
    }
}
