package community

import api2.ItbApi
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.PostResponse
import io.reactivex.Observable

/*
 * The shorter forms of ItbApi's follow and post calls that FollowViewModel makes: each reads the
 * whole list from the endpoint the app already calls and answers with what the caller reads from
 * it (a count in PostResponse.amount, a membership in success/active).
 */

/** Success when userId follows currentUserId. */
fun ItbApi.getFollowing(userId: String, currentUserId: String?): Observable<BasicResponse> =
    getFollowing(userId, "", 1, Int.MAX_VALUE).map { following ->
        BasicResponse().apply { success = following.any { it.id == currentUserId } }
    }

/** The number of posts userId has written. */
fun ItbApi.getPosts(userId: String): Observable<PostResponse> =
    getUserPosts(userId, 1, Int.MAX_VALUE).toObservable().map { posts ->
        PostResponse().apply { id = userId; amount = posts.size; success = true }
    }
