package community

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evdanor.itb.common.entities.MentionUser
import com.evdanor.itb.common.entities.Tag

/**
 * The post screen's suggestion lists: the users an @-mention search found (the search hands on
 * the server's MentionUsers) and the hashtags a # search found; an empty list hides the list.
 */
class MentionHelper(delegate: MentionsDelegate) {
    @Suppress("UNCHECKED_CAST")
    val mentionsLiveData: LiveData<List<MentionUser>> =
        delegate.getSearchResults().map { (it.data as List<MentionUser>?).orEmpty() }

    val hashTagsLiveData: LiveData<List<Tag>> = delegate.getTagResults().map { it.data.orEmpty() }
}
