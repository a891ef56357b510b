package community

import androidx.lifecycle.LiveData
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.common.entities.Post

/**
 * Composing a community post, which the feed, composer, group and profile view models hand on to
 * PostComposer: the draft (ShareBean) and its upload through PostWorker.
 */
interface SharingHandler {
    fun getComposeResult(): LiveData<*>?

    fun isComposeEmpty(): Boolean

    fun clearComposeResult()

    fun setGroupId(groupId: String)

    fun setCategory(category: String)

    fun loadFromPost(post: Post)

    fun getShareBean(): ShareBean

    fun parseMentions()

    fun setBeforeLbs(strValue: String)

    fun setAfterLbs(strValue: String)

    fun setBeforePath(path: String)

    fun setAfterPath(path: String)

    fun resetShareBean()

    fun shareFromPost(post: Post, source: String): LiveData<*>

    fun composeCommunityPost(): LiveData<*>
}
