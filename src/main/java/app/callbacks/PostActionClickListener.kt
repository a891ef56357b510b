/*
 * Dispatches taps on a post's controls by a mode fixed at construction. Modes 0 and 1 open the
 * before or after photo in a gallery, 2 sends a follow request and observes it, 3 to 8 open
 * detail, toggle favorite, share, show the menu, open the author and edit, and any other mode
 * reports an update. The two constructors take handler and post in either order.
 */
package app.callbacks

import android.view.View
import com.evdanor.itb.common.entities.Post
import app.comment.media.PostActionHandler
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.community.CommunityFragments
import androidx.compose.material3.re_2
import com.evdanor.itb.business.utils.DefaultResourceObserver
import community.CommunityHandler
import com.evdanor.itb.common.utils.ShareHelper

class PostActionClickListener : View.OnClickListener {
    private val callback: PostActionHandler?
    private val post: Post
    private val mode: Int

    constructor(callback: PostActionHandler?, post: Post, mode: Int) {
        this.callback = callback
        this.post = post
        this.mode = mode
    }

    constructor(post: Post, callback: PostActionHandler?, mode: Int) {
        this.callback = callback
        this.post = post
        this.mode = mode
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> startGalleryFragment(0)
            1 -> startGalleryFragment(1)
            2 -> {
                val uid = post.user?.id ?: return
                // Follow and share need the handler's fragment, so without an author id or an
                // attached fragment the tap does nothing; modes 3 and above expect a non-null
                // handler.
                val f = callback!!.fragment ?: return
                (callback.communityViewModel as CommunityHandler).follow(uid).observe(f.viewLifecycleOwner, DefaultResourceObserver(callback.notifier, re_2(3, callback, f, uid, false)))
            }
            3 -> callback!!.openPostDetail(post)
            4 -> callback!!.toggleFavorite(post)
            5 -> {
                val f = callback!!.fragment ?: return
                ShareHelper.sharePost(f.requireActivity().supportFragmentManager, f, post, callback.source)
            }
            6 -> callback!!.showPostMenu(post, null)
            7 -> post.user?.let { callback!!.openUserProfile(it) }
            8 -> callback!!.onPostEdited(post)
            else -> callback!!.onPostUpdated(post)
        }
    }

    // type 0 opens the "before" photo, any other value the "after" photo
    private fun startGalleryFragment(type: Int) {
        val media = post.media
        val photo = when (type) {
            0 -> media?.before?.photo
            else -> media?.after?.photo
        }
        // Nothing opens when the tapped photo is null or empty. With both photos, tapping after
        // gives index 1 into [before, after]; with only an after photo the list is [after] and the
        // index is 0.
        if (!photo.isNullOrEmpty()) {
            callback?.fragment?.let {
                // Both photos, opened at the tapped one (its index in the list), as the group screen opens them.
                it.startFragment(CommunityFragments.newGalleryFragment(if (type != 0 && media?.before?.photo != null) 1 else 0, listOfNotNull(media?.before?.photo, media?.after?.photo)))
            }
        }
    }
}
