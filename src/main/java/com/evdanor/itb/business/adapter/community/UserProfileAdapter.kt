/*
 * Builds the user profile screen as one DelegateAdapter whose sections are separate child
 * adapters: progress, meal plans, posts, load-more and an empty-posts row. The order of addAdapter
 * calls in init fixes the order of the sections on screen. Post changes go straight to
 * postAdapter.items, and each change is followed by a full refresh. The nested progress adapter
 * turns a User into one Compose row and hides itself when that user has neither weight progress
 * nor milestones to show.
 */
package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.comment.media.PostActionHandler
import app.imageloader.ImageLoader
import com.evdanor.itb.business.ui.community.UserProfileMealPlanListener
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.entities.Post
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.ProfileProgressAction
import app.callbacks.WeightStatsSupplier
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UserProfileProgressWrapperBinding
import com.evdanor.itb.business.ui.community.UserProfileHolder
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.selrovan.account.publicprofile.ProfileContent

class UserProfileAdapter(
    imageLoader: ImageLoader,
    callback: PostActionHandler,
    layoutManager: VirtualLayoutManager,
    source: String,
    mealPlansListener: UserProfileMealPlanListener,
) : DelegateAdapter(layoutManager, false) {

    /**
     * Exposed so the owner can set user, proRequired and progressCallback before the progress row
     * binds.
     */
    val progressAdapter = ProfileProgressAdapter()

    val mealPlansAdapter: UserMealPlansAdapter

    val postAdapter: NormalPostAdapter
    val loadMoreAdapter: LoadMoreAdapter
    val noPostsAdapter: NoPostsAdapter

    /**
     * Read only when a post is tapped, so it can be set or swapped after construction.
     */
    var onItemPostClickListener: ((Post) -> Unit)? = null

    init {
        addAdapter(progressAdapter)

        mealPlansAdapter = UserMealPlansAdapter(imageLoader, mealPlansListener)
        addAdapter(mealPlansAdapter)

        postAdapter = NormalPostAdapter(true, callback, imageLoader, null, true, source)
        with(postAdapter) {
            fromProfile = true
            // The position comes from postAdapter itself, so it indexes postAdapter.items, not the
            // combined list.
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
        // Example: with posts 1 and 2 shown, a page of 2 and 3 appends only 3.
        postAdapter.items.addAll(posts.orEmpty().filter { post -> postAdapter.items.none { it.id == post.id } })
        postAdapter.notifyDataSetChanged()
    }

    fun addPost(post: Post) {
        // Index 0 puts a new post above all loaded ones.
        postAdapter.items.add(0, post)
        postAdapter.notifyDataSetChanged()
    }

    fun removePost(post: Post) {
        postAdapter.items.removeAll { it.id == post.id }
        postAdapter.notifyDataSetChanged()
    }

    fun updatePost(post: Post) {
        val index = postAdapter.items.indexOfFirst { it.id == post.id }
        // An id not in the list changes nothing, but the list is still refreshed.
        if (index >= 0) postAdapter.items[index] = post
        postAdapter.notifyDataSetChanged()
    }

    fun updateFollow(userId: String?, isFollowed: Boolean) {
        // Only posts whose author id equals userId are marked; posts with no user are matched when
        // userId is null but left unchanged by the safe call.
        postAdapter.items.filter { it.user?.id == userId }.forEach { it.user?.isFollowed = isFollowed }
        postAdapter.notifyDataSetChanged()
    }

    /**
     * Shows at most one row, and it is drawn only when one of the two checks below passes for the
     * current user.
     */
    class ProfileProgressAdapter : BaseVLayoutAdapter<UserProfileProgressWrapperBinding, Any>() {
        var user: User? = null
        var proRequired = false
        var progressCallback: UserProfileHolder? = null

        override fun getLayoutId(): Int =
            R.layout.item_profile_progress_wrapper

        override fun bindItem(holder: BaseBindingViewHolder<UserProfileProgressWrapperBinding>, position: Int) {
            // getItemCount gives 0 while user is null, so this early return is only a guard.
            val user = user ?: return
            // most recent entry that is not deleted
            val latestProgress = user.progress.orEmpty()
                .filter { it != null && !it.isDeleted }
                .sortedByDescending { it.trackerDate }
                .firstOrNull()
            // The latest entry's weight is passed on; with no entry left after filtering, the
            // start weight is used instead.
            val startWeightLbs = latestProgress?.weightLbs ?: user.startWeightLbs
            // toSet collapses a milestone hit by several entries into one; a null progress list
            // gives an empty collection.
            val hitMilestones: Collection<MilestoneType> = user.progress
                ?.flatMap { it.hitMilestones.orEmpty() }
                ?.filterNotNull()
                ?.toSet()
                ?: emptyList()
            // The order MilestoneType.sort gives is reversed before the names are passed to
            // ProfileContent.
            val milestones = MilestoneType.sort(hitMilestones.toList()).reversed()

            holder.binding.composeView.setContent {
                ProgressContent(user, startWeightLbs, milestones.map { it.eventName }, hitMilestones, holder)
            }
        }

        /** The section's content: this row's, and the one ProfileContentLambda's Java holder draws. */
        @Composable
        fun ProgressContent(user: User, weight: Double, milestones: List<String>, hitMilestones: Collection<*>, holder: BaseBindingViewHolder<*>) {
            // Badge sharing needs both a hit milestone and at least one progress entry. When
            // proRequired is false, showProBanner is always true, whatever isPro holds.
            ProfileContent(
                modifier = Modifier.padding(horizontal = 20.dp),
                weightData = WeightStatsSupplier(
                    user = user,
                    weight = weight,
                    adapter = this,
                ),
                milestones = milestones,
                showWeightProgress = shouldShowWeightProgress(),
                showMilestones = hasHitMilestones(),
                showOrderButton = milestones.isNotEmpty() && user.progress?.isNotEmpty() == true,
                showProBanner = if (proRequired) user.isPro else true,
                onSeeDetailsClicked = ProfileProgressAction(
                    adapter = this,
                    mode = 0
                ),
                onOrderTapped = { SearchLambdaDispatcher(hitMilestones, 18, holder, this@ProfileProgressAdapter).invoke() },
                onDiscoverProClicked = ProfileProgressAction(
                    adapter = this,
                    mode = 1
                ),
            )
        }

        override fun getItemCount(): Int {
            // Example: start weight 200 and goal 180 with a milestone hit gives one row; a goal of
            // 210 fails both checks and removes the section.
            return if (shouldShowWeightProgress() || hasHitMilestones()) 1 else 0
        }

        fun hasHitMilestones(): Boolean {
            user?.let { user ->
                if (!user.progress.isNullOrEmpty() && !user.isBlocked &&
                    user.goalWeightLbs < user.startWeightLbs
                ) {
                    // The set keeps each milestone once across all entries, and any non-null one
                    // makes the check pass.
                    val milestoneType = HashSet<MilestoneType>()
                    this.user?.progress.orEmpty().forEach {
                        it?.hitMilestones?.let { milestones ->
                            milestoneType.addAll(milestones.filterNotNull())
                        }
                    }
                    return milestoneType.size > 0
                }
            }
            return false
        }

        fun shouldShowWeightProgress(): Boolean {
            // Like hasHitMilestones, it also needs a goal weight below the start weight and a user
            // who is not blocked.
            user?.let { user ->
                return user.isShowWeightProgress() && !user.isBlocked && user.goalWeightLbs < user.startWeightLbs
            }
            return false
        }
    }
}
