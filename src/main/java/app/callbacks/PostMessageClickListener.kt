/*
 * Routes taps on parts of a post's message text: links and emails are handled here with the
 * context, while hashtags, categories, at-tags and see-more go to the optional action handler and
 * do nothing when that handler is null.
 */
package app.callbacks

import android.content.Context
import app.codeless.AppUtils.startFragment
import app.comment.media.PostActionHandler
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.socialtextview.PostMessageTextView

class PostMessageClickListener(
    private val listener: PostActionHandler?,
    private val context: Context,
    private val post: Post,
) : PostMessageTextView.Listener {
    override fun onLinkClicked(url: String) {
        com.bumptech.glide.c.p(context, url)
    }

    override fun onEmailClicked(email: String) {
        ShareHelper.sendEmail(context, email, "", "", null)
    }

    override fun onHashTagSelected(hashTag: String) {
        listener?.openHashTagFeed(hashTag)
    }

    override fun onCategorySelected(category: String) {
        listener?.openCategoryFeed(category)
    }

    override fun onAtTagSelected(atTag: String) {
        listener?.observeHashTagFeed(atTag)
    }

    /**
     * See more opens the post detail screen for this post, passing the handler's source, only when
     * both the handler and its fragment are present.
     */
    override fun onSeeMoreClicked() {
        listener?.let {
            it.fragment?.let { fragment ->
                fragment.startFragment(CommunityFragments().createPostDetailFragment(post, it.source, false))
            }
        }
    }
}
