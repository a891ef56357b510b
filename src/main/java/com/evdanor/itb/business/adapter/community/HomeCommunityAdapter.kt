package com.evdanor.itb.business.adapter.community

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SuggestGroupBinding
import com.evdanor.itb.business.databinding.SuggestGroupsWrapperBinding
import com.evdanor.itb.business.utils.NormalPostCallback
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.utils.CountFormatter
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.decoration.HorizontalDecoration
import imageloader.CornerTransform
import imageloader.ImageLoader

/**
 * 首页帖子、优先级：PinnedPosts > SinglePost > Groups > Post > loadMore
 */
@SuppressLint("NotifyDataSetChanged")
class HomeCommunityAdapter(
    context: Context,
    postCallback: NormalPostCallback?,
    manager: VirtualLayoutManager?,
    imageLoader: ImageLoader,
    me: User?,
    source: String
) : DelegateAdapter(manager) {
    private val pinnedAdapter = PinnedWrapperAdapter(context, null, imageLoader)
    private val singlePostAdapter =
        NormalPostAdapter(true, postCallback, imageLoader, me, true, source)
    private val suggestedGroupAdapter = SuggestedGroupAdapter(context)
    private val normalPostAdapter =
        NormalPostAdapter(true, postCallback, imageLoader, me, true, source)
    private val loadMoreAdapter = LoadMoreAdapter()

    // The pending post to be displayed in the single post adapter
    private var pendingPost: Post? = null

    // The index in the normal post adapter from which the promoted post was removed
    private var restoreIndex = -1

    // Listener for post click events
    var postClickListener: PostClickListener? = null
        private set

    // Whether loading more posts is enabled
    val isLoadMoreEnabled: Boolean
        get() = loadMoreAdapter.isLoadEnabled()

    /**
     * Sub-adapters are added in display order (pinned, single post, suggested groups, normal
     * posts, load more), and DelegateAdapter lays them out in the order they were added.
     */
    init {
        // Set up the pinned adapter
        pinnedAdapter.setShowing(true)
        addAdapter(pinnedAdapter)

        // Initialize the single post adapter
        singlePostAdapter.setOnItemClickListener { position ->
            val post = singlePostAdapter.data[position] as Post
            // The post is read from the adapter's data when the click happens, so the position
            // matches the list after any later removals or promotions.
            postClickListener?.onPostClick(post)
        }
        addAdapter(singlePostAdapter)

        // Initialize the suggested group adapter
        addAdapter(suggestedGroupAdapter)

        normalPostAdapter.setOnItemClickListener { position ->
            val post = normalPostAdapter.data[position] as Post
            postClickListener?.onPostClick(post)
        }
        addAdapter(normalPostAdapter)

        // Initialize the load more adapter
        addAdapter(loadMoreAdapter)
    }

    // Helper method to update following states for posts and comments
    private fun updateFollowState(post: Post, userId: String, followState: Boolean) {
        // Matching is by user id, and the safe calls skip a post or comment that has no user.
        if (post.user?.id == userId) {
            post.user?.isFollowed = followState
        }
        for (comment in post.comments.orEmpty()) {
            if (comment.user?.id == userId) {
                comment.user?.isFollowed = followState
            }
        }
    }

    // Remove the input post from the adapter
    fun removePost(post: Post?) {
        // The pinned list is searched only while it is showing. A match there returns early, so a
        // copy of the same post in the feed lists is left untouched.
        if (pinnedAdapter.isShowing()) {
            val index = pinnedAdapter.data.indexOf(post)
            if (index != -1) {
                pinnedAdapter.data.removeAt(index)
                pinnedAdapter.notifyItemRemoved(index)
                return
            }
        }
        val singleIndex = singlePostAdapter.data.indexOf(post)
        if (singleIndex != -1) {
            // Remove the post from the single post adapter and notify the adapter
            singlePostAdapter.data.removeAt(singleIndex)
            singlePostAdapter.notifyItemRemoved(singleIndex)

            // Validate if the normal post adapter has data. If yes, move the first post to the single post adapter
            if (normalPostAdapter.data.size > 0) {
                singlePostAdapter.data.add(0, normalPostAdapter.data[0])
                singlePostAdapter.notifyItemInserted(0)
                normalPostAdapter.data.removeAt(0)
                normalPostAdapter.notifyItemRemoved(0)
            }
        } else {
            // If the post is not found in the single post adapter, try to remove it from the normal post adapter
            val normalIndex = normalPostAdapter.data.indexOf(post)
            if (normalIndex != -1) {
                normalPostAdapter.data.removeAt(normalIndex)
                normalPostAdapter.notifyItemRemoved(normalIndex)
            }
        }
    }

    // Update the following state of the input user for the single and normal posts
    fun updateUserFollowState(userId: String, followState: Boolean) {
        // Only index 0 of the single-post list is updated.
        if (singlePostAdapter.data.size > 0) {
            val post = singlePostAdapter.data[0]
            updateFollowState(post, userId, followState)
            // The same object is written back. notifyItemChanged is what makes the row rebind with
            // the new follow state.
            singlePostAdapter.data[0] = post
            singlePostAdapter.notifyItemChanged(0)
        }

        // Every normal row is notified, including rows whose users did not match.
        for (i in normalPostAdapter.data.indices) {
            val post = normalPostAdapter.data[i]
            updateFollowState(post, userId, followState)
            normalPostAdapter.data[i] = post
            normalPostAdapter.notifyItemChanged(i)
        }
    }

    // Enable or disable loading more; enabling also shows the load more adapter
    fun setLoadMoreState(loadMoreEnabled: Boolean) {
        // Disabling does not hide the row. If it is visible, it switches to the no-more text.
        if (loadMoreEnabled) {
            loadMoreAdapter.setVisible(true)
        }
        loadMoreAdapter.setLoadEnabled(loadMoreEnabled)
        loadMoreAdapter.notifyDataSetChanged()
    }

    // Show an error message in the load more adapter
    fun showLoadMoreError(hasError: Boolean) {
        // An error also forces the row to be visible, so the error text can show.
        loadMoreAdapter.setVisible(true)
        loadMoreAdapter.setHasError(hasError)
        loadMoreAdapter.notifyDataSetChanged()
    }

    // Set the visibility of the load more adapter
    fun setLoadMoreVisible(visible: Boolean) {
        loadMoreAdapter.setVisible(visible)
        loadMoreAdapter.notifyDataSetChanged()
    }

    // Append a list of posts to the normal post adapter
    fun appendPosts(posts: List<Post>?) {
        // A null or empty page leaves every existing row as it is.
        if (posts.isNullOrEmpty()) {
            return
        }
        var list: List<Post>? = null
        // While a post is pending, the single-post row is kept and every incoming post goes to the
        // normal list. Otherwise posts[0] becomes the single post.
        if (pendingPost != null) {
            list = posts
        }
        if (list == null) {
            // Set the single post adapter with the first post in the list
            singlePostAdapter.setData(mutableListOf(posts[0]))
            singlePostAdapter.notifyDataSetChanged()

            // Use the rest of the posts for the normal post adapter
            list = posts.subList(1, posts.size)
        }

        val data = normalPostAdapter.data
        // The append branch reads posts as the whole feed: index 0 is the single post and the next
        // data.size entries are already shown. With 10 normal rows and 15 posts, indices 11 to 14
        // (4 posts) are added. posts must hold at least data.size + 1 entries, or subList throws
        // IndexOutOfBoundsException.
        if (data.isEmpty()) {
            // If the normal post adapter's data is empty, set it with the new posts
            normalPostAdapter.setData(ArrayList(list))
            normalPostAdapter.notifyDataSetChanged()
        } else {
            // Append the new posts to the normal post adapter
            val newPosts = posts.subList(data.size + 1, posts.size)
            val insertStart = data.size
            normalPostAdapter.data.addAll(newPosts)
            normalPostAdapter.notifyItemRangeInserted(insertStart, newPosts.size)
        }
    }

    // Set the pinned posts for the pinned adapter
    fun setPinnedPosts(posts: List<Post>?) {
        // Null becomes an empty list, which clears the pinned posts.
        pinnedAdapter.setPosts(posts?.toMutableList() ?: ArrayList())
        pinnedAdapter.notifyDataSetChanged()
    }

    // Set the suggested groups for the suggested group adapter
    fun setSuggestedGroups(groups: List<Group>?) {
        // Null or empty makes the wrapper report 0 items, which hides the groups row.
        suggestedGroupAdapter.setGroups(groups)
        suggestedGroupAdapter.notifyDataSetChanged()
    }

    // Set the pending post and update the single post adapter
    fun setPendingPost(post: Post) {
        // Update single post field
        if (singlePostAdapter.data.isNotEmpty()) {
            // The pending post replaces the shown single post in place. If the list is empty,
            // nothing is shown until the next page arrives.
            singlePostAdapter.data[0] = post
            singlePostAdapter.notifyItemChanged(0)
        }

        // Check if the post is already successfully created
        if (post.state == UploadAbleMedia.State.Success) {
            // Once the post is created, restoreIndex is cleared too, so advanceFeed will not
            // reinsert it into the normal list.
            restoreIndex = -1
            pendingPost = null
        } else {
            pendingPost = post
        }
    }

    // Update group details in the adapter
    fun updateGroup(group: Group?) {
        val groupAdapter = suggestedGroupAdapter.getGroupAdapter()
        val index = groupAdapter.data.indexOf(group)
        // Lookup uses Group equality within the inner adapter's current data.
        if (index == -1) {
            // If the group is not found, do nothing
            return
        }
        // Otherwise, update the group and notify the adapter
        groupAdapter.data[index] = group
        groupAdapter.notifyItemChanged(index)
    }

    // Update an existing post in the adapter
    fun updatePost(post: Post?) {
        // If the adapter data contains the input post, update the post and notify the adapter
        if (pinnedAdapter.isShowing()) {
            // Search order is pinned, then single, then normal. Only the first match is updated.
            val pinnedIndex = pinnedAdapter.data.indexOf(post)
            if (pinnedIndex != -1) {
                pinnedAdapter.data[pinnedIndex] = post
                pinnedAdapter.notifyItemChanged(pinnedIndex)
                return
            }
        }

        val singleIndex = singlePostAdapter.data.indexOf(post)
        if (singleIndex != -1) {
            // If the input post is present in the single post adapter, update it and notify the adapter
            singlePostAdapter.data[singleIndex] = post
            singlePostAdapter.notifyItemChanged(singleIndex)
            return
        }

        val normalIndex = normalPostAdapter.data.indexOf(post)
        if (normalIndex != -1) {
            normalPostAdapter.data[normalIndex] = post
            normalPostAdapter.notifyItemChanged(normalIndex)
        }
    }

    // Set the listener for group click events
    fun setOnItemGroupClickListener(listener: OnGroupClickListener?) {
        suggestedGroupAdapter.setOnItemGroupClickListener(listener)
    }

    // Set the listener for post click events
    fun setOnItemPostClickListener(listener: PostClickListener?) {
        this.postClickListener = listener
        pinnedAdapter.setOnItemPostClickListener(listener)
    }

    // Set the listener for reload events
    fun setOnReloadListener(listener: LoadMoreAdapter.OnReloadListener?) {
        loadMoreAdapter.setOnReloadListener(listener)
    }

    // Clears all posts from the list
    fun clearPosts() {
        singlePostAdapter.data.clear()
        singlePostAdapter.notifyDataSetChanged()
        normalPostAdapter.data.clear()
        normalPostAdapter.notifyDataSetChanged()
    }

    // Clears pinned posts and suggested groups from the list
    fun clearAll() {
        // Posts are not cleared here; clearPosts does that.
        setPinnedPosts(null)
        setSuggestedGroups(null)
    }

    // promotePost() promotes the input post to be the single post in the list,
    // and moves the previously in-display post to the start of the normal list.
    fun promotePost(post: Post) {
        // If there is already a pending post, only replace it.
        if (pendingPost != null) {
            // While a post is pending, only the shown single post is swapped. The normal list and
            // restoreIndex stay as they are.
            setPendingPost(post)
            return
        }

        // Remove the post from the normal list.
        val i = normalPostAdapter.data.indexOfFirst { it.id == post.id }
        // Matching is by id rather than equality. If no post matches, restoreIndex keeps its
        // previous value.
        if (i > -1) {
            normalPostAdapter.data.removeAt(i)
            normalPostAdapter.notifyItemRemoved(i)
            restoreIndex = i
        }

        // Add the original single post to the normal list
        if (singlePostAdapter.data.isNotEmpty()) {
            // The previous single post goes to the head of the normal list, which shifts every
            // normal index up by one.
            normalPostAdapter.data.add(0, singlePostAdapter.data[0])
            normalPostAdapter.notifyItemInserted(0)
            if (i > -1) {
                restoreIndex = i + 1
            }
        }

        setPendingPost(post)
    }

    // Removes the specified comment from the specified post.
    // Updates the comment count of the post.
    // Updates the specified post in the single post adapter or the normal post adapter.
    fun removeComment(post: Post, comment: Comment?) {
        // The count on the passed object drops by one before any lookup, even when the post is in
        // neither list.
        post.commentAmount--
        val singleIndex = singlePostAdapter.data.indexOf(post)
        if (singleIndex != -1) {
            post.comments?.remove(comment)
            singlePostAdapter.data[singleIndex] = post
            singlePostAdapter.notifyItemChanged(singleIndex)
            return
        }

        val normalIndex = normalPostAdapter.data.indexOf(post)
        if (normalIndex != -1) {
            post.comments?.remove(comment)
            normalPostAdapter.data[normalIndex] = post
            normalPostAdapter.notifyItemChanged(normalIndex)
        }

    }

    // advanceFeed() promotes the next post in the list to be the single post.
    // It also re-adds the previously promoted post back to the normal list.
    fun advanceFeed() {
        // If there are posts in the list, put the current single post back
        if (singlePostAdapter.data.isNotEmpty() && normalPostAdapter.data.isNotEmpty()) {
            // If the promoted post needs to be re-added to the normal list
            if (restoreIndex != -1) {
                // The shown single post is the promoted one. It goes back at the index it was
                // removed from.
                val restorePost = singlePostAdapter.data[0]
                normalPostAdapter.data.add(restoreIndex, restorePost)
                normalPostAdapter.notifyItemInserted(restoreIndex)
                restoreIndex = -1
            }

            // Both lists must be non-empty; otherwise the only effect is that the pending post is
            // cleared.
            val post = normalPostAdapter.data[0]
            singlePostAdapter.setData(mutableListOf(post))
            // The single list still holds exactly one row, so a change notification is enough.
            singlePostAdapter.notifyItemChanged(0)
            normalPostAdapter.data.removeAt(0)
            normalPostAdapter.notifyItemRemoved(0)
        }

        // Clear the pending post.
        pendingPost = null
    }

    /**
     * Interface defining callbacks for interactions with groups.
     */
    interface OnGroupClickListener {
        /**
         * Called when the more groups button is clicked.
         */
        fun onMoreGroupsClick()

        /**
         * Called when a group is clicked.
         * @param group The clicked group.
         */
        fun onGroupClick(group: Group)

        /**
         * Called when the join button is clicked.
         * @param group The group to join.
         */
        fun onJoinGroup(group: Group)
    }

    /**
     * Renders one suggested group card inside the horizontal list.
     */
    class GroupAdapter(private val mContext: Context) :
        BaseVLayoutAdapter<SuggestGroupBinding, Group>() {

        var groupClickListener: OnGroupClickListener? = null
            private set

        override fun getLayoutId(): Int {
            return R.layout.item_suggest_group
        }

        override fun bindView(holder: BaseBindingViewHolder<SuggestGroupBinding>, position: Int) {
            val group = items[position]
            // Both Glide requests apply CornerTransform(8, TOP), so the logo and the placeholder
            // drawable get the same rounded top corners.
            val cornerType = CornerTransform.CornerType.TOP

            // Load the logo
            Glide.with(mContext)
                .load(group.logo)
                .apply(RequestOptions().d().q0(CornerTransform(8, cornerType)))
                .R0(
                    Glide.with(mContext)
                        .load(R.drawable.ic_group_placeholder)
                        .apply(RequestOptions().d().q0(CornerTransform(8, cornerType)))
                )
                .into(holder.binding.ivLogo)

            // Set the name
            holder.binding.tvName.text = group.name

            // Set the member count
            holder.binding.tvMembers.text = CountFormatter.format(group.memberAmount)

            // Set the join button text and state.
            holder.binding.tvJoin.isSelected = group.isJoined
            holder.binding.tvJoin.setText(if (group.isJoined) R.string.text_joined else R.string.text_join)

            // Set margins for the item.
            val layoutParams =
                holder.binding.layoutGroup.layoutParams as RecyclerView.LayoutParams
            // Margins are set in pixels on every bind. dp2px converts them for the screen density.
            layoutParams.leftMargin = DisplayUtils.dpToPx(8, mContext)
            layoutParams.rightMargin = DisplayUtils.dpToPx(2, mContext)
            layoutParams.topMargin = DisplayUtils.dpToPx(5, mContext)
            holder.binding.layoutGroup.layoutParams = layoutParams

            // Set the join click listener.
            holder.binding.tvJoin.setOnClickListener {
                // Tapping an already joined group's button does nothing.
                if (!group.isJoined) {
                    groupClickListener?.onJoinGroup(group)
                }
            }
        }

        fun setOnItemGroupClickListener(listener: OnGroupClickListener?) {
            this.groupClickListener = listener
        }
    }

    class SuggestedGroupAdapter(private val mContext: Context) :
        BaseVLayoutAdapter<SuggestGroupsWrapperBinding, Any>() {

        /**
         * When true, the wrapper shows as exactly one row holding the whole horizontal list.
         */
        private var hasGroups = false

        // List of groups to be displayed
        private var groups: List<Group> = mutableListOf()

        // Group click event listener
        var groupClickListener: OnGroupClickListener? = null
            private set

        // Group adapter
        private val groupAdapter: GroupAdapter = GroupAdapter(mContext)

        fun setOnItemGroupClickListener(listener: OnGroupClickListener?) {
            this.groupClickListener = listener
        }

        fun setGroups(groups: List<Group>?) {
            // Null is treated as an empty list in both fields.
            this.hasGroups = groups.orEmpty().isNotEmpty()
            this.groups = groups.orEmpty()
        }

        fun getGroupAdapter(): GroupAdapter {
            return groupAdapter
        }

        override fun getLayoutId(): Int {
            return R.layout.item_suggest_groups_wrapper
        }

        override fun bindView(
            holder: BaseBindingViewHolder<SuggestGroupsWrapperBinding>,
            position: Int
        ) {
            // Show more groups when the button is clicked
            holder.binding.tvMore
                .setOnClickListener { groupClickListener?.onMoreGroupsClick() }

            // Setting up the RecyclerView
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            holder.binding.rvGroups.layoutManager = layoutManager

            // Adding ItemDecoration to RecyclerView
            if (holder
                    .binding
                    .rvGroups
                    .itemDecorationCount == 0
            ) {
                // Holders are reused, so bindView runs again on each rebind. Without this check,
                // decorations would stack and the spacing would grow with every bind.
                holder
                    .binding
                    .rvGroups
                    .addItemDecoration(
                        HorizontalDecoration(mContext)
                    )
            }

            // Setting up the group adapter
            groupAdapter.setOnItemGroupClickListener(groupClickListener)
            // The group click reads this.groups when the click happens, so it indexes the list
            // most recently set.
            groupAdapter.setData(groups)
            groupAdapter.setOnItemClickListener { i ->
                groupClickListener?.onGroupClick(groups[i])
            }

            // Disable change animations
            val itemAnimator = holder.binding.rvGroups
                .itemAnimator as SimpleItemAnimator?
            itemAnimator?.supportsChangeAnimations = false

            // The single inner adapter instance is reattached on every bind.
            holder.binding.rvGroups.adapter = groupAdapter
        }

        override fun getItemCount(): Int {
            return if (hasGroups) {
                1
            } else {
                0
            }
        }
    }
}
