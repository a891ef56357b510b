package community

import androidx.lifecycle.LiveData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource

/** The follow and profile actions that the community view models hand on; FollowViewModel does the work. */
interface CommunityHandler {
    fun setFollowFilter(userId: String, type: String?)
    fun reloadPage()
    fun setSearchKey(key: String)
    fun resetPage()
    fun nextPage()
    fun follow(userId: String): LiveData<Resource<BasicResponse>>
    fun unfollow(userId: String): LiveData<Resource<BasicResponse>>
    fun removeFollower(userId: String): LiveData<Resource<BasicResponse>>
    fun getFilteredList(): LiveData<Resource<List<User>>>
    fun getUserPosts(userId: String): LiveData<Resource<PostResponse>>
    fun getFollowing(userId: String, currentUserId: String?): LiveData<Resource<BasicResponse>>
    fun getNotificationLikes(notificationId: String): LiveData<Resource<BasicResponse>>
    fun searchUser(userName: String): LiveData<Resource<User>>
    fun getPosts(userId: String): LiveData<Resource<PostResponse>>
    fun getFollowers(userId: String, currentUserId: String?): LiveData<Resource<PostResponse>>
}
