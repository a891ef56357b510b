package androidx.compose.material3.carousel

import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.business.bean.toRequest
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.Media

/**
 * The app's own step under this name (PostActionCallback, FunctionAdapter kind 16): a post's
 * uploaded videos, photo URLs and before/after URLs, with its ShareBean, become the ShareRequest
 * that is posted. The bean's videos take the uploaded ones.
 */
class ShareRequestMapper(
    private val bean: ShareBean,
    private val kind: Int,
    private val source: String,
    private val type: String,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(videos: Any?, photoUrls: Any?, beforeAfterUrls: Any?): Any? {
        val scale = beforeAfterUrls as List<String>
        bean.videos = (videos as List<Media.VideoInfo>).toMutableList()
        return bean.toRequest(bean.feedType ?: FeedType.PLAIN_TEXT, photoUrls as List<String>, scale.getOrElse(0) { "" }, scale.getOrElse(1) { "" })
    }
}
