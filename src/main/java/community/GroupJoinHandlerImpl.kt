/*
 * Handles group membership for the current user: it loads groups from the user stream, joins and
 * leaves groups with a matching change to the cached groups count, and derives whether groups may
 * be accessed. Counts are adjusted by GroupCountCallback after each emission, and every
 * subscription is added to the shared disposables.
 */
package community

import android.content.Context
import androidx.compose.material3.ib_2
import androidx.lifecycle.LiveData
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.utils.AppPreferences
import app.extensions.filterThenMap
import app.extensions.observeIntoNewLiveData
import app.extensions.subscribeToLiveData
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import com.evdanor.itb.business.repository.UserRepository

class GroupJoinHandlerImpl(
    val userRepository: UserRepository,
    val communityGroupRepository: GroupUnreadRepository,
    val prefUtil: AppPreferences,
    val eventBus: EventBus
) : GroupJoinHandler {

    val disposables = CompositeDisposable()

    override fun loadGroups(context: Context, noCache: Boolean): LiveData<Resource<GroupResponse>> {
        // Each emission of the user stream, after filterThenMap, is flat-mapped through
        // ib_2(context, noCache, 8), so later emissions start further inner streams without
        // cancelling earlier ones.
        val flowable = userRepository.userSubject
            .filterThenMap()
            .flatMap(ib_2(context, noCache, 8))

        return flowable.subscribeToLiveData(disposables)
    }

    override fun joinGroup(group: Group, userId: String?): LiveData<Resource<Boolean>> {
        // The increment runs after each item has been passed downstream; the callback does not
        // look at the emitted value.
        val flowable = communityGroupRepository.observeReadStatus(group, userId)
            .doAfterNext { GroupCountCallback(this, 0)(it) }
        return flowable.observeIntoNewLiveData(disposables)
    }

    override fun leaveGroup(group: Group, userId: String?): LiveData<Resource<Boolean>> {
        val flowable = communityGroupRepository.observeUnreadPosts(group, userId)
            .doAfterNext { GroupCountCallback(this, 2)(it) }
        return flowable.observeIntoNewLiveData(disposables)
    }

    override fun checkJoinCommunityTask() {
        val user = userRepository.user ?: return
        val task = OnboardingTask.JOIN_COMMUNITY
        // The completion event is posted only for a non-premium user who has not done the task
        // yet; with no cached user, nothing happens.
        if (!user.hasCompleteTask(task) && !prefUtil.isPremium) {
            eventBus.post(HomeEvents.CompleteTaskEvent(task))
        }
    }

    override fun observeGroupAccess(): LiveData<Boolean> {
        return userRepository.userSubject.filterThenMap()
            .map { GroupCountCallback(this, 1)(it) as Boolean }
            .subscribeToLiveData(disposables)
    }
}
