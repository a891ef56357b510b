/*
 * Backs the follower and following screens. One FilterFollowBean in filterLiveData carries user
 * id, type, search key and page, and each setter changes that bean and assigns it again so that
 * the switchMap from getFilteredList reloads. The private page counter tracks the bean's page
 * between calls. Follow and unfollow adjust the cached user's following count through
 * FollowCountCallback; the other calls turn a request into LiveData, with subscriptions added to
 * the shared disposables.
 */
package community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evdanor.itb.business.bean.FilterFollowBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.NotificationRead
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import app.extensions.observeIntoNewLiveData
import com.evdanor.itb.business.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable

class FollowViewModel(
    val communityRepository: CommunityRepository,
    val userRepository: UserRepository
) : CommunityHandler {
    private var page = 0

    val disposables = CompositeDisposable()

    private val filterLiveData = MutableLiveData<FilterFollowBean>()

    override fun setFollowFilter(userId: String, type: String?) {
        val data = filterLiveData.value ?: FilterFollowBean()
        data.userId = userId
        data.type = type
        data.key = ""
        data.page = 1
        page = 1
        // Assigning value dispatches even when it is the same object, which is what makes the list
        // source run again.
        filterLiveData.value = data
    }

    override fun reloadPage() {
        val data = filterLiveData.value ?: FilterFollowBean()
        // A page below 1 is clamped, e.g. a reload before any filter call turns page 0 into 1.
        data.page = if (page < 1) 1 else page
        filterLiveData.value = data
    }

    override fun setSearchKey(key: String) {
        val data = filterLiveData.value ?: FilterFollowBean()
        data.key = key
        data.page = 1
        page = 1
        filterLiveData.value = data
    }

    override fun resetPage() {
        val data = filterLiveData.value ?: FilterFollowBean()
        data.page = 1
        page = 1
        filterLiveData.value = data
    }

    override fun nextPage() {
        val data = filterLiveData.value ?: FilterFollowBean()
        // The prefix increment changes the bean first, so bean page 3 becomes 4 and page is set to
        // 4 too.
        page = ++data.page
        filterLiveData.value = data
    }

    override fun follow(userId: String): LiveData<Resource<BasicResponse>> {
        // The count update sits in doOnNext before applySchedulers, so it runs for each response
        // before the result reaches the LiveData.
        return communityRepository.requestManager.api
            .followUser(userId).doOnNext { FollowCountCallback(this, 0)(it) }
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    override fun unfollow(userId: String): LiveData<Resource<BasicResponse>> {
        return communityRepository.requestManager.api
            .unfollowUser(userId).doOnNext { FollowCountCallback(this, 3)(it) }
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    /**
     * Unlike follow and unfollow, removing a follower leaves the cached counts alone; the second
     * argument is an empty string.
     */
    override fun removeFollower(userId: String): LiveData<Resource<BasicResponse>> {
        return communityRepository.requestManager.api
            .removeFollower(userId, "")
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    /**
     * The callback is declared over Any?, so it is cast to a typed function for switchMap, hence
     * the suppressed warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getFilteredList(): LiveData<Resource<List<User>>> {
        // The type is read once here, so a later setFollowFilter with another type changes only
        // the bean sent to the chosen source, not the choice between followers and following.
        val data = filterLiveData.value ?: FilterFollowBean()
        // Type "1" picks followers (kind 1); any other type, null included, picks following (kind
        // 2).
        return if (data.type == "1") {
            filterLiveData.switchMap(
                FollowCountCallback(
                    this,
                    1
                ) as (FilterFollowBean) -> LiveData<Resource<List<User>>>
            )
        } else {
            filterLiveData.switchMap(
                FollowCountCallback(
                    this,
                    2
                ) as (FilterFollowBean) -> LiveData<Resource<List<User>>>
            )
        }
    }

    override fun getUserPosts(userId: String): LiveData<Resource<PostResponse>> {
        return communityRepository.getUserPosts(userId)
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    override fun getFollowing(userId: String, currentUserId: String?): LiveData<Resource<BasicResponse>> {
        return communityRepository.requestManager.api
            .getFollowing(userId, currentUserId)
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    override fun getNotificationLikes(notificationId: String): LiveData<Resource<BasicResponse>> {
        return communityRepository.requestManager.api
            .markNotificationRead(NotificationRead(listOf(notificationId), false))
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    override fun searchUser(userName: String): LiveData<Resource<User>> {
        val single = userRepository.searchUser(userName)
        // The Single is turned into an Observable to use the same LiveData bridge as the other
        // calls.
        return single.toObservable().compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    override fun getPosts(userId: String): LiveData<Resource<PostResponse>> {
        return communityRepository.requestManager.api
            .getPosts(userId)
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }

    override fun getFollowers(userId: String, currentUserId: String?): LiveData<Resource<PostResponse>> {
        return communityRepository.getFollowers(userId, currentUserId)
            .compose(RxSchedulers.applySchedulers())
            .observeIntoNewLiveData(disposables)
    }
}
