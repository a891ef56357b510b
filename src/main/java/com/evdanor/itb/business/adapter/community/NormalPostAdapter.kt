package com.evdanor.itb.business.adapter.community

import android.view.View
import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PostBinding
import com.evdanor.itb.business.utils.CommunityActionListener
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.DisplayUtils
import app.callbacks.PostActionClickListener
import app.callbacks.PostLoveClickListener
import app.callbacks.PostMessageClickListener
import app.comment.media.PostActionHandler
import app.imageloader.ImageLoader

/**
 * One post a row (item_post): its author, text, like and comment counts. Its callers hand it the
 * screen's post presenter, the image loader, the signed-in user and the analytics source.
 */
class NormalPostAdapter(
    private val horizontalPadding: Boolean,
    private val presenter: Any?,
    private val imageLoader: ImageLoader,
    private var currentUser: User? = null,
    private val enableViewReachedCallback: Boolean,
    var logSource: String,
) : BaseVLayoutAdapter<PostBinding, Post>() {

    /** When false a tap on the row opens nothing. */
    var enableClick: Boolean = true

    /** On a user's profile the author's avatar opens nothing (the profile is already shown). */
    var fromProfile: Boolean = false

    private var rowClickListener: ((View, Int) -> Unit)? = null

    fun setUser(user: User?) {
        currentUser = user
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        rowClickListener = listener
    }

    /** Redraws the post of the same id, as another screen changed it. */
    fun updatePost(post: Post) {
        items = items.map { if (it.id == post.id) post else it }
        notifyDataSetChanged()
    }

    /** Marks the author [userId] followed or not in each of their posts. */
    fun updateFollowStatus(userId: String?, isFollowed: Boolean) {
        items.forEach { if (it.user?.id == userId) it.user?.isFollowed = isFollowed }
        notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.item_post

    override fun bindItem(holder: BaseBindingViewHolder<PostBinding>, position: Int) {
        val binding = holder.binding
        val post = items[position]
        val context = binding.root.context
        val padding = if (horizontalPadding) DisplayUtils.dpToPx(16, context) else 0
        binding.root.setPadding(padding, 0, padding, 0)
        binding.tvUserUsername.text = post.user?.username
        binding.viewUserAvatar.setUserInfo(context, post.user?.profilePhotoUrl, post.user?.lossPlan)
        binding.tvMessage.setMessageAndCategory(post.message, post.category, true)
        binding.tvLove.text = post.loveAmount.toString()
        binding.tvAmountComment.text = post.commentAmount.toString()
        binding.ivLove.isSelected = post.isLove
        binding.ivFavorite.isSelected = post.isFavorite
        binding.ivPin.visibility = if (post.pinInGroup) View.VISIBLE else View.GONE
        binding.tvGroupAndTime.text = post.group?.name
        // A before/after post shows both shots; a tap opens the tapped one full screen.
        val beforeAndAfter = binding.beforeAndAfterRoot
        val before = post.media?.before?.photo
        val after = post.media?.after?.photo
        beforeAndAfter.root.visibility = if (before.isNullOrEmpty() && after.isNullOrEmpty()) View.GONE else View.VISIBLE
        imageLoader.loadThumbnail(context, before, beforeAndAfter.imgBefore)
        imageLoader.loadThumbnail(context, after, beforeAndAfter.imgAfter)
        beforeAndAfter.imgBefore.setOnClickListener(PostActionClickListener(presenter as? PostActionHandler, post, 0))
        beforeAndAfter.imgAfter.setOnClickListener(PostActionClickListener(presenter as? PostActionHandler, post, 1))
        // The row's actions go through the screen's post presenter: like, the post's menu (delete,
        // block, report ...), favourite, the author, the comments and the text's tags.
        (presenter as? PostActionHandler)?.let { handler ->
            val love = PostLoveClickListener(post, binding, context, handler)
            binding.ivLove.setOnClickListener(love)
            binding.tvLove.setOnClickListener(love)
            binding.ivActionMore.setOnClickListener(PostActionClickListener(handler, post, 6))
            binding.ivFavorite.setOnClickListener(PostActionClickListener(handler, post, 4))
            if (!fromProfile) binding.viewUserAvatar.setOnClickListener(PostActionClickListener(handler, post, 7))
            binding.tvAmountComment.setOnClickListener(PostActionClickListener(handler, post, 3))
            binding.tvMessage.listener = PostMessageClickListener(handler, context, post)
        }
        // A post's hub recipe shows its name; a tap hands it to a screen that takes a post's taps.
        binding.layoutContainer.removeAllViews()
        val recipe = post.media?.spoonacularRecipe
        if (recipe != null && presenter is CommunityActionListener) {
            binding.layoutContainer.addView(TextView(context).apply {
                id = R.id.tv_post_recipe
                text = recipe.name
                setOnClickListener { presenter.onSpoonacularRecipeClicked(recipe) }
            })
        }
        // A screen that takes a post's taps (the group's) gets the like, the menu, the author and the comments.
        if (presenter is CommunityActionListener) {
            binding.ivLove.setOnClickListener { presenter.onLoveClicked(post) }
            binding.tvLove.setOnClickListener { presenter.onLoveClicked(post) }
            binding.ivActionMore.setOnClickListener { presenter.onMoreClicked(post, null) }
            post.user?.let { user -> if (!fromProfile) binding.viewUserAvatar.setOnClickListener { presenter.onUserClicked(user) } }
            binding.tvAmountComment.setOnClickListener { presenter.onCommentsIconClicked(post) }
        }
        binding.root.setOnClickListener { v ->
            if (enableClick) rowClickListener?.invoke(v, holder.bindingAdapterPosition)
        }
    }
}
