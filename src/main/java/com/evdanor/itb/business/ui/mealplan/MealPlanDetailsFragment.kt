/*
 * Shows one meal plan in a single RecyclerView that switches between three tabs by swapping its
 * adapter, layout manager and divider: the plan's days and meals, the plan's discussion posts with
 * a comment bar, and a grocery list. onViewCreated hands the source from the arguments to the
 * ViewModel, builds the adapters, and registers LiveData observers that fill the header, adapters
 * and suggestion lists. Taps inside the lists reach the fragment as EventBus events and open food,
 * recipe or Spoonacular detail screens, or ask to confirm a removal in edit mode. Header buttons
 * and the overflow menu start, share, edit, stop or delete the plan, depending on isPro and on the
 * status stream that each ViewModel call returns. A layout listener, added in onResume and removed
 * in onPause, keeps the mention and hashtag lists sized to the part of the window that the
 * keyboard leaves visible.
 */
package com.evdanor.itb.business.ui.mealplan

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import android.os.Bundle
import java.time.LocalDate
import mealplan.OnDateMenuClickListener
import org.joda.time.DateTime
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentMealPlanDetailsBinding
import com.evdanor.itb.business.eventbus.UserMealPlanDeleted
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.widget.mealplan.DayMealsView
import mealplan.MealDetailsListener
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.eventbus.MealEvents
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.google.android.material.tabs.TabLayout
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
import app.imageloader.ImageLoader
import app.comment.media.PostActionHandler
import com.evdanor.itb.business.adapter.community.OnItemPostClickListener
import com.evdanor.itb.common.entities.Post
import mealplansupport.ErrorAction
import mealplansupport.Existing
import app.mealplan.callbacks.GroceryCheckedListener
import app.mealplan.callbacks.MealPlanShareConfig
import com.evdanor.itb.business.databinding.HeaderShareMealPlan
import com.evdanor.itb.widget.dialog.ShareContentDialog
import mealplansupport.UpgradeToPro
import navigation.navigateBack
import navigation.show
import app.callbacks2.hideKeyboard
import app.callbacks2.showAlert
import extensions.ClickSpan
import extensions.showConfirmDialog
import livedata.asSingleEvent
import livedata.skipInitial
import logging.Logger.logError
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import overflowmenu.MealPlanOverflowMenuAction
import app.mealplan.callbacks.MealPlanDetailsClickListener
import overflowmenu.OverflowMenuClickListener
import views.hide
import views.show
import com.evdanor.itb.common.eventbus.CommunityEvents
import app.callbacks2.formatThousands
import com.evdanor.itb.business.utils.PagingListener
import app.views.invisible
import callbacks.QuickResponseEmoji as Emoji
import com.evdanor.itb.business.adapter.community.CommentQuickResponseAdapter
import com.evdanor.itb.common.entities.MentionUser
import com.evdanor.itb.common.entities.Tag
import com.evdanor.itb.widget.socialedittext.TagListView

/**
 * Implements the tab, grocery, overflow-menu, meal-click and meal-details callbacks, so the tab
 * bar, the adapters and the bottom sheets it opens report straight back to this fragment.
 */
