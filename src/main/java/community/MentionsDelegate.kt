package community

import androidx.lifecycle.LiveData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Tag

/**
 * The hashtag and @-mention look-ups that the composer and post detail view models hand on to
 * (MentionsDelegateImpl): each search fills the live data its getter gives.
 */
interface MentionsDelegate {
    fun searchTags(name: String?)

    fun searchUsers(name: String?)

    fun getSearchResults(): LiveData<Resource<List<User>>>

    fun getTagResults(): LiveData<Resource<List<Tag>>>
}
