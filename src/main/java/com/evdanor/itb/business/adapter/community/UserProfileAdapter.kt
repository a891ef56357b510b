package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.comment.media.PostActionHandler
import app.imageloader.ImageLoader
import com.evdanor.itb.business.ui.community.UserProfileMealPlanListener
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.entities.Post

class UserProfileAdapter(
    imageLoader: ImageLoader,
    callback: PostActionHandler,
    layoutManager: VirtualLayoutManager,
    source: String,
    mealPlansListener: UserProfileMealPlanListener,
) : DelegateAdapter(layoutManager, false) {

    private val mealPlansAdapter: UserMealPlansAdapter

    val postAdapter: NormalPostAdapter
    val loadMoreAdapter: LoadMoreAdapter
    val noPostsAdapter: NoPostsAdapter

    var onItemPostClickListener: ((Post) -> Unit)? = null

    /**
     * The order of addAdapter calls sets the order of sections on screen: progress, meal plans,
     * posts, load-more, then the no-posts state.
     */
    init {
        mealPlansAdapter = UserMealPlansAdapter(imageLoader, mealPlansListener)
        addAdapter(mealPlansAdapter)

        postAdapter = NormalPostAdapter(true, callback, imageLoader, null, true, source)
        with(postAdapter) {
            fromProfile = true
            setOnItemClickListener { _, position -> onItemPostClickListener?.invoke(items[position]) }
        }
        addAdapter(postAdapter)

        loadMoreAdapter = LoadMoreAdapter(false)
        addAdapter(loadMoreAdapter)

        noPostsAdapter = NoPostsAdapter()
        addAdapter(noPostsAdapter)
    }

    fun setOnReloadListener(listener: Refreshable) =
        loadMoreAdapter.setOnReloadListener(listener)

    // The post list's changes as UserProfileFragment calls them: a loaded page (less the posts already
    // shown, as a reload gives page 1 again), and one post added, removed or replaced (matched by id);
    // a follow change marks that author's posts.
    fun addAllPosts(posts: List<Post>?) {
        postAdapter.items.addAll(posts.orEmpty().filter { post -> postAdapter.items.none { it.id == post.id } })
        postAdapter.notifyDataSetChanged()
    }

    fun addPost(post: Post) {
        postAdapter.items.add(0, post)
        postAdapter.notifyDataSetChanged()
    }

    fun removePost(post: Post) {
        postAdapter.items.removeAll { it.id == post.id }
        postAdapter.notifyDataSetChanged()
    }

    fun updatePost(post: Post) {
        val index = postAdapter.items.indexOfFirst { it.id == post.id }
        if (index >= 0) postAdapter.items[index] = post
        postAdapter.notifyDataSetChanged()
    }

    fun updateFollow(userId: String?, isFollowed: Boolean) {
        postAdapter.items.filter { it.user?.id == userId }.forEach { it.user?.isFollowed = isFollowed }
        postAdapter.notifyDataSetChanged()
    }
}