class MealPlanDetailsFragment : CoreFragment(R.layout.fragment_meal_plan_details),
    TabLayout.OnTabSelectedListener, GroceryCheckedListener, OverflowMenuClickListener, DayMealsView.OnMealClickListener,
    MealDetailsListener {
    companion object {
        /**
         * The source is stored under "key-mealplan-source". mealPlanSource reads it back through
         * FragmentArgumentDelegate with the same key, so the two strings must change together.
         */
        fun newInstance(source: MealPlanSource) = MealPlanDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable("key-mealplan-source", source) }
        }
    }

    val analytics: AnalyticsDispatcher by inject()

    // UI components
    val binding by viewBinding(FragmentMealPlanDetailsBinding::bind)

    val imageLoader: ImageLoader by inject()

    // ViewModel
    val viewModel: MealPlanDetailsViewModel by viewModel()

    /**
     * Read from the arguments set by newInstance. Nearly every branch in the fragment checks it
     * for edit mode, or for whether this is the active plan or a plan opened by id.
     */
    internal val mealPlanSource: MealPlanSource by FragmentArgumentDelegate("key-mealplan-source")

    val eventBus: EventBus by inject()


    private var isEditingPlan = false

    // Adapters
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * onViewCreated builds each tab adapter once and keeps it here, so switching tabs reattaches
     * an adapter with the data it already holds. They are null until then, which is why every use
     * elsewhere goes through ?.
     */
    private var mealPlanDaysAdapter: MealPlanDaysAdapter? = null
    private var groceryListAdapter: GroceryListAdapter? = null
    /**
     * Created on first use, which is when onViewCreated builds the posts adapter. It is built from
     * this fragment, the ViewModel and the "Meal Plan Detail" label.
     */
    private val postActionHandler: PostActionHandler by lazy {
        media.FeedSourceProvider(this, viewModel, "Meal Plan Detail")
    }
    private var mealPlanPostsAdapter: MealPlanPostsAdapter? = null
    /**
     * Assigned in onViewCreated only after the first tab has been selected. Only the posts-tab
     * branch of onTabSelected reads it, and that branch cannot run before the assignment.
     */
    private lateinit var postsLayoutManager: VirtualLayoutManager

    /**
     * Filled by the layout listener with the window's visible frame, then read by
     * adjustTagListHeight. The two share it, so the listener must refresh it before adjusting
     * either list.
     */
    val visibleRect = Rect()
    /**
     * Runs on every global layout of the app bar's view tree, for example when the keyboard opens
     * or closes. It measures the visible frame first, then resizes both the mention list and the
     * hashtag list from that same measurement.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.root.getWindowVisibleDisplayFrame(visibleRect)
        adjustTagListHeight(binding.atTagLv)
        adjustTagListHeight(binding.hashTagLv)
    }

    // Places the tag list between the app bar and the comment box inside the visible window area.
    fun adjustTagListHeight(view: TagListView) {
        // expectedHeight is the space above the comment box when the whole app bar is visible.
        // visibleHeight is the space above it inside the visible frame. When the two are equal,
        // the layout params are not touched.
        val expectedHeight = binding.appbarLayout.height - binding.viewCommentContainer.height
        val visibleHeight = visibleRect.height() - binding.viewCommentContainer.height
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Params already set are left as they are: setting them asks for another layout, which
        // runs this listener again.
        if (expectedHeight != visibleHeight && (params.topMargin != expectedHeight - visibleHeight || params.height != visibleHeight)) {
            // With an app bar of 1800 px, a comment box of 200 px and a visible frame of 1000 px,
            // expected is 1600 and visible is 800. The list gets a top margin of 800 and a height
            // of 800. A visible frame taller than the app bar gives a negative margin.
            params.topMargin = expectedHeight - visibleHeight
            params.height = visibleHeight
            view.layoutParams = params
        }
    }

    // Layout Manager
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Starts from the current user's Pro flag in onViewCreated. The upgrade event can switch it
     * on; nothing in this class switches it off. It decides whether sharing is allowed or the
     * upgrade dialog is shown instead.
     */
    private var isPro: Boolean = false

    // Decoration
    private lateinit var dividerItemDecoration: DividerItemDecoration


    /**
     * Delivered on the main thread. Only a UserActionEvent of type 30 changes isPro; events of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        if (event.type == 30) {
            // An upgrade made while the screen is open turns isPro on.
            isPro = true
        }
    }

    /**
     * UPDATE swaps the edited post into the posts adapter. Before that adapter exists, the ?.
     * skips the update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        when (event.status) {
            CommunityEvents.Status.UPDATE -> {
                // Update post
                mealPlanPostsAdapter?.run {
                    clickablePostAdapter.updatePost(event.post)
                }
            }
            // For example, the text "1,234" filters to "1234", becomes 1233 and is formatted
            // again. Text with no digits gives null, and that null is passed to formatThousands as
            // it is.
            CommunityEvents.Status.COMMENT_DELETED -> {
                // Lowers the shown count by one, read from the digits the view currently displays
                // (the count is shown with thousands separators).
                binding.header.tvCommentsCount.text = binding.header.tvCommentsCount
                    .text.toString().filter { c -> c.isDigit() }.toIntOrNull()?.minus(1).formatThousands()
            }
            else -> Unit
        }
    }

    /**
     * Updates the follow state for the given user in the posts adapter. Nothing happens until the
     * adapter has been built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        mealPlanPostsAdapter?.run {
            clickablePostAdapter.updateFollowStatus(event.userId, event.isFollowed)
        }
    }

    /**
     * The empty-groceries view shows only while the grocery adapter is attached and holds zero
     * items. It is called after a tab switch and after new grocery data, so the view is correct
     * whichever of the two happens last.
     */
    fun updateGroceryEmptyView() {
        with(binding) {
            if (rvItems.adapter == groceryListAdapter) {
                viewEmptyGroceries.root.isVisible = groceryListAdapter?.itemCount == 0
            } else {
                viewEmptyGroceries.root.hide()
            }
        }
    }

    /**
     * Called by the tab bar with a position from 0 to 2. It first hides the empty view, then sets
     * the divider, background, pull-to-refresh and layout manager for that tab. It reports the
     * position to the ViewModel and closes the keyboard.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.viewEmptyGroceries.root.hide()
        val position = tab?.position
        // Stays null for an unknown position, so the assignment after the when block clears the
        // list.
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
                    // Pull-to-refresh only reloads posts, so it is enabled on the posts tab alone.
                    swLayout.isEnabled = false
                    rvItems.layoutManager = linearLayoutManager
                    newAdapter = delegateAdapter // Set the new adapter in the temporal variable
                }

                1 -> {
                    // show posts
                    swLayout.isEnabled = true
                    // Without this check, selecting the tab again would stack another divider on
                    // the list.
                    if (rvItems.itemDecorationCount == 0) {
                        rvItems.addItemDecoration(dividerItemDecoration)
                    }
                    rvItems.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_main_background
                        )
                    )
                    // A page view is sent each time the posts tab is selected, not just the first
                    // time.
                    analytics.dispatch(PageView("Meal Plan Detail Comments"))
                    // The posts adapter was built on this VirtualLayoutManager, so the list needs
                    // to use it while that adapter is attached.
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
                    analytics.dispatch(PageView("Meal Plan Detail Grocery List"))
                    // The grocery tab uses the same linearLayoutManager as the meals tab.
                    rvItems.layoutManager = linearLayoutManager
                    newAdapter = groceryListAdapter // Set the new adapter in the temporal variable
                }

                else -> {
                    // This logs the tab's id, not its position.
                    logError("Unhandled tab id: ${tab?.id}")
                }

            }
            // Set the new adapter after the when statement
            rvItems.adapter = newAdapter
            // The comment bar shows with the discussion.
            viewComment.root.isVisible = position == 1
        }
        // Runs after the new adapter is attached, so the check compares against the adapter that
        // is now showing.
        updateGroceryEmptyView()
        // The ViewModel receives the selected position. A null tab has no position, so it throws
        // here, after the list has already been cleared.
        viewModel.selectedTab.onNext(position ?: throw IllegalArgumentException("Unhandled tab id: $position"))
        // The keyboard may have been opened for the comment bar, which only belongs to the posts
        // tab, so it is closed on every switch.
        hideKeyboard()
    }

    /**
     * Shows the text in full first, so that the TextView can report its line count. Before the
     * view has a layout, lineCount is 0, so the text stays whole. The cut uses line index maxLines
     * - 2, so maxLines must be at least 2.
     */
    fun setDescriptionWithSeeMore(maxLines: Int, text: String) {
        // Set the original text.
        binding.header.tvDescription.text = text

        // Check the number of lines in the TextView.
        val isEllipsized = binding.header.tvDescription.lineCount >= maxLines

        // Define the "See more" text to be appended.
        val seeMoreText = requireContext().getString(R.string.text_see_more_ellipsized)

        // If the text is ellipsized, modify it by appending "See more".
        if (isEllipsized) {
            // With maxLines 4 and a text that wraps to 6 lines, getLineEnd(2) is the offset where
            // the third line ends. The text is kept up to that point, and "See more" follows it on
            // a new line.
            val endIndex = binding.header.tvDescription
                .layout.getLineEnd(maxLines - 2)

            // Removes everything from endIndex to the end, which keeps the first endIndex
            // characters.
            val txt = text.replaceRange(endIndex until text.length, "")

            val spannableString = SpannableString(StringBuilder().append(txt).append(" ").append(seeMoreText))

            // The span covers only the appended "See more" text. Its start is counted back from
            // the end by that text's length. Tapping it sets the plain full text, which removes
            // the span.
            spannableString.setSpan(
                ClickSpan(binding.header.tvDescription.context) { binding.header.tvDescription.text = text },
                spannableString.length - seeMoreText.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            binding.header.tvDescription.text = spannableString
        }
    }

    /**
     * A null result is treated as an empty list. The mention list is hidden when there is nothing
     * to suggest and shown otherwise, then the input's spans are verified.
     */
    fun updateAtMentions(list: List<MentionUser>?) {
        binding.atTagLv.setMentions(list ?: listOf())
        if (list.isNullOrEmpty()) {
            binding.atTagLv.hide()
        } else {
            binding.atTagLv.show()
        }
        binding.viewComment.commentInput.verifySpans()
    }

    fun fetchMealPlanPost() {
        // The posts' next emission ends the refresh spinner.
        viewModel.fetchMealPlanPost()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * In edit mode, the detail screen gets the whole plan item plus its MealPlanData (day, meal
     * type as an Int, plan id), so it can edit that entry. Otherwise it gets only the food and
     * serving to view. The meal type falls back to the current hour's diary type when
     * toTrackerType gives null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodClicked(event: MealEvents.FoodClick) {
        val action = if (mealPlanSource.isInEditMode()) {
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
        show(FoodDetailFragmentFactory.newInstance(action, "Meal Plan Meal Detail"))
    }

    /**
     * Removal is offered only in edit mode; a long press in view mode is ignored. Confirming calls
     * the ViewModel's remove and then closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodLongClicked(event: MealEvents.FoodLongClick) {
        if (!mealPlanSource.isInEditMode()) return
        showConfirmDialog(
            getString(R.string.text_remove),
            getString(R.string.confirm_remove_item),
            R.string.cancel,
            { dialog, _, _ ->
                viewModel.removeFoodItem(event.food)
                dialog.cancel()
            },
            { dialog, _, _ -> dialog.cancel() }
        )
    }

    /**
     * Same confirm-then-remove flow as for a food, but for a plan recipe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeLongClicked(event: MealEvents.RecipeLongClick) {
        if (!mealPlanSource.isInEditMode()) return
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

    /**
     * Same confirm-then-remove flow, for a Spoonacular recipe in the plan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpoonacularRecipeLongClicked(event: MealEvents.SpoonacularRecipeLongClick) {
        if (!mealPlanSource.isInEditMode()) return
        showConfirmDialog(
            getString(R.string.text_remove),
            getString(R.string.confirm_remove_item),
            R.string.cancel,
            { dialog, _, _ ->
                viewModel.removeSpoonacularRecipeItem(event.recipe)
                dialog.cancel()
            },
            { dialog, _, _ -> dialog.cancel() }
        )
    }

    /**
     * Does nothing when there is no current user. Edit mode passes the plan item, its MealPlanData
     * and its serving quantity; view mode passes only the recipe and its meal type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeClicked(event: MealEvents.RecipeClick) {
        if (viewModel.currentUser != null) {
            val flow = if (mealPlanSource.isInEditMode()) {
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
            show(RecipeDetailFragment.newInstance(flow, "Meal Plan Meal Detail"))
        }
    }

    /**
     * Follows the same user check and edit-or-view choice as onRecipeClicked. The analytics label
     * travels inside the mode instead of going to newInstance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpoonacularRecipeClicked(event: MealEvents.SpoonacularRecipeClick) {
        if (viewModel.currentUser != null) {
            val mode = if (mealPlanSource.isInEditMode()) {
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
            show(SpoonacularDetailFragment.newInstance(mode))
        }
    }

    /**
     * Removes the layout listener that onResume added. The listener therefore runs only while the
     * fragment is resumed, when its binding is available.
     */
    override fun onPause() {
        binding.appbarLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // In pan mode the layout keeps its size when the keyboard opens, so the visible frame
        // shrinks below the app bar height. adjustTagListHeight depends on that difference.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding.appbarLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Has no threadMode, so EventBus calls it on the thread that posted the event, unlike the MAIN
     * handlers above.
     */
    @Subscribe
    fun onShareOnCommunityEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        // isPro is the user's when the screen opens (or an upgrade's); without it sharing shows
        // the upgrade dialog.
        if (!isPro) {
            showUpgradeDialog(
                "Meal Plan Details - Share",
                UpgradeProFragment.FeatureDisplayMode.Feature.COMMUNITY
            )
        } else {
            // An event without a meal plan does nothing, even for a Pro user.
            event.mealPlan?.let { mealPlan ->
                show(ShareFragment.newInstance(mealPlan, event.photoPath))
            }
        }
    }

    /**
     * Sets up the views and adapters, then registers the observers. The observers are registered
     * even on the blank-id path, where the adapters stay null and every ?. call skips.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The comment bar starts with its group and count label gone. The left icon is invisible,
        // so it still takes up space.
        binding.viewComment.group.hide()
        binding.viewComment.leftIcon.invisible()
        binding.viewComment.countLabel.hide()

        // The ViewModel gets the source before any of its LiveData is observed below.
        viewModel.setMealPlanSource(mealPlanSource)
        isPro = viewModel.currentUser?.isPro == true

        dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        // A local copy of the delegated property, so the `is` checks below can smart-cast it to
        // the MealPlanSource subtypes.
        val mealPlanSource = mealPlanSource

        // A plan opened by id needs a non-blank id; otherwise an error is shown and the screen
        // closes without building the adapters.
        if (mealPlanSource is MealPlanSource.MealPlanById && mealPlanSource.id.isBlank()) {
            showError(getString(R.string.couldnt_get_meal_plan))
            navigateBack()
        } else {
            val isViewingCurrent = mealPlanSource is MealPlanSource.ActiveMealPlan

            // The active plan's screen has no back button; any other source shows one.
            if (isViewingCurrent) {
                binding.header.btnBack.hide()
            } else {
                binding.header.btnBack.show()

                // In edit mode the tabs and the author row are hidden, and the save and add-day
                // buttons are shown.
                if (mealPlanSource.isInEditMode()) {
                    binding.tabLayout.hide()
                    binding.header.layoutUser.hide()

                    // The when covers both subtypes so it compiles as an expression.
                    // ActiveMealPlan cannot reach this branch, so only isNew decides.
                    val isPublic = when (mealPlanSource) {
                        is MealPlanSource.ActiveMealPlan -> false
                        is MealPlanSource.MealPlanById -> mealPlanSource.isNew
                    }

                    // A new plan shows "Create"; an existing plan shows "Save".
                    if (isPublic) {
                        binding.btUsePlan.setText(R.string.text_create)
                    } else {
                        binding.btUsePlan.setText(R.string.text_save)
                    }
                    binding.btUsePlan.show()
                    // The edit mode's add day, as the other version's action row offers it.
                    binding.root.findViewById<View>(R.id.bt_add_day)!!.let { addDay ->
                        addDay.show()
                        // The add-day button is found with !!, so the layout must contain
                        // bt_add_day. Its clicks are throttled and disposed with the lifecycle.
                        lifecycleDisposables.add(subscribeThrottledClicks(addDay) { viewModel.addDay() })
                    }
                    // The save or create button goes to saveEditedMealPlan.
                    lifecycleDisposables.add(subscribeThrottledClicks(binding.btUsePlan) { saveEditedMealPlan() })
                }
            }

            with(binding) {
                val isEditing = mealPlanSource.isInEditMode()
                // Initialize adapters
                mealPlanDaysAdapter = MealPlanDaysAdapter().apply {
                    this.editMode = isEditing
                    onMealClickListener = this@MealPlanDetailsFragment
                }
                val vLayoutManager =
                    VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
                val adapter = DelegateAdapter(vLayoutManager, false)
                adapter.setAdapters(
                    listOfNotNull(mealPlanDaysAdapter)
                )
                delegateAdapter = adapter

                // The meals adapter and linear manager are set here before the first tab selection
                // sets them again.
                rvItems.adapter = delegateAdapter

                // Initialize LinearLayoutManager for grocery items
                linearLayoutManager = LinearLayoutManager(context)
                rvItems.layoutManager = linearLayoutManager
                // Added once for all tabs. CommentsPagingListener itself ignores scrolling unless
                // the posts adapter is attached.
                rvItems.addOnScrollListener(CommentsPagingListener(viewModel))
                tabLayout.addOnTabSelectedListener(this@MealPlanDetailsFragment)

                // selecting first Tab
                tabLayout.getTabAt(0)?.select()

                // The three header and comment-bar clicks share MealPlanDetailsClickListener, told
                // apart by the number passed in.
                header.btnBack.setOnClickListener(MealPlanDetailsClickListener(this@MealPlanDetailsFragment, 0))

                // LinkMovementMethod makes clickable spans in these texts respond to taps. The
                // description's "See more" ClickSpan needs it.
                header.tvPreCautionTitle.movementMethod = LinkMovementMethod()
                header.tvPreCaution.movementMethod = LinkMovementMethod()
                header.tvDescription.movementMethod = LinkMovementMethod()
                header.tvCommentsCount.setOnClickListener(MealPlanDetailsClickListener(this@MealPlanDetailsFragment, 1))

                // Disabled until the posts tab is selected. A refresh reloads posts, and the
                // spinner stops when mealPlanPosts emits.
                swLayout.isEnabled = false
                swLayout.setOnRefreshListener {
                    fetchMealPlanPost()
                }

                // Sent with its @mentions, once the user may post (a username and a photo).
                viewComment.rightIcon.setOnClickListener(MealPlanDetailsClickListener(this@MealPlanDetailsFragment, 2))

                // The emoji quick-response row is visible only while the comment input has focus.
                viewComment.commentInput.setOnFocusChangeListener { _, hasFocus ->
                    viewComment.commentList.isVisible = hasFocus
                }

                // The emoji adapter is attached only if the row has none yet. Tapping an emoji
                // focuses the input and appends that emoji's text at the end.
                if (viewComment.commentList.adapter == null) {
                    val dataSet = arrayListOf(
                        Emoji(R.drawable.vec_emoji_thumbs_up, "👍"),
                        Emoji(R.drawable.vec_emoji_clapping, "👏"),
                        Emoji(R.drawable.vec_emoji_folded_hands, "🙏"),
                        Emoji(R.drawable.vec_emoji_heart, "❤️"),
                        Emoji(R.drawable.vec_emoji_face_hearts, "🥰"),
                        Emoji(R.drawable.vec_emoji_100_score, "💯")
                    )
                    viewComment.commentList.adapter = CommentQuickResponseAdapter(dataSet) {
                        viewComment.commentInput.requestFocus()
                        viewComment.commentInput.append(it.text)
                    }
                }

                // The tag and mention at the cursor are looked up for the suggestion lists.
                viewComment.commentInput.onContentChanged = { _, hashTag, mention ->
                    viewModel.searchTags(hashTag)
                    viewModel.searchUsers(mention)
                }

                // At Mentions: a picked user is put in the input and the list cleared.
                atTagLv.reverseList = true
                // A picked user is inserted into the input at the mention, the user search is
                // reset with null, and focus returns to the input.
                atTagLv.onTagClick = {
                    viewComment.commentInput.insertAtTag(it)
                    viewModel.searchUsers(null)
                    viewComment.commentInput.requestFocus()
                }
                // Close only hides the list; the current results stay in it.
                atTagLv.onCloseClick = {
                    atTagLv.hide()
                }

                // Hash Tag
                hashTagLv.reverseList = true
                // Same as for mentions: a picked tag is inserted, the tag search is reset with
                // null, and focus returns to the input.
                hashTagLv.onTagClick = {
                    viewComment.commentInput.insertHashTag(it)
                    viewModel.searchTags(null)
                    viewComment.commentInput.requestFocus()
                }
                hashTagLv.onCloseClick = {
                    hashTagLv.hide()
                }

                // This local shadows the field, so the field is set through
                // this@MealPlanDetailsFragment inside with(binding).
                val postsLayoutManager =
                    VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
                this@MealPlanDetailsFragment.postsLayoutManager = postsLayoutManager
                // Building the posts adapter is the first use of postActionHandler, so the lazy
                // handler is created here. Tapping a post moves focus to the comment input.
                mealPlanPostsAdapter =
                    MealPlanPostsAdapter(postsLayoutManager, postActionHandler, imageLoader).apply {
                        postClickListener = object : OnItemPostClickListener {
                            override fun onItemPostClick(post: Post?) {
                                viewComment.commentInput.requestFocus()
                            }
                        }
                    }
                // The grocery adapter gets its own VirtualLayoutManager, and its check changes are
                // reported to this fragment.
                val groceryLayoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
                groceryListAdapter = GroceryListAdapter(groceryLayoutManager, false).apply {
                    setOnGroceryItemCheckedStateChangedListener(this@MealPlanDetailsFragment)
                }

                // The empty-groceries button switches to the meals tab.
                viewEmptyGroceries.actionButton.setOnClickListener {
                    tabLayout.getTabAt(0)?.select()
                }

                // The start, overflow and share buttons are throttled and disposed with the
                // lifecycle.
                lifecycleDisposables.add(subscribeThrottledClicks(header.btnAction) { startMealPlan() })
                lifecycleDisposables.add(subscribeThrottledClicks(header.btOverflowMenu) { showOverflowMenu() })
                lifecycleDisposables.add(subscribeThrottledClicks(header.btShare) { shareMealPlan() })

            }
        }

        // The header binding takes each new plan and renders it itself.
        viewModel.mealPlan.observe(viewLifecycleOwner) { mealPlan ->
            binding.header.mealPlan = mealPlan
        }

        // The empty view is rechecked after each new grocery list, in case the grocery tab is
        // showing.
        viewModel.groceryList.observe(viewLifecycleOwner) { groceries ->
            groceryListAdapter?.setGroceries(groceries)
            updateGroceryEmptyView()
        }

        // Every new value of the plan goes to the days adapter. pickStartDate, shareMealPlan,
        // showOverflowMenu and onMealClick read this same value.
        viewModel.activeMealPlan.observe(viewLifecycleOwner) {
            mealPlanDaysAdapter?.setMealPlan(it)
        }

        // Each emission ends a running refresh. It replaces all posts, and shows the empty
        // placeholder when the list is empty.
        viewModel.mealPlanPosts.observe(viewLifecycleOwner) { posts ->
            binding.swLayout.isRefreshing = false
            mealPlanPostsAdapter?.run {
                clickablePostAdapter.data = posts
                clickablePostAdapter.notifyDataSetChanged()
                noPostsAdapter.emptyVisible = posts.isEmpty()
                noPostsAdapter.notifyDataSetChanged()
            }
        }

        // The input is cleared once the ViewModel reports the comment as sent.
        viewModel.commentSent.observe(viewLifecycleOwner) {
            binding.viewComment.commentInput.text = null
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showError(message)
        }

        // Search results arrive wrapped; a null data field is handled as an empty list by
        // updateAtMentions.
        viewModel.userSearchResult.observe(viewLifecycleOwner) { updateAtMentions(it.data) }

        viewModel.tagSearchResult.observe(viewLifecycleOwner) { updateHashTags(it.data) }

    }

    /**
     * Works like updateAtMentions, but for hashtag suggestions.
     */
    fun updateHashTags(list: List<Tag>?) {
        binding.hashTagLv.setTags(list ?: listOf())
        if (list.isNullOrEmpty()) {
            binding.hashTagLv.hide()
        } else {
            binding.hashTagLv.show()
        }
        binding.viewComment.commentInput.verifySpans()
    }

    /**
     * The ViewModel picks one of three outcomes: upgrade to Pro, alert that the plan is empty, or
     * pick a start date. When another plan is already being followed, a confirmation comes before
     * the date.
     */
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
                if (action.hasExistingMealPlan) {
                    showConfirmDialog(
                        getString(R.string.title_are_you_sure),
                        getString(R.string.warning_existing_meal_plan_follow),
                        R.string.cancel,
                        { _, _, _ -> pickStartDate() },
                        { dialog, _, _ -> dialog.cancel() }
                    )
                } else {
                    pickStartDate()
                }
            }
        }
    }

    /** The start date sheet opens on today; the day picked there starts the plan. */
    fun pickStartDate() {
        // Does nothing until a plan has loaded; the sheet is built from the plan's days.
        val plan = viewModel.activeMealPlan.value ?: return
        MealPlanDateBottomSheet.createForStart(plan.days).also {
            it.onDateMenuClickListener = object : OnDateMenuClickListener {
                // Only the start date is used. Year, month (1–12 in both java.time and Joda) and
                // day are copied into a Joda DateTime at 00:00 in the default time zone.
                override fun onDatesSelected(startDate: LocalDate, endDate: LocalDate, numberOfDays: Int) =
                    saveMealPlan(DateTime(startDate.year, startDate.monthValue, startDate.dayOfMonth, 0, 0))

                // Selecting an edit date is ignored in this flow.
                override fun onEditDateSelected(startDate: LocalDate, numberOfDays: Int, endDate: LocalDate) = Unit
            }
        }.show(childFragmentManager, "menu")
    }

    /**
     * The observer is registered before the save call, so the plan update that the save causes is
     * seen. Only that one update closes the screen; the value already held is skipped.
     */
    fun saveMealPlan(start: DateTime) {
        viewModel.activeMealPlan.skipInitial().asSingleEvent().observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.saveMealPlan(start)
    }

    /** The header's share, as `SwitchCallback` 9 does it: Pro only, an empty plan alerts, else the share dialog on [MealPlanShareConfig]. */
    fun shareMealPlan() {
        // Does nothing until a plan has loaded. The Pro check comes before the empty-plan check.
        val mealPlan = viewModel.activeMealPlan.value ?: return
        if (!isPro) {
            showUpgradeDialog("Meal Plan Details - Use", UpgradeProFragment.FeatureDisplayMode.Feature.MEAL_PLANS)
        } else if (mealPlan.isEmpty) {
            showAlert(getString(R.string.text_error), getString(R.string.add_meal_before_sharing))
        } else {
            ShareContentDialog.newInstance<HeaderShareMealPlan>().apply {
                setShareConfig(MealPlanShareConfig(this@MealPlanDetailsFragment, mealPlan))
            }.show(childFragmentManager, "share-meal-plan")
        }
    }

    /** The overflow menu of the shown plan: stop for the followed plan, edit and delete for the user's own. */
    fun showOverflowMenu() {
        // The menu config carries whether the current user owns the plan, whether the plan is
        // active, and whether the screen is in edit mode. The menu is shown under the tag "menu",
        // which onOverflowMenuActionClick uses to dismiss it.
        val plan = viewModel.activeMealPlan.value ?: return
        MealPlanOverflowMenuFragment().apply {
            arguments = bundleOf("key-config" to MealPlanOverflowMenuFragment.Config(
                plan.userId == viewModel.currentUser?.id, viewModel.isActive(plan), mealPlanSource.isInEditMode()))
            setOnOverflowMenuItemClickListener(this@MealPlanDetailsFragment)
        }.show(childFragmentManager, "menu")
    }

    /** Every action closes the menu first; stop and delete show their progress and errors, a deleted plan's screen closes. */
    override fun onOverflowMenuActionClick(action: MealPlanOverflowMenuAction) {
        (childFragmentManager.findFragmentByTag("menu") as? MealPlanOverflowMenuFragment)?.dismiss()
        // The start-date sheet uses the same "menu" tag, and the safe cast keeps the dismissal to
        // the overflow menu. Without a loaded plan, no action runs.
        val plan = viewModel.activeMealPlan.value ?: return
        when (action) {
            // Stopping shows a loading message while it runs. An error hides it and shows the
            // message; any other status just hides it.
            MealPlanOverflowMenuAction.STOP_USING_MEAL_PLAN -> viewModel.stopMealPlan().observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> showMessageRes(R.string.loading)
                    Status.ERROR -> { hideLoading(); showError(it.message) }
                    else -> hideLoading()
                }
            }

            // The create screen is opened as the owner's when this is the active plan or the
            // current user owns the plan. The plan's active state goes with it.
            MealPlanOverflowMenuAction.EDIT_MEAL_PLAN -> show(MealPlanCreateFragment.newInstance(plan,
                mealPlanSource is MealPlanSource.ActiveMealPlan || plan.userId == viewModel.currentUser?.id, viewModel.isActive(plan)))

            MealPlanOverflowMenuAction.DELETE_MEAL_PLAN -> showConfirmDialog(
                getString(R.string.text_delete_meal_plan),
                getString(R.string.text_delete_meal_plan_confirm),
                R.string.cancel,
                { dialog, _, _ ->
                    dialog.dismiss()
                    // Deletion starts only after confirmation, and its status is observed like
                    // stopping.
                    viewModel.deleteMealPlan().observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.LOADING -> showMessageRes(R.string.loading)
                            Status.ERROR -> { hideLoading(); showError(it.message) }
                            Status.SUCCESS -> {
                                hideLoading()
                                // Posted sticky, so EventBus also hands it to subscribers that
                                // register after it was posted.
                                eventBus.postSticky(UserMealPlanDeleted())
                                showToast(getString(R.string.success))
                                // The followed plan's tab stays; a plan opened on its own closes.
                                if (mealPlanSource !is MealPlanSource.ActiveMealPlan) navigateBack()
                            }
                            else -> Unit
                        }
                    }
                },
                { dialog, _, _ -> dialog.cancel() }
            )
        }
    }

    /** A meal of the plan's day opens in its detail sheet, whose use button logs it. */
    override fun onMealClick(mealType: MealType, day: Int) {
        // Does nothing until a plan has loaded. The sheet gets the day, the meal type, the plan id
        // and the edit-mode flag, and reports back through onUseMealClicked.
        val plan = viewModel.activeMealPlan.value ?: return
        MealDetailsBottomSheet().apply {
            arguments = bundleOf("key-config" to MealDetailsBottomSheet.Config(day, mealType, plan.id, false, mealPlanSource.isInEditMode()))
            setOnClickListener(this@MealPlanDetailsFragment)
        }.show(childFragmentManager, "meal-details")
    }

    /**
     * Logs the day's meal through the ViewModel. Success shows a toast, an error shows its
     * message, and loading shows nothing.
     */
    override fun onUseMealClicked(day: Int, meal: MealType) {
        viewModel.trackMeal(day, meal).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> showToast(getString(R.string.success))
                Status.ERROR -> showError(it.message)
                else -> Unit
            }
        }
    }

    /** The edit mode's save or create: the plan is stored on the server with its items, and the screen closes. */
    private fun saveEditedMealPlan() {
        // Loading shows a message; both error and success hide it, and only success closes the
        // screen.
        viewModel.saveEditedMealPlan().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showMessageRes(R.string.loading)
                Status.ERROR -> { hideLoading(); showError(it.message) }
                Status.SUCCESS -> { hideLoading(); navigateBack() }
                else -> Unit
            }
        }
    }

    /**
     * Upgrading from the dialog opens UpgradeProFragment, with the source label for where it came
     * from and the feature to highlight.
     */
    fun showUpgradeDialog(
        source: String,
        feature: UpgradeProFragment.FeatureDisplayMode.Feature,
    ) {
        val dialog = MealPlanUpgradeDialogFragment()
        dialog.upgradeCallback = {
            show(UpgradeProFragment.newInstance(source, UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(feature)))
        }
        dialog.show(childFragmentManager, "meal_plan_upgrade_dialog")
    }

    /**
     * One instance is added to rvItems for all tabs. super.onScrolled runs only while the posts
     * adapter is attached, so scrolling meals or groceries never reaches the paging logic.
     */
    inner class CommentsPagingListener(delegate: MealPlanDetailsViewModel) : PagingListener(delegate) {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only page comments while the posts list is shown
            if (binding.rvItems.adapter != mealPlanPostsAdapter) return
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
