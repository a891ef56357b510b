/*
 * Shows a list of community users followed by a load-more footer whose "no more" state is hidden.
 * The outer adapter only assembles the two sections and forwards the avatar, follow and reload
 * listeners to the adapter that owns them. Each row shows the user's avatar, name, about text and
 * a follow button. Taps on the button and on the row are wrapped in UserItemClickListener, which
 * gets the inner adapter, the user and an action code.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UserFollowingFollowersItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.utils.AppHolder
import com.google.common.base.Strings
import callbacks.AvatarClickListener
import callbacks.FollowClickListener
import callbacks.UserItemClickListener

class UserFollowingFollowersAdapter(
    context: Context,
    layoutManager: VirtualLayoutManager
) : DelegateAdapter(layoutManager, false) {

    /**
     * context is lateinit and bindItem reads it, so it is assigned here before any row can be
     * bound.
     */
    val usersAdapter = UsersAdapter().apply {
        this.context = context
    }

    val loadMoreAdapter = LoadMoreAdapter(false)

    init {
        addAdapter(usersAdapter)
        // showNoMore is cleared before the footer is added, so its first display already hides the
        // "no more" state.
        loadMoreAdapter.showNoMore = false
        addAdapter(loadMoreAdapter)
    }

    fun setOnAvatarClickListener(listener: AvatarClickListener?) {
        usersAdapter.setOnAvatarClickListener(listener)
    }

    fun setOnFollowClickListener(listener: FollowClickListener?) {
        usersAdapter.setOnFollowClickListener(listener)
    }

    fun setOnReloadListener(listener: Refreshable?) {
        loadMoreAdapter.setOnReloadListener(listener)
    }

    class UsersAdapter() : BaseVLayoutAdapter<UserFollowingFollowersItemBinding, CommunityUser>() {
        override fun getLayoutId(): Int = R.layout.item_user_following_followers
        lateinit var context: Context
        var followClickListener: FollowClickListener? = null
        var avatarClickListener: AvatarClickListener? = null

        override fun bindItem(holder: BaseBindingViewHolder<UserFollowingFollowersItemBinding>, position: Int) {
            val user = data[position]
            holder.binding.apply {
                viewUserAvatar.setUserInfo(
                    context,
                    user.profilePhotoUrl,
                    user.lossPlan
                )
                tvUserName.text = user.displayedName
                // A null about becomes an empty string, so a recycled row never keeps the previous
                // user's text.
                tvUserAbout.text = Strings.nullToEmpty(user.about)
                // The follow button is hidden on the current user's own row.
                val isCurrentUser = user.id == AppHolder.defaultInstance.currentUserId()
                tvStatus.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
                // The label and the selected state both follow isFollowed, so a followed user
                // shows the following text in the selected style.
                tvStatus.text = root.resources.getString(
                    if (user.isFollowed) R.string.text_following
                    else R.string.text_follow
                )
                tvStatus.isSelected = user.isFollowed
                // The status button is given code 0 and the whole user group code 1. Both receive
                // this adapter, the holder of the stored listeners.
                tvStatus.setOnClickListener(
                    UserItemClickListener(
                        this@UsersAdapter,
                        user,
                        0
                    )
                )
                groupUser.setOnClickListener(
                    UserItemClickListener(
                        this@UsersAdapter,
                        user,
                        1
                    )
                )
            }
        }

        fun setOnAvatarClickListener(listener: AvatarClickListener?) {
            avatarClickListener = listener
        }

        fun setOnFollowClickListener(listener: FollowClickListener?) {
            followClickListener = listener
        }
    }
}
