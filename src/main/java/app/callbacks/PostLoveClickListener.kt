/*
 * Handles a tap on a post's love button. An unloved post hides the static icon and plays the love
 * animation from the start; a loved one greys the label. Either way the post view model is asked
 * to toggle the love, and PostToggleResultCallback receives the observed result.
 */
package app.callbacks

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PostBinding
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.entities.Post
import app.comment.media.PostToggleResultCallback
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Resource
import community.PostHandler
import app.comment.media.PostActionHandler

class PostLoveClickListener(private val mPost: Post,
                            private val mBinder: PostBinding,
                            private val context: Context,
                            private val callback: PostActionHandler)
    : View.OnClickListener {

    override fun onClick(v: View) {
        if (!this.mPost.isLove) {
            mBinder.ivLove.visibility = View.INVISIBLE
            mBinder.lottieLove.apply {
                visibility = View.VISIBLE
                progress = 0f
                playAnimation()
            }
            // Earlier listeners are removed before the new PostAnimationListener is added, so
            // repeated taps do not stack listeners.
            mBinder.lottieLove.removeAllAnimatorListeners()
            mBinder.lottieLove.addAnimatorListener(PostAnimationListener(mBinder, context))
        } else {
            mBinder.tvLove.setTextColor(ResourcesCompat.getColor(context.resources, R.color.grey_1, null))
        }
        // The visual change above runs even with no fragment; only the toggle request is skipped,
        // and its result is tied to the fragment's view lifecycle.
        val f = callback.fragment ?: return
        ((callback.postViewModel as PostHandler).toggleLove(mPost) as LiveData<Resource<Any?>>).observe(f.viewLifecycleOwner, DefaultResourceObserver(callback.notifier, PostToggleResultCallback(this.mPost, callback)))
    }
}
