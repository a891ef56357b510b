package com.evdanor.itb.business.adapter.community

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PostBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.DisplayUtils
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
    private val logSource: String,
) : BaseVLayoutAdapter<PostBinding, Post>() {

    /** When false a tap on the row opens nothing. */
    var enableClick: Boolean = true

    /** The shown posts, as the list screens read and edit them. */
    var data: MutableList<Post>
        get() = items
        set(value) {
            items = value
        }

    private var rowClickListener: ((View, Int) -> Unit)? = null

    fun setUser(user: User?) {
        currentUser = user
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        rowClickListener = listener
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
        binding.root.setOnClickListener { v ->
            if (enableClick) rowClickListener?.invoke(v, holder.bindingAdapterPosition)
        }
    }
}
