package com.evdanor.itb.business.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.widget.SharePostsView
import app.imageloader.ImageLoader
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.community.NormalPostAdapter
import com.evdanor.itb.business.adapter.community.OnItemPostClickListener
import com.evdanor.itb.business.adapter.community.PinnedWrapperAdapter
import com.evdanor.itb.business.utils.CommunityActionListener
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Post
import org.koin.core.context.GlobalContext

/**
 * A group's post list (GroupDetailFragment): its pinned posts, its posts and the load-more row on
 * one vlayout DelegateAdapter, with the build's post rows. A row's tap goes to the item-post
 * listener, a pinned post's to the screen's [CommunityActionListener]. Written from the fragment's
 * calls.
 */
class PostAdapter(
    context: Context,
    layoutManager: VirtualLayoutManager,
    private val listener: CommunityActionListener,
    private val profile: User,
    screenName: String,
) {
    private val imageLoader: ImageLoader = GlobalContext.get().get()
    private val delegateAdapter = DelegateAdapter(layoutManager, false)
    private val pinnedAdapter = PinnedWrapperAdapter(imageLoader) { listener.onPostClicked(it) }
    private val postAdapter = NormalPostAdapter(true, listener, imageLoader, profile, false, screenName)
    private val loadMoreAdapter = LoadMoreAdapter(true)
    private var group: Group? = null
    private var joined = false
    private var onMembersClick: ((String) -> Unit)? = null
    private var onItemPostClick: OnItemPostClickListener? = null
    private var onHeaderClick: OnHeaderClickListener? = null
    private val headerAdapter = HeaderAdapter()

    init {
        postAdapter.setOnItemClickListener { _, position ->
            onItemPostClick?.onItemPostClick(postAdapter.items.getOrNull(position))
        }
        delegateAdapter.addAdapter(headerAdapter)
        delegateAdapter.addAdapter(pinnedAdapter)
        delegateAdapter.addAdapter(postAdapter)
        delegateAdapter.addAdapter(loadMoreAdapter)
    }

    fun getDelegateAdapter(): DelegateAdapter = delegateAdapter

    /** Each part tells the list of its rows (the list counts a part's rows from its notices). */
    private fun notifyRows() {
        headerAdapter.notifyDataSetChanged()
        pinnedAdapter.notifyDataSetChanged()
        postAdapter.notifyDataSetChanged()
        loadMoreAdapter.notifyDataSetChanged()
    }

    fun setOnMembersClickListener(listener: (String) -> Unit) {
        onMembersClick = listener
    }

    fun setOnReloadListener(listener: Refreshable) = loadMoreAdapter.setOnReloadListener(listener)

    fun setOnHeaderClickListener(listener: OnHeaderClickListener) {
        onHeaderClick = listener
    }

    fun setOnItemPostClickListener(listener: OnItemPostClickListener) {
        onItemPostClick = listener
    }

    fun canLoadMore(): Boolean = loadMoreAdapter.hasMore

    fun setGroup(group: Group) {
        this.group = group
        joined = group.isJoined
        notifyRows()
    }

    fun setJoined(joined: Boolean) {
        this.joined = joined
        notifyRows()
    }

    fun setPinnedPosts(posts: List<Post>?) {
        pinnedAdapter.pinnedPosts = ArrayList(posts.orEmpty())
        pinnedAdapter.hasPinnedPosts = pinnedAdapter.pinnedPosts.isNotEmpty()
        notifyRows()
    }

    /** The first page; [joined] tells whether the user is in the group. */
    fun setPosts(posts: List<Post>?, joined: Boolean) {
        this.joined = joined
        postAdapter.items = ArrayList(posts.orEmpty())
        notifyRows()
    }

    fun addPosts(posts: List<Post>?) {
        postAdapter.items.addAll(posts.orEmpty())
        notifyRows()
    }

    fun setHasMore(hasMore: Boolean) {
        loadMoreAdapter.hasMore = hasMore
        notifyRows()
    }

    /** A group without posts shows no load-more row. */
    fun setHasPosts(hasPosts: Boolean) {
        loadMoreAdapter.enabled = hasPosts
        notifyRows()
    }

    fun setLoadFailed(loadFailed: Boolean) {
        loadMoreAdapter.loadFailed = loadFailed
        notifyRows()
    }

    fun updateFollowStatus(userId: String?, isFollowed: Boolean) {
        postAdapter.items.forEach { if (it.user?.id == userId) it.user?.isFollowed = isFollowed }
        notifyRows()
    }

    /** Redraws the post of the same id. */
    fun updatePost(post: Post) {
        postAdapter.items.indexOfFirst { it.id == post.id }.takeIf { it >= 0 }?.let { postAdapter.items[it] = post }
        notifyRows()
    }

    /** Takes a deleted comment off its post's count. */
    fun removeComment(post: Post, comment: Comment) {
        postAdapter.items.firstOrNull { it.id == post.id }?.let { it.commentAmount = maxOf(0, it.commentAmount - 1) }
        notifyRows()
    }

    /** Moves the post of [id] from the list to the pinned posts. */
    fun pinPost(id: String) {
        val post = postAdapter.items.firstOrNull { it.id == id } ?: return
        post.pinInGroup = true
        pinnedAdapter.pinnedPosts.add(0, post)
        pinnedAdapter.hasPinnedPosts = true
        notifyRows()
    }

    /** Takes the post of [id] off the pinned posts. */
    fun unpinPost(id: String) {
        pinnedAdapter.pinnedPosts.removeAll { it.id == id }
        postAdapter.items.filter { it.id == id }.forEach { it.pinInGroup = false }
        pinnedAdapter.hasPinnedPosts = pinnedAdapter.pinnedPosts.isNotEmpty()
        notifyRows()
    }

    /** The compose header's taps (PostHeaderAdapter): true for the add icon (media, Pro checked), false for the compose area. */
    interface OnHeaderClickListener {
        fun onHeaderClick(checkProFeature: Boolean)
    }

    /** The compose header, the user's share bar, shown to the group's members. */
    private inner class HeaderAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateLayoutHelper(): LayoutHelper = layout.FixedLayoutHelper()

        override fun getItemCount() = if (joined) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(SharePostsView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                onClick = { onHeaderClick?.onHeaderClick(false) }
                onActionAddClick = { onHeaderClick?.onHeaderClick(true) }
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as SharePostsView).setUserInfo(profile.profilePhotoUrl, profile.lossPlan ?: MealPlan2.CALORIE_COMMAND)
        }
    }
}
