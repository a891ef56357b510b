package com.evdanor.itb.business.ui.mealplan

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.CommentQuickResponseAdapter
import com.evdanor.itb.business.adapter.mealplan.MealPlanActionAdapter
import com.evdanor.itb.business.databinding.FragmentMealPlanDetailsBinding
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.utils.PagingListener
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.eventbus.MealEvents
import com.evdanor.itb.common.utils.ClickThrottle
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.widget.mealplan.DayMealsView
import com.evdanor.itb.widget.socialedittext.TagListView
import com.google.android.material.tabs.TabLayout
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import emoji.Emoji
import extensions.ClickSpan
import extensions.formatThousands
import extensions.hideKeyboard
import extensions.showAlert
import extensions.showConfirmDialog
import app.imageloader.ImageLoader
import livedata.asSingleEvent
import livedata.skipInitial
import logging.logError
import mealplansupport.AtMentionsDelegate
import mealplansupport.ErrorAction
import mealplansupport.Existing
import app.mealplan.callbacks.GroceryCheckedListener
import mealplansupport.LoveAnimationListener
import mealplansupport.UpgradeToPro
import navigation.navigateBack
import navigation.startFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.comment.media.PostActionHandler
import rx.addTo
import views.hide
import views.invisible
import views.show

class MealPlanDetailsFragment : CoreFragment(R.layout.fragment_meal_plan_details),
    TabLayout.OnTabSelectedListener, AtMentionsDelegate, DayMealsView.OnMealClickListener, LoveAnimationListener,
    GroceryCheckedListener {
    companion object

    private val analytics: AnalyticsDispatcher by inject()

    // UI components
    private val binding by viewBinding(FragmentMealPlanDetailsBinding::bind)

    private val imageLoader: ImageLoader by inject()

    // ViewModel
    private val viewModel: MealPlanDetailsViewModel by viewModel()

    /**
     * Read from the fragment arguments under "key-mealplan-source". The arguments must carry this
     * entry.
     */
    private val mealPlanSource: MealPlanSource by FragmentArgumentDelegate("key-mealplan-source")

    private val eventBus: EventBus by inject()

    /**
     * Lazy, so the handler is built on first use, after the fragment exists.
     */
    private val postActionHandler: PostActionHandler by lazy {
        PostActionHandler(this)
    }

    private var isEditingPlan = false

    // Adapters
    private var delegateAdapter: DelegateAdapter? = null
    private var mealPlanDaysAdapter: MealPlanDaysAdapter? = null
    private var mealPlanActionAdapter: MealPlanActionAdapter? = null
    private var groceryListAdapter: GroceryListAdapter? = null
    private var mealPlanPostsAdapter: MealPlanPostsAdapter? = null

    // Layout Manager
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var postsLayoutManager: VirtualLayoutManager

    private var isPro: Boolean = false

    // Decoration
    private lateinit var dividerItemDecoration: DividerItemDecoration
    private val visibleRect = Rect()
    /**
     * Runs on every layout of the app bar, including when the keyboard opens or closes. It
     * re-reads the visible window frame before resizing both tag lists.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.root.getWindowVisibleDisplayFrame(visibleRect)
        adjustTagListHeight(binding.atTagLv)
        adjustTagListHeight(binding.hashTagLv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        when (event.status) {
            CommunityEvents.Status.UPDATE -> {
                // Update post
                mealPlanPostsAdapter?.run {
                    normalPostAdapter.updatePost(event.post)
                }
            }
            CommunityEvents.Status.COMMENT_DELETED -> {
                // Lowers the shown count by one, based on what the view currently displays. If
                // that text does not parse as an Int, for example when it has a thousands
                // separator, null is passed on to formatThousands.
                binding.header.tvCommentsCount.text = binding.header.tvCommentsCount
                    .text.toString().toIntOrNull()?.minus(1).formatThousands()
            }
            else -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        mealPlanPostsAdapter?.run {
            normalPostAdapter.updateFollowStatus(event.userId, event.isFollowed)
        }
    }

    // Places the tag list between the app bar and the comment box inside the visible window area.
    fun adjustTagListHeight(view: TagListView) {
        val expectedHeight = binding.appbarLayout.height - binding.viewCommentContainer.height
        val visibleHeight = visibleRect.height() - binding.viewCommentContainer.height
        if (expectedHeight != visibleHeight) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Example: app bar 1800 px, comment box 200 px, visible frame 1000 px. expectedHeight
            // is 1600 and visibleHeight is 800, so the list gets an 800 px top margin and 800 px
            // height. When the two heights match, the last params are left as they are.
            params.topMargin = expectedHeight - visibleHeight
            params.height = visibleHeight
            view.layoutParams = params
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        if (event.type == 30) {
            // isPro only ever changes from false to true here. No shown path resets it.
            isPro = true
        }
    }

    fun setDescriptionWithSeeMore(maxLines: Int, text: String) {
        // Set the original text.
        binding.header.tvDescription.text = text

        // Check the number of lines in the TextView.
        val isEllipsized = binding.header.tvDescription.lineCount >= maxLines

        // Define the "See more" text to be appended.
        val seeMoreText = requireContext().getString(R.string.text_see_more_ellipsized)

        // If the text is ellipsized, modify it by appending "See more".
        if (isEllipsized) {
            val endIndex = binding.header.tvDescription
                .layout.getLineEnd(maxLines - 2)

            val txt = text.replaceRange(endIndex until text.length, "")

            val spannableString = SpannableString(StringBuilder().append(txt).append(" ").append(seeMoreText))

            // The click span covers only the appended "See more" text. Tapping it puts back the
            // full text without the link.
            spannableString.setSpan(
                ClickSpan(binding.header.tvDescription.context) { binding.header.tvDescription.text = text },
                spannableString.length - seeMoreText.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            binding.header.tvDescription.text = spannableString
        }
    }

    fun updateGroceryEmptyView() {
        with(binding) {
            // The empty-groceries view shows only while the grocery adapter is attached. A null
            // adapter gives a null itemCount, which counts as not empty.
            if (rvItems.adapter == groceryListAdapter) {
                viewEmptyGroceries.root.isVisible = groceryListAdapter?.itemCount == 0
            } else {
                viewEmptyGroceries.root.hide()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.viewEmptyGroceries.root.hide()
        val position = tab?.position
        // The adapter is set once, after the when. A position the when does not handle leaves it
        // null and clears the list.
        var newAdapter: RecyclerView.Adapter<*>? = null // Create a temporal variable to hold the new adapter
        with(binding) {
            when (position) {
                0 -> {
                    // show meals
                    if (rvItems.itemDecorationCount > 0) {
                        rvItems.removeItemDecorationAt(0)
                    }
                    rvItems.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_main_background
                        )
                    )
                    swLayout.isEnabled = false
                    rvItems.layoutManager = linearLayoutManager
                    newAdapter = delegateAdapter // Set the new adapter in the temporal variable
                }

                1 -> {
                    // show posts
                    swLayout.isEnabled = true
                    if (rvItems.itemDecorationCount == 0) {
                        rvItems.addItemDecoration(dividerItemDecoration)
                    }
                    rvItems.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_main_background
                        )
                    )
                    // Tracked on every selection of the comments tab, not just the first one.
                    analytics.track(PageView("Meal Plan Detail Comments"))
                    rvItems.layoutManager = postsLayoutManager
                    newAdapter = mealPlanPostsAdapter // Set the new adapter in the temporal variable
                }

                2 -> {
                    // show grocery list
                    swLayout.isEnabled = false
                    if (rvItems.itemDecorationCount == 0) {
                        rvItems.addItemDecoration(dividerItemDecoration)
                    }
                    rvItems.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_white
                        )
                    )
                    analytics.track(PageView("Meal Plan Detail Grocery List"))
                    rvItems.layoutManager = linearLayoutManager
                    newAdapter = groceryListAdapter // Set the new adapter in the temporal variable
                }

                else -> {
                    logError("Unhandled tab id: ${tab?.id}")
                }

            }
            // Set the new adapter after the when statement
            rvItems.adapter = newAdapter
        }
        // Must run after rvItems.adapter is swapped, because it compares against the current
        // adapter.
        updateGroceryEmptyView()
        // position is null only when tab is null, and then this throws after the adapter has
        // already been cleared.
        viewModel.selectedTab.onNext(position ?: throw IllegalArgumentException("Unhandled tab id: $position"))
        hideKeyboard()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    fun updateAtMentions(list: List<CommunityUser>?) {
        // A null list is turned into an empty one for the view, and both cases hide the mention
        // list.
        binding.atTagLv.setMentions(list ?: listOf())
        if (list.isNullOrEmpty()) {
            binding.atTagLv.hide()
        } else {
            binding.atTagLv.show()
        }
        binding.viewComment.evSocialInput.verifySpans()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodClicked(event: MealEvents.FoodClick) {
        // Editing opens the item for change inside the plan, with plan day, meal type and plan id.
        // Otherwise it only shows the food.
        val action = if (mealPlanSource.isEditing()) {
            FoodDetailFlow.EditFromMealPlan(
                event.foodWithServings,
                event.foodWithServings.type.toTrackerType() ?: DiaryEntryType.instanceFromHour(),
                ServingInfo(
                    event.foodWithServings.mealPlanServingSizeQuantity,
                    event.foodWithServings.mealPlanServingSizeUnits
                ),
                MealPlanData(
                    event.foodWithServings.day,
                    event.foodWithServings.type.toInt(),
                    event.foodWithServings.mealPlanItem.mealPlanId
                )
            )
        } else {
            FoodDetailFlow.MealPlanView(
                event.foodWithServings.food,
                event.foodWithServings.type.toTrackerType() ?: DiaryEntryType.instanceFromHour(),
                ServingInfo(
                    event.foodWithServings.mealPlanServingSizeQuantity,
                    event.foodWithServings.mealPlanServingSizeUnits
                )
            )
        }
        startFragment(FoodDetailFragment.newInstance(action, "Meal Plan Meal Detail"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodLongClicked(event: MealEvents.FoodLongClick) {
        // Removal is offered only while editing. In view mode a long press does nothing.
        if (!mealPlanSource.isEditing()) return
        showConfirmDialog(
            getString(R.string.text_remove),
            getString(R.string.confirm_remove_item),
            R.string.cancel,
            { dialog, _, _ ->
                viewModel.removeFoodItem(event.foodWithServings)
                dialog.cancel()
            },
            { dialog, _, _ -> dialog.cancel() }
        )
    }

    override fun onMealClick(mealType: MealType, day: Int) {
        // Each click observes a new LiveData tied to the view lifecycle. Every one of those
        // observers can start MealDetailFragment when it emits.
        viewModel.onMealClick().observe(viewLifecycleOwner) { mealPlanDay ->
            startFragment(MealDetailFragment.newInstance(mealPlanDay, day, mealType))
        }
    }

    override fun onPause() {
        super.onPause()
        binding.appbarLayout.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)

        // Observers
        viewModel.communityDelegate.mentionsLiveData()?.removeObservers(viewLifecycleOwner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeClicked(event: MealEvents.RecipeClick) {
        // Recipe detail opens only when a current user is present. Otherwise the click is ignored.
        if (viewModel.currentUser != null) {
            val flow = if (mealPlanSource.isEditing()) {
                RecipeDetailFlow.MealPlanEdit(
                    event.recipe,
                    event.recipe.type,
                    MealPlanData(
                        event.recipe.day,
                        event.recipe.type.toInt(),
                        event.recipe.mealPlanItem.mealPlanId
                    ),
                    event.recipe.mealPlanServingSizeQuantity
                )
            } else {
                RecipeDetailFlow.RecipeMealPlanView(event.recipe.recipe, event.recipe.type)
            }
            startFragment(RecipeDetailFragment.newInstance(flow, "Meal Plan Meal Detail"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeLongClicked(event: MealEvents.RecipeLongClick) {
        if (!mealPlanSource.isEditing()) return
        showConfirmDialog(
            getString(R.string.text_remove),
            getString(R.string.confirm_remove_item),
            R.string.cancel,
            { dialog, _, _ ->
                viewModel.removeRecipeItem(event.recipe)
                dialog.cancel()
            },
            { dialog, _, _ -> dialog.cancel() }
        )
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        if (!this.isDetached) {
            // The listener is attached 300 ms after resume, so layout passes in that window do not
            // resize the tag lists. onPause removes it again.
            binding.appbarLayout.postDelayed({
                binding.appbarLayout.viewTreeObserver
                    .addOnGlobalLayoutListener(globalLayoutListener)
            }, 300L)
        }

        // Observers
        viewModel.communityDelegate.mentionsLiveData()?.observe(viewLifecycleOwner) { }
    }

    /**
     * No threadMode is given, so EventBus's default applies and this runs on the thread that
     * posted the event.
     */
    @Subscribe
    fun onShareOnCommunityEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        // isPro starts false and is set only by actionUpgradeProEvent. Until that event arrives,
        // sharing always shows the upgrade dialog.
        if (!isPro) {
            showUpgradeDialog(
                "Meal Plan Details - Share",
                UpgradeProFragment.FeatureDisplayMode.Feature.COMMUNITY
            )
        } else {
            event.mealPlan?.let { mealPlan ->
                startFragment(ShareFragment.newInstance(mealPlan, event.photoPath))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpoonacularRecipeClicked(event: MealEvents.SpoonacularRecipeClick) {
        // Same rule as recipes: without a current user the click is ignored.
        if (viewModel.currentUser != null) {
            val mode = if (mealPlanSource.isEditing()) {
                SpoonacularDetailMode.FromMealPlanEdit(
                    event.spoonacularRecipe,
                    MealPlanData(
                        event.spoonacularRecipe.day,
                        event.spoonacularRecipe.type.toInt(),
                        event.spoonacularRecipe.mealPlanItem.mealPlanId
                    ),
                    "Meal Plan Meal Detail"
                )
            } else {
                SpoonacularDetailMode.SpoonacularFromMealPlan(
                    event.spoonacularRecipe.spoonacularRecipe,
                    event.spoonacularRecipe.type,
                    "Meal Plan Meal Detail"
                )
            }
            startFragment(SpoonacularDetailFragment.newInstance(mode))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpoonacularRecipeLongClicked(event: MealEvents.SpoonacularRecipeLongClick) {
        if (!mealPlanSource.isEditing()) return
        showConfirmDialog(
            getString(R.string.text_remove),
            getString(R.string.confirm_remove_item),
            R.string.cancel,
            { dialog, _, _ ->
                viewModel.removeSpoonacularRecipeItem(event.spoonacularRecipe)
                dialog.cancel()
            },
            { dialog, _, _ -> dialog.cancel() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewComment.groupMedia.hide()
        binding.viewComment.ibAddMedia.invisible()
        binding.viewComment.tvComment.hide()

        viewModel.setMealPlanSource(mealPlanSource)

        dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        // Local copy of the delegated property. Kotlin cannot smart cast a delegated val, and the
        // "is MealPlanSource.MealPlanById" checks below depend on that cast.
        val mealPlanSource = mealPlanSource

        // A blank id ends setup here. Adapters stay null, so the observers registered below still
        // run, but their ?. calls do nothing.
        if (mealPlanSource is MealPlanSource.MealPlanById && mealPlanSource.mealPlanId.isBlank()) {
            showError(getString(R.string.couldnt_get_meal_plan))
            navigateBack()
        } else {
            val isViewingCurrent = mealPlanSource is MealPlanSource.ActiveMealPlan

            if (isViewingCurrent) {
                binding.header.btnBack.hide()
            } else {
                binding.header.btnBack.show()

                // Editing hides the tabs and author row. A public plan's button reads "Create",
                // and any other plan's reads "Save".
                if (mealPlanSource.isEditing()) {
                    binding.tabLayout.hide()
                    binding.header.layoutUser.hide()

                    // Only reached when the source is not ActiveMealPlan. That branch exists only
                    // to keep the when exhaustive.
                    val isPublic = when (mealPlanSource) {
                        is MealPlanSource.ActiveMealPlan -> false
                        is MealPlanSource.MealPlanById -> mealPlanSource.isPublic
                    }

                    if (isPublic) {
                        binding.btUsePlan.setText(R.string.text_create)
                    } else {
                        binding.btUsePlan.setText(R.string.text_save)
                    }
                }
            }

            with(binding) {
                val isEditing = mealPlanSource.isEditing()
                // Initialize adapters
                mealPlanDaysAdapter = MealPlanDaysAdapter().apply {
                    this.isEditMode = isEditing
                    setOnMealClickListener(this@MealPlanDetailsFragment)
                }
                mealPlanActionAdapter = MealPlanActionAdapter { action ->
                    when (action) {
                        MealPlanAction.SHOPPING -> {
                            // The shopping action switches to the grocery tab (position 2), and
                            // community switches to the posts tab (position 1).
                            tabLayout.getTabAt(2)?.select()
                        }

                        MealPlanAction.COMMUNITY -> {
                            tabLayout.getTabAt(1)?.select()
                        }
                    }
                }

                val vLayoutManager =
                    VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
                // The second argument is vlayout's hasConsistItemType flag, passed as false.
                val adapter = DelegateAdapter(vLayoutManager, false)
                adapter.setAdapters(
                    listOf<ViewBindingAdapter<*, *>?>(mealPlanDaysAdapter, mealPlanActionAdapter).filterNotNull()
                )
                delegateAdapter = adapter

                rvItems.adapter = delegateAdapter

                // Initialize LinearLayoutManager for grocery items
                linearLayoutManager = LinearLayoutManager(context)
                rvItems.layoutManager = linearLayoutManager
                rvItems.addOnScrollListener(CommentsPagingListener(viewModel))
                tabLayout.addOnTabSelectedListener(this@MealPlanDetailsFragment)

                // selecting first Tab
                tabLayout.getTabAt(0)?.select()

                header.btnBack.setOnClickListener {
                    navigateBack()
                }

                header.tvPreCautionTitle.movementMethod = LinkMovementMethod()
                header.tvPreCaution.movementMethod = LinkMovementMethod()
                header.tvDescription.movementMethod = LinkMovementMethod()
                header.tvCommentsCount.setOnClickListener {
                    tabLayout.getTabAt(1)?.select()
                }

                // Pull-to-refresh starts disabled. Only the posts tab (position 1) turns it on.
                swLayout.isEnabled = false
                swLayout.setOnRefreshListener {
                    fetchMealPlanPost()
                }

                viewComment.ibSend.setOnClickListener {
                    viewModel.sendComment(viewComment.evSocialInput.text.toString())
                }

                val postsLayoutManager =
                    VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
                this@MealPlanDetailsFragment.postsLayoutManager = postsLayoutManager
                mealPlanPostsAdapter =
                    MealPlanPostsAdapter(postsLayoutManager, postActionHandler, imageLoader).apply {
                        // Tapping a post moves focus to the comment input.
                        setPostClickListener {
                            viewComment.evSocialInput.requestFocus()
                        }
                    }

                val groceryLayoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
                groceryListAdapter = GroceryListAdapter(groceryLayoutManager, false).apply {
                    setOnGroceryItemCheckedStateChangedListener(this@MealPlanDetailsFragment)
                }

                viewEmptyGroceries.btnBrowseFood.setOnClickListener {
                    tabLayout.getTabAt(0)?.select()
                }

                ClickThrottle.rxViewClick(header.btnAction) { startMealPlan() }
                    .addTo(compositeDisposable)

                viewComment.evSocialInput.setOnContentChanged { hashTags, mentions ->
                    updateHashTags(hashTags)
                    updateAtMentions(mentions)
                }

                // At Mentions
                atTagLv.setReverseList(true)
                atTagLv.setOnTagClick {
                    viewComment.evSocialInput.requestFocus()
                }
                atTagLv.setOnCloseClick {
                    atTagLv.hide()
                }

                // Hash Tag
                hashTagLv.setReverseList(true)
                hashTagLv.setOnTagClick {
                    viewComment.evSocialInput.requestFocus()
                }
                hashTagLv.setOnCloseClick {
                    hashTagLv.hide()
                }

                // The quick-response row shows only while the comment input has focus.
                viewComment.evSocialInput.setOnFocusChangeListener { _, hasFocus ->
                    viewComment.rvQuickResponse.isVisible = hasFocus
                }

                // The quick-response adapter is set only if none is attached yet.
                if (viewComment.rvQuickResponse.adapter == null) {
                    val dataSet = arrayListOf(
                        Emoji(R.drawable.vec_emoji_thumbs_up, "👍"),
                        Emoji(R.drawable.vec_emoji_clapping, "👏"),
                        Emoji(R.drawable.vec_emoji_folded_hands, "🙏"),
                        Emoji(R.drawable.vec_emoji_heart, "❤️"),
                        Emoji(R.drawable.vec_emoji_face_hearts, "🥰"),
                        Emoji(R.drawable.vec_emoji_100_score, "💯")
                    )
                    // Tapping an emoji focuses the input first, then appends its text at the end.
                    viewComment.rvQuickResponse.adapter = CommentQuickResponseAdapter(dataSet) {
                        viewComment.evSocialInput.requestFocus()
                        viewComment.evSocialInput.append(it.content)
                    }
                }
            }
        }

        viewModel.mealPlan.observe(viewLifecycleOwner) { mealPlan ->
            binding.header.mealPlan = mealPlan
        }

        viewModel.groceryList.observe(viewLifecycleOwner) { groceries ->
            groceryListAdapter?.setGroceries(groceries)
            updateGroceryEmptyView()
        }

        viewModel.isOverviewEmpty.observe(viewLifecycleOwner) {
            mealPlanActionAdapter?.setGroceryEmpty(it)
        }

        viewModel.activeMealPlan.observe(viewLifecycleOwner) {
            mealPlanDaysAdapter?.setMealPlan(it)
        }

        viewModel.postData.observe(viewLifecycleOwner) { post ->
            mealPlanPostsAdapter?.setPost(post)
        }

        viewModel.commentData.observe(viewLifecycleOwner) { comments ->
            mealPlanPostsAdapter?.setComments(comments)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.swLayout.isRefreshing = it
        }

        viewModel.commentCount.observe(viewLifecycleOwner) { count ->
            binding.header.tvCommentsCount.text = count.formatThousands()
        }

        viewModel.postDeleted.observe(viewLifecycleOwner) {
            // Once the post is deleted, the comment box is hidden.
            binding.viewComment.root.hide()
        }

        viewModel.commentSent.observe(viewLifecycleOwner) {
            // A sent comment clears the input.
            binding.viewComment.evSocialInput.text = null
        }

        viewModel.scrollToCommentPosition.observe(viewLifecycleOwner) { position ->
            binding.rvItems.smoothScrollToPosition(position)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showError(message)
        }

        viewModel.sectionHeaderVisible.observe(viewLifecycleOwner) {
            binding.tvSectionHeader.isVisible = it
        }
    }

    fun updateHashTags(list: List<String>?) {
        // A null list is turned into an empty one for the view, and both cases hide the hashtag
        // list.
        binding.hashTagLv.setTags(list ?: listOf())
        if (list.isNullOrEmpty()) {
            binding.hashTagLv.hide()
        } else {
            binding.hashTagLv.show()
        }
        binding.viewComment.evSocialInput.verifySpans()
    }

    fun fetchMealPlanPost() {
        // Any emission from the fetch ends the refresh spinner, whether the result succeeded or
        // not.
        viewModel.fetchMealPlanPost().observe(viewLifecycleOwner) {
            binding.swLayout.isRefreshing = false
        }
    }

    fun startMealPlan() {
        when (val action = viewModel.getMealPlanActions()) {
            UpgradeToPro -> {
                showUpgradeDialog(
                    "Meal Plan Details - Start Plan",
                    UpgradeProFragment.FeatureDisplayMode.Feature.MEAL_PLANS
                )
            }

            ErrorAction -> {
                showAlert(
                    getString(R.string.text_error),
                    getString(R.string.warning_empty_mealplan)
                )
            }

            is Existing -> {
                // With an existing plan, saveMealPlan runs only after the user confirms. Without
                // one, it runs straight away.
                if (action.hasExistingMealPlan) {
                    showConfirmDialog(
                        getString(R.string.title_are_you_sure),
                        getString(R.string.warning_existing_meal_plan_follow),
                        R.string.cancel,
                        { _, _, _ -> saveMealPlan() },
                        { dialog, _, _ -> dialog.cancel() }
                    )
                } else {
                    saveMealPlan()
                }
            }
        }
    }

    fun saveMealPlan() {
        // skipInitial ignores the value held now and waits for the next activeMealPlan emission.
        // asSingleEvent makes that emission trigger navigateBack only once.
        viewModel.activeMealPlan.skipInitial().asSingleEvent().observe(viewLifecycleOwner) {
            navigateBack()
        }
    }

    fun showUpgradeDialog(
        source: String,
        feature: UpgradeProFragment.FeatureDisplayMode.Feature,
    ) {
        val dialog = MealPlanUpgradeDialogFragment()
        dialog.upgradeCallback = {
            startFragment(UpgradeProFragment.newInstance(source, feature))
        }
        // The upgrade screen opens only through the dialog's callback, not when the dialog is
        // shown.
        dialog.show(childFragmentManager, "meal_plan_upgrade_dialog")
    }

    inner class CommentsPagingListener(delegate: MealPlanDetailsViewModel) : PagingListener(delegate) {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only page comments while the posts list is shown
            if (binding.rvItems.adapter != mealPlanPostsAdapter) return
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
