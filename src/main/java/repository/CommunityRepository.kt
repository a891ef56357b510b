package repository

import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource

/**
 * The block, unblock, unfollow (observeReportUser) and report calls that the post and comment menus' confirm listeners
 * (CommentAuthorObserver, PostCommentObserver) make on the screen's view model.
 */
interface CommunityRepository {
    fun observeBlockUser(userId: String): LiveData<Resource<PostResponse>>
    fun observeUnblockUser(userId: String): LiveData<Resource<PostResponse>>
    fun observeReportUser(userId: String): LiveData<Resource<BasicResponse>>

    /** Reports the user's post or comment [id] as abuse; it leaves the reporter's feed. */
    fun observeDeleteComment(userId: String, id: String): LiveData<Resource<PostResponse>>
}
