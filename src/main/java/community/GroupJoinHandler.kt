package community

import android.content.Context
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupResponse
import com.evdanor.itb.common.entities.Resource

/** Joining and leaving community groups, and the join-community onboarding task; GroupJoinHandlerImpl does the work. */
interface GroupJoinHandler {
    fun loadGroups(context: Context, noCache: Boolean): LiveData<Resource<GroupResponse>>
    fun joinGroup(group: Group, userId: String?): LiveData<Resource<Boolean>>
    fun leaveGroup(group: Group, userId: String?): LiveData<Resource<Boolean>>
    fun checkJoinCommunityTask()
    fun observeGroupAccess(): LiveData<Boolean>
}
