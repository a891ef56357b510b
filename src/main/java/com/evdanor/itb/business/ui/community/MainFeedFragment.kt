/*
 * Shows the community post feed as a paged RecyclerView driven by MainFeedViewModel. The screen
 * also has pull-to-refresh, an upgrade banner, a share bar tied to the app bar, and media pickers
 * for starting new posts. onViewCreated wires the views and a MainFeedAdapter first, then observes
 * the current user, the feed state and the compose result; each of these refreshes ends in
 * viewModel.loadFeed. handleLoadResult takes each finished status and clears the isLoadingMore and
 * isRefreshing flags set by the scroll listener and refreshFeed. Main-thread EventBus handlers
 * keep the view model's list and the adapter's post lists in step when posts are added, changed,
 * removed or blocked elsewhere.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import app.analytics2.EventBus2
import app.analytics2.PageView
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.MainFeedAdapter
import com.evdanor.itb.business.databinding.FragmentMainFeedBinding
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.installListeners
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import androidx.lifecycle.LiveDataReactiveStreams
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener
import media.FeedSourceProvider
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.comment.media.VideoCompressor
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.BackpressureStrategy

/**
 * The CommunityActionListener callbacks below each map to one navigation or picker action.
 */
class MainFeedFragment : CoreFragment(R.layout.fragment_main_feed), CommunityActionListener {

    /**
     * Bound through MainFeedBindingInflater, so the binding reads the view that CoreFragment
     * already inflated from R.layout.fragment_main_feed and is usable only while that view exists.
     */
    internal val binding: FragmentMainFeedBinding by viewBinding(MainFeedBindingInflater())
    internal val viewModel: MainFeedViewModel by viewModel()

    private lateinit var layoutManager: VirtualLayoutManager
    /**
     * Set in onViewCreated; the event handlers and handleLoadResult read it, so they rely on the
     * view having been created first.
     */
    internal lateinit var adapter: MainFeedAdapter

    private val feedSource by lazy { FeedSourceProvider(this) }
    internal val transcoding by inject<VideoCompressor>()
    internal val featureFlagsLazy: Lazy<AnalyticsDispatcher> = inject()
    internal val shareRepositoryLazy: Lazy<EventBus> = inject()
    private val imageLoader: ImageLoader by inject()
    /**
     * Holds the MatisseLauncher object itself and is passed both to the picker launch and to
     * result handling.
     */
    private val mediaUploader = MatisseLauncher
    /**
     * Created in onViewCreated and passed to result handling in onActivityResult, so it must be
     * set before any activity result is delivered.
     */
    private lateinit var transcodingProgressDialog: ProcessingProgressDialog

