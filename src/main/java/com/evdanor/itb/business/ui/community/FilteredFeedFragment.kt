/*
 * Shows a paged feed of posts narrowed by a post type, tag or category taken from the fragment
 * arguments. Swipe-to-refresh and scrolling to the end call refresh or loadPosts on
 * FilteredFeedViewModel. Each feed result passes through handleResult, which hands the data to the
 * adapter and then calls handleStatus to end the load. The flags isRefreshing, isLoadingMore and
 * hasError are shared by these callbacks and gate further page loads. Post and follow events from
 * EventBus patch the loaded posts in place.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.FilteredFeedAdapter
import com.evdanor.itb.business.bean.PostType
import com.evdanor.itb.business.databinding.FragmentFilteredFeedBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.viewmodel.FilteredFeedViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.installListeners
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import app.imageloader.ImageLoader
import app.codeless.AppUtils
import media.FeedSourceProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilteredFeedFragment : CoreFragment(R.layout.fragment_filtered_feed) {
    internal val binding by viewBinding(FragmentFilteredFeedBinding::bind)
    internal val viewModel: FilteredFeedViewModel by viewModel()

    private val imageLoader: ImageLoader by inject()
    private val viewPool by lazy {
        RecyclerView.RecycledViewPool()
    }
    internal lateinit var adapter: FilteredFeedAdapter
    /**
     * Set when scrolling requests the next page and cleared by handleStatus. While it is true, no
     * further page is requested.
     */
    private var isLoadingMore = false
    private var isRefreshing = false
    /**
     * Set by an ERROR and cleared by the next SUCCESS. While it is true, scrolling requests no
     * pages.
     */
    private var hasError = false


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        when (event.status) {
            CommunityEvents.Status.UPDATE -> {
                val post = event.post
                val postAdapter = adapter.postAdapter
                // UPDATE finds the post with indexOf, so by Post equality, while DELETE matches by
                // id. A post that is not loaded is ignored.
                val index = postAdapter.data.indexOf(post)
                if (index != -1) {
                    postAdapter.data[index] = post
                    postAdapter.notifyItemChanged(index)
                }
            }
            CommunityEvents.Status.DELETE -> {
                val post = event.post
                val postAdapter = adapter.postAdapter
                val index = postAdapter.data.indexOfFirst { it.id == post.id }
                if (index >= 0) {
                    postAdapter.data.removeAt(index)
                    postAdapter.notifyItemRemoved(index)
                }
            }
            else -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        val postAdapter = adapter.postAdapter
        val userId = event.userId
        val isFollowed = event.isFollowed
        // Matching authors of posts and of comments get the new follow state, and every row is
        // notified whether it changed or not.
        postAdapter.data.indices.forEach {
            val post = postAdapter.data[it]
            if (post.user?.id == userId) {
                post.user?.isFollowed = isFollowed
            }
            post.comments?.forEach { comment ->
                if (comment.user?.id == userId) {
                    comment.user?.isFollowed = isFollowed
                }
            }
            postAdapter.data[it] = post
            postAdapter.notifyItemChanged(it)
        }
    }

    fun handleStatus(status: Status) {
        // LOADING changes nothing here. Both SUCCESS and ERROR end the current refresh or page
        // load.
        if (status == Status.SUCCESS || status == Status.ERROR) {
            isLoadingMore = false
            isRefreshing = false
            binding.layoutRefresh.isRefreshing = false
            hasError = status == Status.ERROR

            // With no items, the empty text shows and the adapter is disabled. Otherwise an ERROR,
            // for example on a later page, keeps the loaded posts and marks the load as failed.
            if (adapter.itemCount == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                adapter.setEnabled(false)
            } else {
                binding.tvNoData.visibility = View.GONE
                adapter.setLoadFailed(status == Status.ERROR)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        if (bundle == null) {
            // Without arguments no filter is set, the fragment goes to AppUtils.logOutFragment,
            // and the setup below still runs.
            AppUtils.logOutFragment(this)
        } else {
            viewModel.postType = bundle.getSerializable("postTypeArg") as? PostType
            // A post type empties category and tag before refreshing. The tag and category
            // arguments are applied after this, so they can set those fields again.
            viewModel.postType?.let {
                viewModel.filter.postType = it
                viewModel.filter.category = ""
                viewModel.filter.tag = ""
                viewModel.refresh()
            }

            viewModel.filterByTag(bundle.getString("postTagArg"))
            viewModel.filterByCategory(bundle.getString("postCategoryArg"))
        }

        binding.ctlToolbar.title = viewModel.getFilterTitle()
        binding.toolbar.title = viewModel.getFilterTitle()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Built after the arguments are applied. For example, a title of Events gives Community -
        // Events.
        val screenName = "Community - ${viewModel.getFilterTitle()}"

        // Setup refresh
        binding.layoutRefresh.setColorSchemeResources(R.color.home_background)
        binding.layoutRefresh.setOnRefreshListener {
            isRefreshing = true
            isLoadingMore = false
            viewModel.refresh()
        }

        // Setup recyclerview
        val layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        adapter = FilteredFeedAdapter(
            FeedSourceProvider(this, viewModel, screenName),
            layoutManager,
            imageLoader,
            (viewModel.userRepository as UserRepository).currentUser(),
            screenName
        ) { }
        // Reload leaves page unchanged, so the page that failed is requested again.
        adapter.setOnReloadListener { viewModel.loadPosts() }
        binding.rvPost.adapter = adapter

        val itemAnimator = binding.rvPost.itemAnimator as SimpleItemAnimator?
        itemAnimator?.supportsChangeAnimations = false

        binding.rvPost.layoutManager = layoutManager
        binding.rvPost.addItemDecoration(
            VerticalSpaceDecoration(requireContext(), true, 20)
        )
        binding.rvPost.installListeners()

        // Load the next page when the end of the list is reached
        binding.rvPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                val childCount = layoutManager.childCount
                if (adapter.loadMoreAdapter.hasMore) {
                    // A page loads only once the last item is in view. For example, with 30 items,
                    // first visible 22 and 8 children, 22 + 8 >= 30. position > 0 means no load
                    // happens while the first item is visible, and isLoadingMore keeps repeated
                    // scroll callbacks from raising page twice.
                    if (!hasError && !isLoadingMore && position > 0 && position + childCount >= totalItemCount) {
                        isLoadingMore = true
                        viewModel.page++
                        viewModel.loadPosts()
                    }
                }
            }
        })


        // Handle results
        viewModel.feed.observe(viewLifecycleOwner) { handleResult(it) }

        // The composer's result (shareLiveData) may be null, and only sharing errors are shown.
        (viewModel.getComposeResult() as LiveData<Resource<*>>?)?.observe(viewLifecycleOwner) { result ->
            if (result.status == Status.ERROR) {
                // LiveData re-delivers its latest value to a new observer, so a stored error is
                // shown again when the view is recreated.
                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleResult(result: Resource<List<Post>>) {
        val data = result.data
        // Data is set before the status is handled. LOADING, ERROR or null data leave the posts untouched.
        if (result.status == Status.SUCCESS && data != null) {
            // The flags still describe the request behind this data, since handleStatus clears
            // them only afterwards.
            adapter.setData(data, isRefreshing, isLoadingMore)
        }
        handleStatus(result.status)
    }

    companion object
}
