/*
 * Builds a paged group-members screen out of stacked sections: one section for join applicants,
 * three member sections and a load-more footer. Each section adapter holds either one Unit item or
 * none. Its single view shows a title and a nested RecyclerView bound to an inner row adapter, so
 * a section with no item is hidden entirely. Row clicks go through ApplierClickListener or
 * MemberClickListener, which receive the row adapter and call back into its forwarding methods.
 * Those methods hand the event to the callbacks given to this adapter's constructor.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.ApplierClickListener
import app.callbacks.MemberClickListener
import app.imageloader.ImageLoader
import com.evdanor.itb.common.ext.hide
import com.evdanor.itb.common.ext.setVisible
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupMemberApplierBinding
import com.evdanor.itb.business.databinding.ItemGroupMemberBinding
import com.evdanor.itb.business.databinding.ItemGroupMembersBinding
import com.evdanor.itb.business.ui.community.GroupMembersCallbacks
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.GroupApply
import com.evdanor.itb.common.utils.AppDefaults
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration

class GroupMembersAdapter(
    layoutManager: VirtualLayoutManager,
    imageLoader: ImageLoader,
    currentUserId: String,
    onFollowClick: GroupMembersCallbacks,
    onUserClick: GroupMembersCallbacks,
    onApplyClick: (GroupApply, Boolean) -> Unit
) : PaginatedListAdapter(layoutManager) {

    /**
     * The three member sections are built from identical arguments. They differ only in the title
     * and users each is later given through setMembers.
     */
    val appliersList = AppliersListsAdapter(imageLoader, onFollowClick, onApplyClick, onUserClick)
    val membersList = MemberListsAdapter(imageLoader, currentUserId, onFollowClick, onUserClick)
    val membersListTwo = MemberListsAdapter(imageLoader, currentUserId, onFollowClick, onUserClick)
    val membersListThree = MemberListsAdapter(imageLoader, currentUserId, onFollowClick, onUserClick)

    /**
     * The adapters are registered in this order. The load-more footer is added last so it follows
     * every section.
     */
    init {
        addAdapter(appliersList)
        addAdapter(membersList)
        addAdapter(membersListTwo)
        addAdapter(membersListThree)
        addAdapter(loadMoreAdapter)
    }

    /**
     * Each section is cleared at both levels. The inner row adapter drops its rows, and the
     * section's own list drops its Unit item so the title and nested list are no longer shown.
     */
    fun clearLists() {
        appliersList.appliersAdapter.setData(emptyList())
        appliersList.setData(emptyList())

        membersList.membersAdapter.setData(emptyList())
        membersList.setData(emptyList())

        membersListTwo.membersAdapter.setData(emptyList())
        membersListTwo.setData(emptyList())

        membersListThree.membersAdapter.setData(emptyList())
        membersListThree.setData(emptyList())
    }

    /**
     * Section wrapper for applicants. It has no setter of its own, so callers fill appliersAdapter
     * and set this adapter's data directly to make the section appear.
     */
    inner class AppliersListsAdapter(
        imageLoader: ImageLoader,
        onFollowClick: GroupMembersCallbacks,
        onApplyClick: (GroupApply, Boolean) -> Unit,
        onUserClick: GroupMembersCallbacks
    ) : ViewBindingAdapter<ItemGroupMembersBinding, Unit>() {

        val appliersAdapter = AppliersAdapter(imageLoader, onFollowClick, onApplyClick, onUserClick)

        var title = ""

        init {
            // Starts with no items, so the section takes no space until data is set.
            setData(emptyList())
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ItemGroupMembersBinding.inflate(inflater, parent)

        /**
         * Rebinding attaches the same appliersAdapter instance, so rows survive view recycling.
         * The decoration count check keeps a reused view from gaining another spacing decoration
         * on each bind.
         */
        override fun onBind(binding: ItemGroupMembersBinding, item: Unit, position: Int) {
            binding.apply {
                title.text = this@AppliersListsAdapter.title
                recyclerView.apply {
                    adapter = appliersAdapter
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            VerticalSpaceDecoration(
                                root.context,
                                false,
                                10,
                                R.color.color_main_background
                            )
                        )
                    }
                }
            }
        }
    }

    inner class AppliersAdapter(
        val imageLoader: ImageLoader,
        val onFollowClick: GroupMembersCallbacks,
        val onApplyClick: (GroupApply, Boolean) -> Unit,
        val onUserClick: GroupMembersCallbacks
    ) : ViewBindingAdapter<ItemGroupMemberApplierBinding, GroupApply>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ItemGroupMemberApplierBinding.inflate(inflater, parent, false)

        /**
         * Applicant rows reuse the member row fields from item.sender. The follow button and its
         * dot are always hidden here, while decline and approve act on the application.
         */
        override fun onBind(binding: ItemGroupMemberApplierBinding, item: GroupApply, position: Int) {
            binding.apply {
                tvMemberName.text = item.sender.displayedName
                tvMemberAbout.text = item.sender.about
                tvFollow.hide()
                tvMemberDot.hide()

                imageLoader.loadAvatar(
                    root.context,
                    item.sender.profilePhotoUrl,
                    civMemberProfile
                )
                // The plan image is loaded only when defaultConfig has an entry for the sender's
                // lossPlan. With a null result, ivPlan is not touched.
                val planImg = AppDefaults.defaultConfig[item.sender.lossPlan]
                planImg?.let {
                    imageLoader.loadResource(
                        root.context,
                        it,
                        ivPlan
                    )
                }

                // The last argument selects which click action the listener runs.
                tvFollow.setOnClickListener(ApplierClickListener(this@AppliersAdapter, item, 0))
                // Each listener captures this item at bind time, and a later bind replaces it with
                // a listener for the new item.
                root.setOnClickListener(ApplierClickListener(this@AppliersAdapter, item, 1))
                mbDecline.setOnClickListener(ApplierClickListener(this@AppliersAdapter, item, 2))
                mbApprove.setOnClickListener(ApplierClickListener(this@AppliersAdapter, item, 3))
            }
        }

        /**
         * Avatar and name clicks both end in the same onUserClick callback.
         */
        fun onAvatarClick(user: CommunityUser) = onUserClick(user)

        fun onNameClick(user: CommunityUser) = onUserClick(user)

        /**
         * The agree flag passes through unchanged, so one callback handles both approval and
         * decline.
         */
        fun onReview(groupApply: GroupApply, agree: Boolean) = onApplyClick(groupApply, agree)
    }

    inner class MemberListsAdapter(
        imageLoader: ImageLoader,
        currentUserId: String,
        onFollowClick: GroupMembersCallbacks,
        onUserClick: GroupMembersCallbacks
    ) : ViewBindingAdapter<ItemGroupMembersBinding, Unit>() {

        val membersAdapter = MembersAdapter(imageLoader, currentUserId, onFollowClick, onUserClick)

        var title = ""

        init {
            setData(emptyList())
        }

        /**
         * Looks up the first row whose id matches. If no row matches, indexOfFirst returns -1 and
         * nothing happens. Otherwise the user object is changed in place and only that row is
         * redrawn. For example, following the user at index 2 rebinds row 2, which then hides its
         * follow button and dot.
         */
        fun setFollowed(userId: String, isFollowed: Boolean) {
            val position = membersAdapter.data.indexOfFirst { it.id == userId }
            if (position >= 0) {
                membersAdapter.data[position].isFollowed = isFollowed
                membersAdapter.notifyItemChanged(position)
            }
        }

        /**
         * The title is assigned before setData, so the next bind shows the new name. Three users
         * give one Unit item and the section appears. An empty list gives no items and removes the
         * section while still clearing the inner rows.
         */
        fun setMembers(listName: String, users: List<CommunityUser>) {
            title = listName
            membersAdapter.setData(users)
            setData(if (users.isNotEmpty()) listOf(Unit) else emptyList())
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ItemGroupMembersBinding.inflate(inflater, parent)

        /**
         * Unlike the applicant section, this one also sets a rounded white background and uses
         * 1-spaced grey dividers. The divider is added only on the first bind, for the same reason
         * as above.
         */
        override fun onBind(binding: ItemGroupMembersBinding, item: Unit, position: Int) {
            binding.run {
                title.text = this@MemberListsAdapter.title
                recyclerView.apply {
                    adapter = membersAdapter
                    setBackgroundResource(R.drawable.bg_white_radius_20)
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            VerticalSpaceDecoration(
                                root.context,
                                false,
                                1,
                                R.color.grey_6
                            )
                        )
                    }
                }
            }
        }
    }

    inner class MembersAdapter(
        val imageLoader: ImageLoader,
        val currentUserId: String,
        val onFollowClick: GroupMembersCallbacks,
        val onUserClick: GroupMembersCallbacks
    ) : ViewBindingAdapter<ItemGroupMemberBinding, CommunityUser>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ItemGroupMemberBinding.inflate(inflater, parent, false)

        override fun onBind(binding: ItemGroupMemberBinding, item: CommunityUser, position: Int) {
            binding.apply {
                tvMemberName.text = item.displayedName
                tvMemberAbout.text = item.about
                // The follow button and dot share one condition: shown only for users not yet
                // followed and not the current user. Your own row never offers follow, and neither
                // does a followed user's row.
                tvFollow.setVisible(!item.isFollowed && item.id != currentUserId)
                tvMemberDot.setVisible(!item.isFollowed && item.id != currentUserId)

                imageLoader.loadAvatar(
                    root.context,
                    item.profilePhotoUrl,
                    civMemberProfile
                )
                val planImg = AppDefaults.defaultConfig[item.lossPlan]
                planImg?.let {
                    imageLoader.loadResource(
                        root.context,
                        it,
                        ivPlan
                    )
                }
                // The last argument selects which click action the listener runs.
                tvFollow.setOnClickListener(MemberClickListener(this@MembersAdapter, item, 0))
                root.setOnClickListener(MemberClickListener(this@MembersAdapter, item, 1))
            }
        }

        /**
         * onMemberClick forwards to onFollowClick and onMemberMoreClick forwards to onUserClick.
         * Both are reached through MemberClickListener.
         */
        fun onMemberClick(member: CommunityUser) = onFollowClick(member)

        fun onMemberMoreClick(member: CommunityUser) = onUserClick(member)
    }
}