    /**
     * Guards paging: set before a next-page request and cleared in handleLoadResult, so repeated
     * scroll callbacks do not request the same page twice.
     */
    internal var isLoadingMore = false
    internal var isRefreshing = false
    /**
     * True after an ERROR result; it blocks scroll paging until a SUCCESS result resets it.
     */
    private var showError = false
    private var isFirstLoad = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        // ADD changes only the view model's list; DELETE also removes the post from the adapter
        // directly.
        when (event.status) {
            CommunityEvents.Status.ADD -> {
                viewModel.prependPost(event.post)
            }
            CommunityEvents.Status.DELETE -> {
                viewModel.removePost(event.post)
                adapter.removePost(event.post)
            }
            CommunityEvents.Status.UPDATE -> {
                // Posts are located with indexOf, so matching depends on the post type's equals.
                // Pinned posts are searched first, then the primary list, then the secondary list,
                // and only the first match is replaced and redrawn.
                viewModel.replacePost(event.post)
                val updatedPost = event.post
                val pinnedAdapter = adapter.pinnedAdapter
                // The pinned list is searched only when pinned posts exist.
                if (pinnedAdapter.hasPinnedPosts) {
                    val pinnedIndex = pinnedAdapter.pinnedPosts.indexOf(updatedPost)
                    if (pinnedIndex != -1) {
                        pinnedAdapter.pinnedPosts[pinnedIndex] = updatedPost
                        pinnedAdapter.notifyItemChanged(pinnedIndex)
                        // Returning here keeps the same post from also being replaced in the
                        // primary or secondary list.
                        return
                    }
                }
                val featuredAdapter = adapter.primaryPostAdapter
                val featuredIndex = featuredAdapter.data.indexOf(updatedPost)
                if (featuredIndex != -1) {
                    featuredAdapter.data[featuredIndex] = updatedPost
                    featuredAdapter.notifyItemChanged(featuredIndex)
                } else {
                    val postsAdapter = adapter.secondaryPostAdapter
                    val postIndex = postsAdapter.data.indexOf(updatedPost)
                    if (postIndex != -1) {
                        postsAdapter.data[postIndex] = updatedPost
                        postsAdapter.notifyItemChanged(postIndex)
                    }
                }
                return
            }

            else -> return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        (adapter.primaryPostAdapter.data + adapter.secondaryPostAdapter.data).forEach {
            MainFeedAdapter.updateFollowStatus(it, event.userId, event.isFollowed)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.BlockEvent) {
        viewModel.removePostsByUser(event.userId)

        // Matching posts are first collected into new lists by filter, so removePost does not
        // change the lists being iterated. Posts with a null user never match.
        val postsToRemove = adapter.secondaryPostAdapter.data.filter { it.user?.id == event.userId } +
            adapter.primaryPostAdapter.data.filter { it.user?.id == event.userId }
        postsToRemove.forEach {
            adapter.removePost(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.BlockPostEvent) {
        viewModel.removePostById(event.postId)

        // Searches the primary list first and falls back to the secondary one; when neither holds
        // the id, only the view model's list is changed.
        val postToRemove = adapter.primaryPostAdapter.data.find { it.id == event.postId }
            ?: adapter.secondaryPostAdapter.data.find { it.id == event.postId }
        if (postToRemove != null) {
            adapter.removePost(postToRemove)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.ClickEvent) {
        when (event.type) {
            CommunityEvents.Type.HASH_TAG -> {
                // A HASH_TAG click passes event.tag as the tag filter, while a CATEGORY click
                // passes event.category as the category filter.
                startFragment(CommunityFragments.newFilteredFeedFragment(postTagArg = event.tag))
            }

            CommunityEvents.Type.CATEGORY -> {
                startFragment(CommunityFragments.newFilteredFeedFragment(postCategoryArg = event.category))
            }

            else -> return
        }
    }

    override fun onItemClick(launch: MediaSource2) {
    }

    override fun onRefresh() {
        // Opens the image picker through mediaUploader; the returned activity result is routed
        // through onActivityResult below.
        CommunityFragments.launchImagePicker(this, mediaUploader, 5)
    }

    override fun onDismiss() {
        CommunityFragments.launchCameraCapture(720, this, true)
    }

    override fun onRetry() {
        // Opens the share screen preset with the single tag "Before/After" and gallery as the
        // media source; the share bar's add action also lands here.
        startFragment(CommunityFragments.newShareFragment(arrayListOf("Before/After"), MediaSource2.GALLERY, null))
    }

    override fun onScrollToTop() {
        // Only shows the permission-denied message as a toast.
        showToast(getString(R.string.permission_denied))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super so base handling happens first. The transcoder and progress dialog are
        // handed over for video results, and the lambda shows an unknown-error toast when handling
        // fails.
        CommunityFragments.handleImagePickerResult(
            this,
            requestCode,
            resultCode,
            data,
            mediaUploader,
            transcoding,
            transcodingProgressDialog,
        ) { showToast(getString(R.string.error_unknown)) }
    }


    /**
     * Views and the adapter are set up before the observers are registered, because every observer
     * path ends in refreshFeed or the feed observer, and both use the adapter and binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Share posts view
        binding.sharePostsView.run {
            // The share bar is tied to the app bar layout by attachToAppBarLayout.
            attachToAppBarLayout(binding.appbarLayout)
            onClick = {
                this@MainFeedFragment.startFragment(
                    CommunityFragments.newShareFragment(arrayListOf(), MediaSource2.GALLERY, null)
                )
            }
            onActionAddClick = {
                onRetry()
            }
        }

        // Upgrade banner
        binding.includedBanner.button.setOnClickListener {
            // The source label "Community - Feed" and AllFeatures(true) are passed to the upgrade
            // screen unchanged.
            startFragment(UpgradeProFragment.newInstance("Community - Feed", UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)))
        }

        // Swipe down to refresh
        binding.layoutRefresh.run {
            setColorSchemeResources(R.color.home_background)
            // Passing true marks the load as a user pull-to-refresh through isRefreshing.
            setOnRefreshListener { refreshFeed(true) }
        }

        // Post feed
        layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        adapter = MainFeedAdapter(feedSource, layoutManager, imageLoader, MainFeedObserver(this, 1))

        // Reload re-enables the adapter and restarts paging at page 1, which undoes the disabled
        // empty state set in handleLoadResult.
        adapter.setOnReloadListener {
            adapter.setEnabled(true)
            viewModel.page = 1
            viewModel.loadFeed()
        }
        binding.rvPost.adapter = adapter
        (binding.rvPost.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        binding.rvPost.layoutManager = layoutManager
        binding.rvPost.addItemDecoration(VerticalSpaceDecoration(requireContext(), true, 20))
        binding.rvPost.installListeners()
        binding.rvPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount
                // Loads the next page when the last item is visible. For example, first visible 7,
                // 3 children and 10 items gives 7 + 3 >= 10, so page goes from 2 to 3. Requiring
                // firstVisibleItem > 0 means a list that fits on screen from the top never pages.
                if (adapter.loadMoreAdapter.enabled && !showError && !isLoadingMore
                    && firstVisibleItem > 0
                    && firstVisibleItem + visibleItemCount >= totalItemCount
                ) {
                    // Set before the request so later scroll callbacks fail the isLoadingMore
                    // check until handleLoadResult clears it.
                    isLoadingMore = true
                    viewModel.page++
                    viewModel.loadFeed()
                }
            }
        })

        // Analytics
        EventBus2.dispatchAll(
            PageView(
                "Community Hub",
            )
        )

        // Transcoding progress
        transcodingProgressDialog = ProcessingProgressDialog(requireContext())
        transcodingProgressDialog.setOnCancelListener {
            // Cancelling the dialog also cancels pending transcoding work.
            transcoding.cancelPending()
        }

        // Start observing
        LiveDataReactiveStreams.fromPublisher(
            viewModel.userRepository.userSubject.compose(RxSchedulers.applySchedulers()).toFlowable(BackpressureStrategy.LATEST)
        ).observe(viewLifecycleOwner) { refreshFeed(false) }

        // Each feed-state value is passed to a new MainFeedObserver built with this fragment.
        viewModel.feedState.observe(viewLifecycleOwner) { resource ->
            MainFeedObserver(this, 3).invoke(resource)
        }

        // getComposeResult can return null, in which case no compose observer is registered.
        viewModel.getComposeResult()?.observe(viewLifecycleOwner) {
            refreshFeed(false)
        }
    }

    internal fun handleLoadResult(status: Status) {
        // Any status other than SUCCESS or ERROR, such as an in-progress one, leaves the flags and
        // views untouched.
        if (status !== Status.SUCCESS && status !== Status.ERROR) return
        isLoadingMore = false
        isRefreshing = false
        binding.layoutRefresh.isRefreshing = false
        showError = status === Status.ERROR

        // With no items, the empty message is shown and the adapter is disabled; otherwise the
        // message is hidden and the adapter's load-failed state follows whether this result was an
        // ERROR.
        if (adapter.itemCount == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            adapter.setEnabled(false)
        } else {
            binding.tvNoData.visibility = View.GONE
            adapter.setLoadFailed(status === Status.ERROR)
        }

        // Prompt the user to turn on progress sharing
        val isProfileProgressDialogPrompt =
            viewModel.preferences.getBoolean("hasEverPromptProfileProgressDialogSince6.5", false)
        // A missing current user counts as not showing weight progress.
        val didShowWeightProgress = viewModel.userRepository.currentUser()?.isShowWeightProgress
            ?: false

        // A user already sharing weight progress gets the prompt flag stored, so the dialog below
        // stays hidden from then on.
        if (didShowWeightProgress) {
            viewModel.preferences.setFlag("hasEverPromptProfileProgressDialogSince6.5", true)
        }

        // This check runs on every finished load. Until a button is pressed or progress sharing is
        // on, the flag stays false, so the dialog can appear again after later loads.
        if (!isProfileProgressDialogPrompt && !didShowWeightProgress) {
            val dialogBuilder = AlertDialogBuilder(requireContext())
            dialogBuilder.title = "Your Profile"
            dialogBuilder.content = ("Community now includes member profiles. " +
                    "You can optionally choose to share your weight loss progress which shows your " +
                    "start, current and goal weight. You can change this anytime under Settings > My Profile.")
            dialogBuilder.negativeText = "Disable"
            dialogBuilder.positiveText = "Enable"
            // Each button only stores the prompt flag in the shown code, and that ends the prompt.
            dialogBuilder.onNegativeClick = ConfirmationListener { _, _ ->
                viewModel.preferences.setFlag("hasEverPromptProfileProgressDialogSince6.5", true)
            }
            dialogBuilder.onPositiveClick = ConfirmationListener { _, _ ->
                viewModel.preferences.setFlag("hasEverPromptProfileProgressDialogSince6.5", true)
            }
            dialogBuilder.show()
        }
    }

    internal fun refreshFeed(isPtr: Boolean) {
        // fetch returns a LiveData, and each of its emissions resets paging to page 1 and reloads.
        // Each call registers another observer that lives until the view is destroyed.
        viewModel.fetch(requireContext())
            .observe(viewLifecycleOwner) {
                isRefreshing = isPtr
                viewModel.page = 1
                viewModel.loadFeed()
            }
    }

    companion object
}
