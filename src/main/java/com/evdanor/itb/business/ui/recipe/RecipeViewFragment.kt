/*
 * Shows a recipe's detail screen with its photo, servings, time, points, nutrition, macro ratios
 * against the user's allowances, ingredients, directions and similar recipes, and lets the user
 * track, favorite, rate, share or report it. initView binds the views and the Compose host for the
 * report dialog. initClick then reads the recipe argument, builds the top bar and calls
 * setupRecipe, which uses the passed recipe, loads one by id, or loads one from a stored tracker
 * item. The fragment holds two pieces of mutable state, recipe and trackerItem:
 * updateActionButtons fills every view from both, and updateNutritionViews writes per-serving
 * points and nutrients back into trackerItem before trackRecipe submits a copy. The
 * is-mealplan_add_remove argument switches between normal tracking, with serving, date and
 * meal-type pickers, and meal-plan editing, where the action button adds or removes the recipe.
 */
package com.evdanor.itb.business.ui.recipe

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.recipe.HeaderTagsAdapter
import com.evdanor.itb.business.adapter.recipe.IngredientsAdapter
import com.evdanor.itb.business.adapter.recipe.InstructionsAdapter
import com.evdanor.itb.business.adapter.recipe.RecipeSimilarAdapter
import com.evdanor.itb.business.eventbus.RecipeEvents
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanServingSizeBottomSheet
import com.evdanor.itb.business.ui.mealplan.PhotoSource
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.base.MessageHelper
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.enums.DiaryEntryType as MealType2
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.db.enums.OnboardingTask as TaskType
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.Reportable
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.exception.ApiException
import io.reactivex.rxkotlin.addTo
import points.calculatePoints
import com.google.android.gms.internal.play_billing.k0_2
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.hide as invisible
import navigation.show as navigateTo
import navigation.show as startFragment
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.common.ext.show as visible
import app.media.MediaUtils
import com.evdanor.itb.common.utils.DateUtils as DateTimeUtils
import com.evdanor.itb.common.utils.FormatUtils
import com.evdanor.itb.common.utils.FragmentArguments
import com.evdanor.itb.common.utils.NumberFormatUtils
import com.evdanor.itb.common.utils.ShareHelper
import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import app.analytics2.FoodTracked
import app.analytics2.PageView
import app.analytics2.RecipeFavorited
import app.analytics2.RecipeRated
import app.analytics2.ShareRecipeTapped
import app.analytics2.ShareToCommunity
import app.analytics2.ShareToSocial
import com.evdanor.itb.common.utils.subscribeThrottledClicks as rxViewClick
import com.evdanor.itb.widget.R as WidgetR
import com.evdanor.itb.widget.databinding.DialogShareBinding
import com.evdanor.itb.widget.databinding.LayoutHeaderShareRecipeBinding
import com.evdanor.itb.widget.dialog.ShareContentDialog
import com.evdanor.itb.widget.dialog.initSpoonacularRecipeData
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import theme2.AppTypography2.montserratFamily as appFontFamily
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUITopBar
import com.willy.ratingbar.BaseRatingBar
import app.imageloader.ImageLoader
import java.math.BigDecimal
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.evdanor.itb.common.utils.DisplayUtils
import androidx.core.view.drawToBitmap

class RecipeViewFragment : BaseFragment() {
    /**
     * Id used only by loadRecipeFromId, which runs when there is neither a recipe parcelable nor a
     * stored tracker item.
     */
    private val recipeId: String? by FragmentArguments.nullableArgument("recipeId");
    private val analyticsManager: AnalyticsManager by inject();
    private var secondaryButton: MaterialButton? = null;
    /**
     * Set from the isRecipeInMealPlan result. It decides whether the action button removes the
     * recipe or opens the serving sheet, and it is passed to that sheet as isEdit.
     */
    private var isInMealPlan: Boolean = false;
    private val imageLoader: ImageLoader by inject();
    /**
     * When true, the tracking controls are hidden and the action button becomes add or remove from
     * the meal plan. Similar recipes opened from this screen inherit the same mode.
     */
    private val isMealPlanEdit: Boolean by FragmentArguments.argumentOrDefault("is-mealplan_add_remove", false);
    /**
     * When present, the screen edits a new tracker item built from this one, and the recipe is
     * loaded by that item's trackedId instead of from the recipe argument.
     */
    private val storedTrackerItem: TrackerItem? by FragmentArguments.nullableArgument("trackItem");

    val recipeViewModel: RecipeViewModel by viewModel();

    private val foodStoreViewModel: FoodStoreViewModel by viewModel();
    internal val eventBus: EventBus by inject();
    val messageHelper = MessageHelper(this);

    /**
     * Only its meal index is read, in updateTrackTypeSelection, where it overrides the tracker
     * item's own meal type.
     */
    private val mealPlanData: MealPlanData? by FragmentArguments.nullableArgument("recipe-mealplan-data");
    /**
     * Analytics source for the page view. It stays empty when the "source" argument is absent,
     * because newInstance stores a null string by default.
     */
    var source: String = "";

    private var recipeImage: ImageView? = null;
    private var servesText: TextView? = null;
    private var timeText: TextView? = null;
    private var calorieText: TextView? = null;
    private var trackBitesImage: ImageView? = null;
    private var pointsText: TextView? = null;
    private var tagsRecycler: RecyclerView? = null;
    private var ratingBar: BaseRatingBar? = null;
    private var nameText: TextView? = null;

    private var nonProContainer: View? = null;
    private var upgradeButton: MaterialButton? = null;
    private var contentLayout: View? = null;

    private var favoriteButton: QMUIAlphaImageButton? = null;
    private var shareButton: QMUIAlphaImageButton? = null;

    private var topBar: QMUITopBar? = null;
    private var servingView: View? = null;
    private var dateView: View? = null;
    private var servingValueText: TextView? = null;
    internal var dateText: TextView? = null;
    private var trackFoodLayout: LinearLayout? = null;
    private var trackTypeGroup: RadioGroup? = null;
    private var breakfastRadio: RadioButton? = null;
    private var lunchRadio: RadioButton? = null;
    private var dinnerRadio: RadioButton? = null;
    private var snackRadio: RadioButton? = null;

    private var nutritionRoot: View? = null;
    private var caloriesText: TextView? = null;
    private var fatText: TextView? = null;
    private var saturatedFatText: TextView? = null;
    private var unsaturatedFatText: TextView? = null;
    private var cholesterolText: TextView? = null;
    private var sodiumText: TextView? = null;
    private var carbsText: TextView? = null;
    private var fiberText: TextView? = null;
    private var sugarsText: TextView? = null;
    private var proteinText: TextView? = null;
    private var fatRatioText: TextView? = null;
    private var proteinRatioText: TextView? = null;
    private var carbsRatioText: TextView? = null;
    private var carbsTitleText: TextView? = null;
    private var fatBar: QMUIProgressBar? = null;
    private var proteinBar: QMUIProgressBar? = null;
    private var carbsBar: QMUIProgressBar? = null;
    private var ingredientsRecycler: RecyclerView? = null;
    private var directionsTitle: TextView? = null;
    private var directionsRecycler: RecyclerView? = null;

    private var avatarImage: ImageView? = null;
    private var userNameText: TextView? = null;
    private var userRatingBar: BaseRatingBar? = null;
    private var similarRecycler: RecyclerView? = null;
    private var expandButton: ImageButton? = null;
    private var includedBottom: View? = null;
    private var actionButton: MaterialButton? = null;

    private var contentFrame: View? = null;
    private var mealLayout: View? = null;
    private var nonProLayout: RelativeLayout? = null;
    private var headerTagsAdapter: HeaderTagsAdapter? = null;
    private var ingredientsAdapter: IngredientsAdapter? = null;
    private var instructionsAdapter: InstructionsAdapter? = null;
    internal var similarAdapter: RecipeSimilarAdapter? = null;
    /**
     * Current recipe. It comes from the "recipe" argument or from a load callback, is mutated by
     * favorite and rating actions, and is the source for every view filled in updateActionButtons.
     */
    internal var recipe: SpoonacularRecipe? = null;
    /**
     * Working tracker entry. The serving, date and meal-type pickers edit it, updateNutritionViews
     * writes points and nutrients into it, and trackRecipe submits a copy of it.
     */
    internal var trackerItem: TrackerItem? = null;
    /**
     * True for a fresh recipe, and for a stored tracker item only outside meal-plan editing. It
     * picks the Track or Save label and the matching success toast, and the action button is
     * hidden when it is false.
     */
    private var isTrackable: Boolean = false;

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recipe_view;
    }

    override fun s1(): QMUIFragment.e_2 {
        return QMUIFragment.SLIDE_TRANSITION_CONFIG;
    }

    override fun initView(view: View?) {
        // The default empty source is replaced only when the argument holds a non-null string, so
        // the page view never gets a null source from this path.
        val argumentSource = arguments?.getString("source");
        if (argumentSource != null) {
            source = argumentSource;
        }
        analyticsManager.dispatch(PageView("Recipe Details", source));

        topBar = view?.findViewById(R.id.topbar);
        recipeImage = view?.findViewById(R.id.iv_recipe_photo);
        servesText = view?.findViewById(R.id.tv_recipe_serves);
        timeText = view?.findViewById(R.id.tv_recipe_time);
        calorieText = view?.findViewById(R.id.tv_recipe_calorie);
        trackBitesImage = view?.findViewById(R.id.iv_track_bites);
        pointsText = view?.findViewById(R.id.tv_recipe_points);
        tagsRecycler = view?.findViewById(R.id.rv_recipe_tags);
        ratingBar = view?.findViewById(R.id.rb_recipe_rating);
        nameText = view?.findViewById(R.id.tv_recipe_name);

        nonProContainer = view?.findViewById(R.id.fl_non_pro_container);
        upgradeButton = view?.findViewById(R.id.btn_recipe_upgrade);
        contentLayout = view?.findViewById(R.id.ll_recipe_content);
        servingView = view?.findViewById(R.id.fl_recipe_serving);
        dateView = view?.findViewById(R.id.fl_recipe_date);
        servingValueText = view?.findViewById(R.id.tv_serving_value);
        dateText = view?.findViewById(R.id.tv_weight_date);
        trackFoodLayout = view?.findViewById(R.id.ll_track_food);
        trackTypeGroup = view?.findViewById(R.id.rg_track_type);
        breakfastRadio = view?.findViewById(R.id.rb_track_breakfast);
        lunchRadio = view?.findViewById(R.id.rb_track_lunch);
        dinnerRadio = view?.findViewById(R.id.rb_track_dinner);
        snackRadio = view?.findViewById(R.id.rb_track_snack);
        ingredientsRecycler = view?.findViewById(R.id.rv_recipe_ingredient);
        directionsTitle = view?.findViewById(R.id.tv_title_directions);
        directionsRecycler = view?.findViewById(R.id.rv_recipe_direction);
        proteinBar = view?.findViewById(R.id.pb_ratio_protein);
        carbsBar = view?.findViewById(R.id.pb_ratio_carbs);
        fatBar = view?.findViewById(R.id.pb_ratio_fat);
        carbsTitleText = view?.findViewById(R.id.tv_macros_carbs_title);
        proteinRatioText = view?.findViewById(R.id.tv_ratio_protein);
        carbsRatioText = view?.findViewById(R.id.tv_ratio_carbs);
        fatRatioText = view?.findViewById(R.id.tv_ratio_fat);

        nutritionRoot = view?.findViewById(R.id.ll_nutrition_root);
        caloriesText = view?.findViewById(R.id.tv_track_calories);
        fatText = view?.findViewById(R.id.tv_track_fat);
        saturatedFatText = view?.findViewById(R.id.tv_track_saturated_fat);
        unsaturatedFatText = view?.findViewById(R.id.tv_track_unsaturated_fat);
        cholesterolText = view?.findViewById(R.id.tv_track_cholesterol);
        sodiumText = view?.findViewById(R.id.tv_track_sodium);
        carbsText = view?.findViewById(R.id.tv_track_carbs);
        fiberText = view?.findViewById(R.id.tv_track_fiber);
        sugarsText = view?.findViewById(R.id.tv_track_sugars);
        proteinText = view?.findViewById(R.id.tv_track_protein);

        expandButton = view?.findViewById(R.id.ib_recipe_expand);
        avatarImage = view?.findViewById(R.id.iv_recipe_avatar);
        userNameText = view?.findViewById(R.id.tv_user_name);
        userRatingBar = view?.findViewById(R.id.rb_user_rating);
        similarRecycler = view?.findViewById(R.id.tv_recipe_similar);

        includedBottom = view?.findViewById(R.id.included_bottom);

        actionButton = view?.findViewById(R.id.btn_action);
        // Starts enabled with a generic label. updateActionButtons replaces the label once the
        // recipe and mode are known.
        actionButton?.isEnabled = true;
        actionButton?.setText(getString(R.string.action_track));
        secondaryButton = view?.findViewById(R.id.btn_secondary_action);

        contentFrame = view?.findViewById(R.id.fl_recipe_content);
        mealLayout = view?.findViewById(R.id.ll_recipe_meal);
        nonProLayout = view?.findViewById(R.id.layout_non_pro);

        // Hosts the Compose report dialog. With DisposeOnViewTreeLifecycleDestroyed, the
        // composition is disposed when the view tree's lifecycle owner is destroyed, so it follows
        // the fragment's view and not the fragment.
        val composeView = view?.findViewById<ComposeView?>(R.id.compose_view);
        if (composeView != null) {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            );
            composeView.setContent {
                // Overrides the secondary color and the default font family so the report dialog
                // content uses the app palette and font.
                MaterialTheme(
                    colors = MaterialTheme.colors.copy(
                        secondary = colorResource(id = R.color.calorie_command_1),
                    ),
                    typography = Typography(
                        defaultFontFamily = appFontFamily,
                    ),
                ) {
                    ReportDialogContent(this@RecipeViewFragment)();
                }
            }
        }
    }

    override fun initClick() {
        // Must run before setupRecipe, which picks its loading path by whether this recipe is
        // null.
        recipe = arguments?.getParcelable("recipe");
        // Has to come before setupRecipe, which attaches the favorite and share click handlers.
        // The buttons are created here, and the null-safe calls there would skip them if they did
        // not exist yet.
        initTopBar();
        setupRecipe();

        // Outside meal-plan editing the serving, date and meal-type controls become interactive.
        // In editing mode the whole tracking block is removed from layout instead.
        if (!isMealPlanEdit) {
            servingView?.let { view -> rxViewClick(view) { onServingClicked(view, it) } };
            dateView?.let { view -> rxViewClick(view) { openDatePicker(view, it) } };
            trackTypeGroup?.setOnCheckedChangeListener { group, checkedId -> onTrackTypeChanged(group, checkedId) };
        } else {
            trackFoodLayout?.gone();
        }

        userRatingBar?.setOnRatingChangeListener { bar, rating -> onRatingChanged(bar, rating) };
        upgradeButton?.let { button -> rxViewClick(button) { showUpgradePro(button, it) } };
        expandButton?.let { button -> rxViewClick(button) { toggleExpand(button, it) } };

        // The expand button starts selected. toggleExpand flips it on each tap, so the first tap
        // deselects it and hides nutritionRoot.
        expandButton?.isSelected = true;
        // On tablets the content columns get fixed widths for the current orientation.
        // onConfigurationChanged repeats this on rotation.
        if (de.DeviceUtils.isTablet(requireContext())) {
            updateLayoutWidth(resources.configuration.orientation);
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig);
        if (de.DeviceUtils.isTablet(requireContext())) {
            updateLayoutWidth(newConfig.orientation);
        }
    }

    /**
     * Creates the tags, ingredients, directions and similar-recipe adapters. It runs once at the
     * start of setupRecipe, before any data is loaded.
     */
    private fun setupAdapters() {
        headerTagsAdapter = HeaderTagsAdapter(requireContext());
        val layoutManager = FlexboxLayoutManager(requireContext());
        // In the Flexbox library, flex direction 0 is row and flex wrap 1 is wrap, so allergy tags
        // flow left to right and break onto new lines.
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        tagsRecycler?.setLayoutManager(layoutManager);
        tagsRecycler?.setAdapter(headerTagsAdapter);

        ingredientsAdapter = IngredientsAdapter(requireContext());
        ingredientsRecycler?.isFocusable = false;
        // Both lists are marked fixed-size and non-focusable. Their items are replaced as a whole
        // through updateDataList.
        ingredientsRecycler?.setHasFixedSize(true);
        ingredientsRecycler?.setAdapter(ingredientsAdapter);
        instructionsAdapter = InstructionsAdapter(requireContext());
        directionsRecycler?.isFocusable = false;
        directionsRecycler?.setHasFixedSize(true);
        directionsRecycler?.setAdapter(instructionsAdapter);

        // Without a cached user this returns from setupAdapters, so similarAdapter stays null and
        // the similar list gets no adapter or click listeners.
        similarAdapter =
            RecipeSimilarAdapter(requireContext(), imageLoader, foodStoreViewModel.cachedUser ?: return);
        val layoutManager1 = LinearLayoutManager(requireContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        similarRecycler?.setLayoutManager(layoutManager1);
        similarRecycler?.setAdapter(similarAdapter);
        similarAdapter?.setOnItemClickListener { view, position -> onSimilarItemClicked(view, position) };
        // The favorite flag is written into the tapped recipe before the view model call. The
        // completion callback then pushes that recipe's current flag back into the adapter by id.
        // Analytics are sent only when the result is favorited.
        similarAdapter?.setOnFavoriteClickListener { recipe, isFavorite ->
            if (recipe != null) {
                recipe.isFavorite = isFavorite;
            }
            recipeViewModel.favoriteRecipe(foodStoreViewModel.cachedUser?.id ?: "", recipe) {
                similarAdapter?.updateFavorite(recipe?.id ?: "", recipe?.isFavorite == true);
            };
            if (recipe != null && recipe.isFavorite) {
                analyticsManager.dispatch(
                    RecipeFavorited(
                        recipe.id,
                        recipe.name ?: "", "Card",
                    ),
                );
            }
        };
    }

    private fun setupRecipe() {
        setupAdapters();
        // Three paths. With no stored item and no recipe, the recipe is loaded by id. With a
        // recipe, its data is shown at once. With a stored item, the recipe is loaded by the
        // item's trackedId.
        if (storedTrackerItem == null) {
            val currentRecipe = recipe;
            if (currentRecipe == null) {
                // The id load is deferred 300 ms on the root view's message queue. The callback
                // then creates the tracker item.
                rootView.postDelayed({ loadRecipeFromId() }, 300L);
            } else {
                // Observes the stored recipe so the favorite button follows favorite changes saved
                // elsewhere for this id.
                recipeViewModel.observeRecipe(currentRecipe.id)
                    .toLiveData()
                    .observe(viewLifecycleOwner) { recipe -> favoriteButton?.isSelected = recipe.isFavorite };
                // New entry for now, with the meal type from the current hour. Without a cached
                // user this returns from setupRecipe before the favorite, share and action click
                // handlers below are bound.
                trackerItem = TrackerItem.createTrackerItemFromSpoonacularRecipe(
                    DateTime.now(),
                    MealType2.instanceFromHour(),
                    foodStoreViewModel.cachedUser ?: return,
                    recipe ?: return,
                );
                // Publishes the recipe as the report target, which the report dialog reads through
                // recipeViewModel.
                recipe?.let { recipeViewModel.reportable.value = Optional.of<Reportable>(it) };
                isTrackable = true;
                refreshState();
                updateActionButtons();
            }
        } else {
            // Builds a new item from the stored one and stamps dateModified. The serving, date and
            // meal edits made later go into this item and not into the argument object.
            trackerItem = TrackerItem.createTrackerItemFromOther(storedTrackerItem ?: return);
            trackerItem?.dateModified = DateTime.now();
            rootView.postDelayed({ loadRecipeFromTrackerItem() }, 300L);
            // A stored entry opened for meal-plan editing is not trackable, so updateActionButtons
            // will not show the Track label.
            isTrackable = !isMealPlanEdit;
            refreshState();
        }

        favoriteButton?.let { button -> rxViewClick(button) { toggleFavorite(button, it) } };
        shareButton?.let { button -> rxViewClick(button) { onShareClicked(button, it) } };
        if (!isMealPlanEdit) {
            // In meal-plan mode the action button's click is bound in updateActionButtons, after
            // the membership check. Here it is bound only for tracking, and it is disposed with
            // lifecycleHelper.
            actionButton?.let { button -> rxViewClick(button) { trackRecipe() }.addTo(lifecycleHelper) };
        }
    }

    private fun loadRecipeFromId() {
        loadRecipe(recipeId, foodStoreViewModel.cachedUser ?: return);
    }

    private fun loadRecipeFromTrackerItem() {
        // Loads the recipe that the stored tracker item points to through its trackedId.
        loadRecipe(trackerItem?.trackedId, foodStoreViewModel.cachedUser ?: return);
    }

    /**
     * Runs the view model load with a callback. onStart shows a loading tip, onSuccess stores the
     * recipe and refreshes the views, onFailure shows the error and then leaves through u0, and
     * onFinish dismisses the tip.
     */
    private fun loadRecipe(recipeId: String?, user: User) {
        recipeViewModel.loadRecipe(
            recipeId,
            object : ResultCallback<SpoonacularRecipe>() {

                override fun onStart() {
                    super.onStart();
                    showTipDialog(1, getString(R.string.text_loading));
                }

                override fun onSuccess(message: String, data: SpoonacularRecipe?) {
                    super.onSuccess(message, data);
                    dismissTipDialog();
                    recipe = data;
                    recipe?.let { recipeViewModel.reportable.value = Optional.of<Reportable>(it) };
                    // A null trackerItem means the id path, so a fresh entry is built and made
                    // trackable. Otherwise the existing item keeps its values and only its
                    // description is replaced.
                    if (trackerItem == null) {
                        trackerItem = TrackerItem.createTrackerItemFromSpoonacularRecipe(
                            DateTime.now(),
                            MealType2.instanceFromHour(),
                            user,
                            recipe ?: return,
                        );
                        isTrackable = true;
                    } else if (data != null) {
                        if (data.ingredients != null) {
                            // Description becomes the pluralized ingredient count. For example, 7
                            // ingredients gives the plural form for 7, filled with 7. A recipe
                            // with no ingredient list gets "Recipe".
                            trackerItem?.description = resources.getQuantityString(
                                R.plurals.ingredients_amount,
                                data.ingredients?.size ?: 0,
                                data.ingredients?.size ?: 0,
                            );
                        } else {
                            trackerItem?.description = "Recipe";
                        }
                    }
                    // Fills every view from the new recipe and tracker item. This includes the
                    // nutrition values written back into trackerItem.
                    updateActionButtons();
                    refreshState();
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e);
                    showToast(e.errorMessage);
                    dismissTipDialog();
                    // After the toast, a 600 ms timer on the main thread calls u0. The
                    // subscription is added to lifecycleHelper so it is disposed with it.
                    io.reactivex.Observable.timer(600L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe { u0() }.addTo(lifecycleHelper);
                }

                override fun onFinish() {
                    super.onFinish();
                    dismissTipDialog();
                }
            });
    }

    private fun refreshState() {
    }

    private fun onSimilarItemClicked(view: View, position: Int) {
        // Opens another instance of this screen for the tapped similar recipe, keeping the current
        // meal-plan mode.
        val recipe = similarAdapter?.getItem(position) as SpoonacularRecipe?;
        startFragment(newInstance(recipe, isMealPlanMode = isMealPlanEdit));
    }

    /**
     * Flips the button first and copies the new state into recipe. The view model completion
     * resets the button from recipe, and analytics fire only when the result is favorited.
     */
    private fun toggleFavorite(button: QMUIAlphaImageButton, o: Any?) {
        val isSelected = button.isSelected();
        button.setSelected(!isSelected);
        recipe?.isFavorite = button.isSelected();
        recipeViewModel.favoriteRecipe(foodStoreViewModel.cachedUser?.id ?: "", recipe) {
            favoriteButton?.isSelected = recipe?.isFavorite == true;
        };
        if (favoriteButton?.isSelected == true) {
            analyticsManager.dispatch(
                RecipeFavorited(recipe?.id ?: "", recipe?.name ?: "", "Details"),
            );
        }
    }

    private fun onShareClicked(button: QMUIAlphaImageButton, o: Any?) {
        // Sharing is a pro feature. Non-pro users are sent to the upgrade screen with the
        // community feature highlighted.
        if (foodStoreViewModel.cachedUser?.isPro == true) {
            showShareDialog();
        } else {
            startFragment(
                UpgradeProFragment.newInstance(
                    "Recipes - Recipe Share",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.COMMUNITY),
                ),
            );
        }
    }

    private fun showShareDialog() {
        // Without a recipe, no analytics are sent and no dialog opens.
        val currentRecipe = recipe;
        if (currentRecipe == null) {
            return;
        }

        analyticsManager.dispatch(ShareRecipeTapped(currentRecipe.id, true));
        val dialog = ShareContentDialog.newInstance(currentRecipe);
        dialog.setShareConfig(object :
            ShareContentDialog.ShareConfig<LayoutHeaderShareRecipeBinding> {

            // Inflates the recipe header straight into the dialog's container, because
            // attachToRoot is true.
            override fun getBinding(
                context: Context,
                container: ViewGroup,
            ): LayoutHeaderShareRecipeBinding {
                return LayoutHeaderShareRecipeBinding.inflate(
                    LayoutInflater.from(context), container, true,
                );
            }

            override fun configHeader(
                viewBinding: LayoutHeaderShareRecipeBinding,
                body: DialogShareBinding,
            ) {
                // Fills the header from the recipe with the current user, then records the share
                // overlay page view with the recipe id and type.
                viewBinding.initSpoonacularRecipeData(
                    currentRecipe,
                    imageLoader,
                    recipeViewModel.currentUser,
                );
                analyticsManager.dispatch(
                    PageView(
                        "Recipe Share Overlay",
                        null,
                        mapOf(
                            "Recipe ID" to currentRecipe.id,
                            "Recipe Type" to "Spoonacular Recipe",
                        ),
                    ),
                );
            }

            override fun onShareOnCommunityClicked(
                dialog: DialogFragment,
                canActive: Boolean,
                binding: LayoutHeaderShareRecipeBinding,
                bodyBinding: DialogShareBinding,
            ) {
                // Posts the community share event on the event bus. onGlobalEvent on this class
                // handles it by opening ShareFragment once the dialog is dismissed.
                eventBus.post(GlobalEvent.ShareOnCommunityEvent(recipe));
                analyticsManager.dispatch(ShareToCommunity(currentRecipe.id, true));
                dialog.dismiss();
            }

            override fun onShareOnSocialClicked(
                dialog: DialogFragment,
                canActive: Boolean,
                binding: LayoutHeaderShareRecipeBinding,
                bodyBinding: DialogShareBinding,
            ) {
                analyticsManager.dispatch(ShareToSocial(currentRecipe.id, true));
                // canActive is supplied by the dialog together with the permissions from
                // getRequiredPermissionsSocial. When it is false, only a permission-denied toast
                // appears.
                if (canActive) {
                    val subject = getString(
                        WidgetR.string.share_spoonacular_recipe_subject,
                        currentRecipe.name,
                        k0_2.j(requireContext()),
                    );
                    val link = getString(
                        WidgetR.string.share_spoonacular_recipe_subject_link,
                        k0_2.h(requireContext()),
                        currentRecipe.id,
                    );
                    // Captures the dialog's share container as a bitmap and saves it in the cache
                    // directory as "recipe_share". The file URI becomes the share image, and an
                    // empty path is used if saving returns null.
                    val contentImage = bodyBinding.rlShareContainer.drawToBitmap();
                    val shareEntity = ShareEntity.createNewInstance(
                        getString(R.string.share_spoonacular_recipe),
                        subject,
                        link,
                        android.net.Uri.fromFile(java.io.File(MediaUtils.saveBitmapToFile(requireContext().cacheDir, contentImage, "recipe_share") ?: "")),
                    );
                    // Extra arguments for the share panel, identifying the content type and the
                    // recipe.
                    val argument = bundleOf(
                        "type" to "Share Recipe",
                        "recipeId" to currentRecipe.id,
                        "recipeType" to true,
                    );
                    ShareHelper.showSharePanel(
                        childFragmentManager, this@RecipeViewFragment, shareEntity, argument,
                    );
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, getString(WidgetR.string.permission_denied), Toast.LENGTH_SHORT)
                        .show();
                }
            }

            override fun getRequiredPermissionsSocial(): Array<String> {
                // From Android 13 (TIRAMISU) on, no permission is requested. Older versions ask
                // for WRITE_EXTERNAL_STORAGE before the image can be written for sharing.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    emptyArray<String>()
                } else {
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                };
            }
        });
        dialog.show(childFragmentManager, "share-recipe");
    }

    private fun initTopBar() {
        // Back goes through onBackClicked. The right-side buttons are added in order share,
        // favorite, then report, each with its own id.
        topBar?.addLeftBackImageButton()?.setOnClickListener { onBackClicked(it) };
        shareButton = topBar?.addRightImageButton(R.drawable.vec_share, R.id.topbar_right);
        favoriteButton =
            topBar?.addRightImageButton(R.drawable.selector_food_favorite, R.id.topbar_middle);
        // Report does not open a dialog directly. It sets the view model flag that the Compose
        // report content observes.
        topBar?.addRightTextButton(R.string.text_report, R.id.topbar_report)?.setOnClickListener { recipeViewModel.setReportDialogShown(true) };
    }

    private fun onBackClicked(view: View) {
        u0();
    }

    @SuppressLint("SetTextI18n")
    private fun updateNutritionViews() {
        servingValueText?.text =
            FormatUtils.formatServing(trackerItem?.servingQuantity ?: 0.0, trackerItem?.servingSize, true);
        val servingQuantity = trackerItem?.servingQuantity ?: 1.0;
        // A quantity of 0 is treated as 1 serving for the math. For example, a 0 quantity shows
        // "0" in the serving text but one serving's nutrition.
        val quantity = if (servingQuantity == 0.0) 1.0 else servingQuantity;

        var sat = 0.0;
        var cholesterol = 0.0;
        var sodium = 0.0;
        var carbs = 0.0;
        var fiber = 0.0;
        var sugars = 0.0;
        val currentRecipe = recipe;
        val item = trackerItem;
        // Needs both recipe and tracker item. A user without a loss plan hits the return, and the
        // whole function ends before any text view is updated.
        if (currentRecipe != null && item != null) {
            val servingNutrition = currentRecipe.getNutritionalInfoForServings(quantity);
            item.points = currentRecipe.calculatePoints(
                foodStoreViewModel.cachedUser?.lossPlan ?: return,
                quantity,
            );
            item.calories = servingNutrition.calories ?: 0.0;
            item.fat = servingNutrition.totalFat ?: 0.0;
            item.protein = servingNutrition.protein ?: 0.0;
            sat = servingNutrition.satFat ?: 0.0;
            cholesterol = servingNutrition.cholesterol ?: 0.0;
            sodium = servingNutrition.sodium ?: 0.0;
            fiber = servingNutrition.fiber ?: 0.0;
            sugars = servingNutrition.sugar ?: 0.0;
            carbs = servingNutrition.carbs ?: 0.0;
            // The stored carbs use the plan-specific value from getValueFor, while the local carbs
            // keep the raw carbs figure. The carbs row shows raw carbs, but the net-carbs headline
            // shows the stored value.
            item.carbs = servingNutrition.getValueFor(foodStoreViewModel.cachedUser?.lossPlan ?: return) ?: 0.0;
        }

        // Points use 1 decimal place when the user chose decimals, otherwise none.
        pointsText?.setText(
            NumberFormatUtils.format(
                trackerItem?.points ?: 0.0, "",
                if (foodStoreViewModel.cachedUser?.isUseDecimals == true) 1 else 0,
            ),
        );

        // Net-carbs plans show carbs with 1 decimal and " net carbs". Other plans show whole
        // calories with " cals".
        if (foodStoreViewModel.cachedUser?.lossPlan?.isNetCarbs == true) {
            calorieText?.text =
                NumberFormatUtils.format(
                    trackerItem?.carbs ?: 0.0, " net carbs", 1,
                );
        } else {
            calorieText?.text =
                NumberFormatUtils.format(
                    trackerItem?.calories ?: 0.0, " cals", 0,
                );
        }

        caloriesText?.text =
            NumberFormatUtils.format(
                trackerItem?.calories ?: 0.0,
                "", 0,
            );
        fatText?.text = FormatUtils.formatNutrient(true, trackerItem?.fat ?: 0.0, "g", "0.0");

        saturatedFatText?.text = FormatUtils.formatNutrient(true, sat, "g", "0.0");
        // Each value is rounded to one decimal half-up before subtracting, so the display matches
        // the rounded fat rows. For example, fat 12.34 and saturated 4.56 become 12.3 − 4.6 ≈ 7.7.
        val unsaturated = BigDecimal.valueOf(trackerItem?.fat ?: 0.0)
            .setScale(1, BigDecimal.ROUND_HALF_UP)
            .toDouble() - BigDecimal.valueOf(sat).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble();
        unsaturatedFatText?.text = FormatUtils.formatNutrient(true, unsaturated, "g", "-");
        cholesterolText?.text = FormatUtils.formatNutrient(true, cholesterol, "mg", "0.0");
        sodiumText?.text = FormatUtils.formatNutrient(true, sodium, "mg", "0.0");
        carbsText?.text = FormatUtils.formatNutrient(true, carbs, "g", "0.0");
        fiberText?.text = FormatUtils.formatNutrient(true, fiber, "g", "0.0");
        sugarsText?.text = FormatUtils.formatNutrient(true, sugars, "g", "0.0");
        proteinText?.text = FormatUtils.formatNutrient(true, trackerItem?.protein ?: 0.0, "g", "0.0");
        updateMacroRatios(trackerItem?.fat ?: 0.0, trackerItem?.carbs ?: 0.0, trackerItem?.protein ?: 0.0);
    }

    /**
     * Shows each macro as a percentage of the user's daily allowance. The allowances are checked
     * first through checkMacroAllowance. For example, 30 g fat against a 60 g allowance gives 50%.
     */
    private fun updateMacroRatios(fat: Double, carbs: Double, protein: Double) {
        foodStoreViewModel.cachedUser?.checkMacroAllowance();
        val fatRatio = fat / (foodStoreViewModel.cachedUser?.fatAllowance() ?: 0.0) * 100.0;
        val carbsRatio = carbs / (foodStoreViewModel.cachedUser?.carbsAllowance() ?: 0.0) * 100.0;
        val proteinRatio = protein / (foodStoreViewModel.cachedUser?.proteinAllowance() ?: 0.0) * 100.0;
        fatRatioText?.text = NumberFormatUtils.format(fatRatio, "%", 0);
        carbsRatioText?.text = NumberFormatUtils.format(carbsRatio, "%", 0);
        proteinRatioText?.text = NumberFormatUtils.format(proteinRatio, "%", 0);
        // The text keeps the full percentage, but each bar is capped at 100. A 150% ratio shows
        // "150%" with a full bar.
        proteinBar?.setProgress(if (proteinRatio.roundToInt() > 100) 100 else proteinRatio.roundToInt());
        proteinBar?.setMaxValue(100);
        carbsBar?.setProgress(if (carbsRatio.roundToInt() > 100) 100 else carbsRatio.roundToInt());
        carbsBar?.setMaxValue(100);
        fatBar?.setProgress(if (fatRatio.roundToInt() > 100) 100 else fatRatio.roundToInt());
        fatBar?.setMaxValue(100);
    }

    @SuppressLint("SetTextI18n")
    private fun updateActionButtons() {
        val isNetCarbs = foodStoreViewModel.cachedUser?.lossPlan?.isNetCarbs == true;
        carbsTitleText?.text = getString(if (isNetCarbs) R.string.track_carbs_net else R.string.track_carbs);
        if (!isMealPlanEdit) {
            // In tracking mode the label is Track for trackable entries and Save otherwise. The
            // button is hidden when not trackable.
            actionButton?.setText(if (isTrackable) R.string.text_track else R.string.text_save);
            if (!isTrackable) {
                actionButton?.invisible();
            }
        } else {
            // In meal-plan mode the secondary button edits the serving size, and the action button
            // starts as add to meal plan until membership is known.
            secondaryButton?.isEnabled = true;
            secondaryButton?.setText(R.string.text_edit_serving_size);
            actionButton?.setText(R.string.action_text_add_to_mealplan);
            val mealPlanId: String? = foodStoreViewModel.mealPlanId.get();
            val mealType = foodStoreViewModel.mealType.value;
            val mealPlanDay = foodStoreViewModel.mealPlanDay.value;
            // Meal-plan editing needs a non-blank plan id, a meal type and a day. Without them the
            // user gets an error toast and u0 runs, and the rest of the view filling is skipped.
            if (mealPlanId.isNullOrBlank() || mealType == null || mealPlanDay == null) {
                showToastResource(R.string.error_no_mealplan);
                u0();
                return;
            }
            val currentRecipe = recipe;
            if (currentRecipe != null) {
                // Membership is observed with the fragment as lifecycle owner. Loading shows a
                // tip, success sets the button's look and click, and an error shows a tip and
                // calls u0.
                foodStoreViewModel.isRecipeInMealPlan(currentRecipe.id, false).observe(this) { resource ->
                    when (resource.status) {
                        Status.LOADING -> showTipDialog(1, getString(R.string.text_loading))
                        Status.SUCCESS -> {
                            dismissTipDialog();
                            isInMealPlan = resource.data ?: false;
                            // In the plan, the button turns pale red with Remove and the secondary
                            // button appears. Otherwise it keeps the add label in the brand color.
                            if (isInMealPlan) {
                                actionButton?.setText(R.string.text_remove);
                                actionButton?.setBackgroundColor(
                                    ContextCompat.getColor(requireContext(), R.color.color_pale_red),
                                );
                                secondaryButton?.visible();
                            } else {
                                actionButton?.setText(R.string.action_text_add_to_mealplan);
                                actionButton?.setBackgroundColor(
                                    ContextCompat.getColor(requireContext(), R.color.calorie_command_1),
                                );
                            }
                            actionButton?.visible();
                            actionButton?.let { button ->
                                rxViewClick(button) {
                                    if (isInMealPlan) {
                                        foodStoreViewModel.removeRecipeFromMealPlan(currentRecipe.id, false)
                                            .observe(this) { result ->
                                                if (result.status == Status.SUCCESS) {
                                                    u0();
                                                }
                                            };
                                    } else {
                                        showEditServingSize();
                                    }
                                }
                            };
                        }
                        Status.ERROR -> {
                            dismissTipDialog();
                            showTipDialog(3, resource.message ?: "");
                            u0();
                        }
                        else -> {}
                    }
                    actionButton?.visible();
                };
            }
        }

        // In both modes a tap on the secondary button opens the serving-size sheet. The
        // subscription is disposed with lifecycleHelper.
        secondaryButton?.let { button -> rxViewClick(button) { showEditServingSize() }.addTo(lifecycleHelper) };
        userNameText?.text = foodStoreViewModel.cachedUser?.name ?: "";
        avatarImage?.let {
            imageLoader.loadCircularImage(requireContext(), foodStoreViewModel.cachedUser?.profilePhotoUrl, it);
        };
        // Pro users see the recipe content and bottom bar. Everyone else sees the non-pro
        // container with the upgrade button instead.
        val isPro = foodStoreViewModel.cachedUser?.isPro == true;
        contentLayout?.visibility = if (isPro) View.VISIBLE else View.GONE;
        includedBottom?.visibility = if (isPro) View.VISIBLE else View.GONE;
        nonProContainer?.visibility = if (isPro) View.GONE else View.VISIBLE;
        pointsText?.visibility = View.VISIBLE;
        trackBitesImage?.visibility = View.VISIBLE;
        // The calorie headline is hidden and points are shown in its place. updateNutritionViews
        // still fills the headline text.
        calorieText?.visibility = View.GONE;
        recipe?.getLoadedImage()?.let { url -> recipeImage?.let { imageLoader.loadThumbnail(requireContext(), url, it) } };
        servesText?.text = getString(R.string.serves, recipe?.servings ?: 0);
        val totalTime = recipe?.totalTime ?: 0;
        timeText?.text = resources.getQuantityString(R.plurals.time_amount, totalTime, totalTime);
        nameText?.text = recipe?.name;
        favoriteButton?.isSelected = recipe?.isFavorite ?: false;
        ratingBar?.setRating(recipe?.averageRating?.toFloat() ?: 0.0F);
        userRatingBar?.setRating(recipe?.userRating?.toFloat() ?: 0.0F);
        // After the user has rated (a non-zero rating), their bar becomes read-only. An unrated
        // recipe leaves it editable so onRatingChanged can submit.
        userRatingBar?.setIsIndicator(recipe?.userRating != 0.0);

        // Allergy tags show only when the list has items, and directions only when they exist.
        // Otherwise the title and list are removed from layout.
        if (!recipe?.allergies.isNullOrEmpty()) {
            tagsRecycler?.visibility = View.VISIBLE;
            headerTagsAdapter?.updateDataList(recipe?.allergies);
        } else {
            tagsRecycler?.visibility = View.GONE;
        }
        if (!recipe?.direction.isNullOrEmpty()) {
            directionsTitle?.visibility = View.VISIBLE;
            directionsRecycler?.visibility = View.VISIBLE;
            instructionsAdapter?.updateDataList(recipe?.direction);
        } else {
            directionsTitle?.visibility = View.GONE;
            directionsRecycler?.visibility = View.GONE;
        }
        if (recipe?.direction.isNullOrEmpty()) {
            directionsTitle?.visibility = View.GONE;
            directionsRecycler?.visibility = View.GONE;
        }
        recipe?.ingredients?.let { ingredientsAdapter?.updateDataList(it) };

        // Shows "today" for today's entries, otherwise a "MMM dd, yyyy" date, and the serving as
        // quantity and size.
        trackerItem?.let { item ->
            dateText?.text = if (DateTimeUtils.isToday(item.trackerDate)) {
                getString(R.string.today)
            } else {
                item.trackerDate?.toString("MMM dd, yyyy")
            };
            servingValueText?.text = FormatUtils.formatServing(item.servingQuantity, item.servingSize, true);
        };
        // Meal type and nutrition are refreshed last, so they use the tracker item as it is after
        // the steps above.
        updateTrackTypeSelection();
        updateNutritionViews();
    }

    private fun updateTrackTypeSelection() {
        // Meal-plan data wins over the tracker item. Its meal value is used as an ordinal into the
        // MealType2 constants, so it must be a valid index. For example, 0 selects the first
        // declared constant.
        var trackerType = trackerItem?.trackerType;
        val data = mealPlanData;
        if (data?.meal != null) {
            trackerType = MealType2.values()[data.meal!!];
        }
        // Checking a radio button fires onTrackTypeChanged when that listener is set (outside
        // meal-plan editing), which writes the same type back.
        when (trackerType) {
            MealType2.BREAKFAST -> breakfastRadio?.isChecked = true
            MealType2.LUNCH -> lunchRadio?.isChecked = true
            MealType2.DINNER -> dinnerRadio?.isChecked = true
            MealType2.SNACK -> snackRadio?.isChecked = true
            else -> {}
        }
    }

    /**
     * Tablet column width is 768 dp in landscape and 512 dp in portrait, applied to name, tags,
     * meal block and content. The non-pro block stays 512 dp. Reassigning layoutParams makes each
     * view lay out again.
     */
    private fun updateLayoutWidth(orientation: Int) {
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        val width = DisplayUtils.dpToPx(if (isLandscape) 768 else 512, requireContext());
        val layoutParams = nameText?.layoutParams;
        layoutParams?.width = width;
        nameText?.layoutParams = layoutParams;
        val tagsLayoutParams = tagsRecycler?.layoutParams;
        tagsLayoutParams?.width = width;
        tagsRecycler?.layoutParams = tagsLayoutParams;
        val mealLayoutParams = mealLayout?.layoutParams;
        mealLayoutParams?.width = width;
        mealLayout?.layoutParams = mealLayoutParams;
        val contentLayoutParams = contentFrame?.layoutParams;
        contentLayoutParams?.width = width;
        contentFrame?.layoutParams = contentLayoutParams;
        val nonProParam = nonProLayout?.layoutParams;
        nonProParam?.width = DisplayUtils.dpToPx(512, requireContext());
        nonProLayout?.layoutParams = nonProParam;
    }

    private fun onServingClicked(view: View, o: Any?) {
        val item = trackerItem;
        if (item != null) {
            // The dialog starts at the current serving. Its listener gives quantity then size,
            // which are reordered for setServing.
            val fragment = RecipeServingFragment.newInstance(item.servingQuantity, item.servingSize);
            fragment.setOnServingChangedListener { servingQuantity, servingSize ->
                setServing(servingSize, servingQuantity);
            };
            fragment.show(childFragmentManager, "choose-serving");
        }
    }

    private fun openDatePicker(view: View, o: Any?) {
        val item = trackerItem;
        if (item != null) {
            // Starts at the entry's date, or now if it has none. A picked date goes into
            // trackerItem and the date label only, and nutrition is not recomputed.
            val fragment = RecipeDateFragment.newInstance(item.trackerDate ?: DateTime.now());
            fragment.setOnDateChangedListener { date ->
                trackerItem?.trackerDate = date;
                dateText?.text = if (DateTimeUtils.isToday(date)) {
                    getString(R.string.today)
                } else {
                    date.toString("MMM dd, yyyy")
                };
            };
            fragment.show(childFragmentManager, "choose-date");
        }
    }

    /**
     * Writes the serving into trackerItem and recomputes points and nutrients for it.
     */
    internal fun setServing(servingSize: String?, servingQuantity: Double) {
        trackerItem?.servingQuantity = servingQuantity;
        trackerItem?.servingSize = servingSize;
        updateNutritionViews();
    }

    private fun showEditServingSize() {
        // Needs a recipe, a tracker item, a loss plan and a decimals setting. If any is missing,
        // the sheet is not shown.
        val currentRecipe = recipe ?: return;
        val item = trackerItem ?: return;

        val sheet = MealPlanServingSizeBottomSheet.newInstance(
            MealPlanServingSizeBottomSheet.Config(
                name = currentRecipe.name ?: "",
                photoSource = PhotoSource.RecipeSource(currentRecipe.logo),
                bites = currentRecipe.calculatePoints(
                    foodStoreViewModel.cachedUser?.lossPlan ?: return,
                    item.servingQuantity,
                ),
                servingsQuantity = item.servingQuantity,
                servingsUnit = item.servingSize ?: "",
                useDecimals = foodStoreViewModel.cachedUser?.isUseDecimals ?: return,
                isEdit = isInMealPlan,
                food = null,
            ),
        );
        // Live points for quantities chosen in the sheet. A user without a loss plan falls back to
        // CONQUER_CRAVINGS, and a missing recipe gives 0.0.
        sheet.setPointsCalculator { quantity, _ ->
            // Update points value for the new quantity.
            recipe?.let {
                val plan = foodStoreViewModel.cachedUser?.lossPlan ?: LossPlan.CONQUER_CRAVINGS;
                it.calculatePoints(plan, quantity);
            } ?: 0.0
        };
        // setServing runs first, so the add request reads the item's newly chosen size and
        // quantity. A successful add calls u0.
        sheet.setOnServingSelected { quantity, servingSize ->
            setServing(servingSize, quantity);
            foodStoreViewModel.addRecipeToMealPlan(currentRecipe, item.servingSize ?: "", item.servingQuantity)
                .observe(viewLifecycleOwner) { resource ->
                    if (resource.status == Status.SUCCESS) {
                        u0();
                    }
                }
        };
        sheet.show(childFragmentManager, "edit-serving");
    }

    private fun onTrackTypeChanged(group: RadioGroup, checkedId: Int) {
        // Maps the checked radio id to a meal type. Ids that match none of the four buttons leave
        // the entry unchanged.
        when (checkedId) {
            breakfastRadio?.id -> trackerItem?.trackerType = MealType2.BREAKFAST
            lunchRadio?.id -> trackerItem?.trackerType = MealType2.LUNCH
            dinnerRadio?.id -> trackerItem?.trackerType = MealType2.DINNER
            snackRadio?.id -> trackerItem?.trackerType = MealType2.SNACK
        }
    }

    private fun onRatingChanged(
        ratingBar: BaseRatingBar,
        rating: Float,
    ) {
        // Only an unrated recipe (userRating exactly 0.0) is submitted. The float rating is
        // truncated, so 3.5 stars sends 3.
        if (recipe?.userRating == 0.0) {
            rateRecipe(rating.toInt());
        }
    }

    private fun rateRecipe(rate: Int) {
        // The recipe id falls back to the tracker item's trackedId, then to an empty string. The
        // same value is reused for analytics.
        val recipeId = recipe?.id ?: trackerItem?.trackedId ?: "";
        val trackedId = recipeId;
        recipeViewModel.rateRecipe(
            recipeId,
            rate,
            object : ResultCallback<HashMap<String, String>>() {

                override fun onStart() {
                    super.onStart();
                    showTipDialog(
                        1,
                        "Rating",
                    );
                }

                override fun onSuccess(message: String, data: HashMap<String, String>?) {
                    super.onSuccess(message, data);
                    dismissTipDialog();
                    // On success the user's bar is locked. If the response has a non-empty
                    // "average_rating", it is parsed and shown as the new average and stored on
                    // the recipe.
                    userRatingBar?.setIsIndicator(true);
                    if (data != null) {
                        val ratingStr = data["average_rating"];
                        if (!TextUtils.isEmpty(ratingStr)) {
                            val newRating = FormatUtils.parseFloat(ratingStr);
                            ratingBar?.setRating(newRating);
                            recipe?.averageRating = newRating.toDouble();
                        }
                    }
                    showToast("Rating Saved!");
                    recipe?.userRating = rate.toDouble();
                    // The recipe is saved with the new user rating. Without a cached user this
                    // returns, and the rating analytics are skipped.
                    recipeViewModel.saveRecipe(foodStoreViewModel.cachedUser?.id ?: return, recipe);
                    analyticsManager.dispatch(
                        RecipeRated(
                            trackedId,
                            recipe?.name ?: "",
                            rate,
                        ),
                    );
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e);
                    dismissTipDialog();
                }

                override fun onFinish() {
                    super.onFinish();
                    dismissTipDialog();
                }
            });
    }

    private fun showUpgradePro(button: MaterialButton, o: Any?) {
        startFragment(
            UpgradeProFragment.newInstance(
                "Recipes - Recipe Details",
                UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_DATABASE),
            ),
        );
    }

    private fun toggleExpand(button: ImageButton, o: Any?) {
        // Flips the button state and shows the nutrition details only while it is selected.
        button.setSelected(!button.isSelected());
        nutritionRoot?.visibility = if (button.isSelected()) View.VISIBLE else View.GONE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalEvent(event: GlobalEvent.ShareOnCommunityEvent) {
        val recipe = event.spoonacularRecipe ?: return;
        val shareFragment = ShareFragment.newInstance(recipe);
        navigateTo(shareFragment);
    }

    @Subscribe
    fun actionUpgradeProEvent(event: GlobalEvent.UserActionEvent) {
        if (event.type == 30) {
            nonProContainer?.visibility = View.GONE;
            contentLayout?.visibility = View.VISIBLE;
            includedBottom?.visibility = View.VISIBLE;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeFavorite(event: RecipeEvents.FavoriteEvent) {
        // A favorite change for this recipe updates its flag and the top-bar button. Any other id
        // is forwarded to the similar-recipes adapter.
        if (event.recipeId == recipe?.id) {
            recipe?.isFavorite = event.isFavorite;
            favoriteButton?.isSelected = event.isFavorite;
        } else {
            similarAdapter?.updateFavorite(event.recipeId, event.isFavorite);
        }
    }

    private fun trackRecipe() {
        // Submits a separate item built from trackerItem. Without a tracker item or a recipe,
        // nothing is sent.
        val item = TrackerItem.createTrackerItemFromOther(trackerItem ?: return);
        recipeViewModel.trackRecipe(
            item,
            recipe ?: return,
            object : ResultCallback<String>() {

                override fun onSuccess(message: String, data: String) {
                    super.onSuccess(message, data);
                    // The toast says tracked or saved according to isTrackable. A food-tracked
                    // analytics event follows with the user's secondary metric, or NONE without a
                    // cached user.
                    showToastResource(if (isTrackable) R.string.text_tracked else R.string.text_saved);
                    analyticsManager.dispatch(
                        FoodTracked(
                            spoonacularRecipe = recipe, source = null, method = null, foodCategory = null,
                            trackerItem = item,
                            secondaryMetric = foodStoreViewModel.cachedUser?.secondaryMetric ?: SecondaryMetric.NONE,
                        ),
                    );
                    val user = foodStoreViewModel.cachedUser;
                    // The first tracked food completes the onboarding task through a HomeEvents
                    // post. u0 runs in both branches.
                    if (user != null && !user.hasCompleteTask(TaskType.TRACK_FIRST_FOOD)) {
                        eventBus.post(HomeEvents.CompleteTaskEvent(TaskType.TRACK_FIRST_FOOD));
                        u0();
                    } else {
                        u0();
                    }
                }
            });
    }

    companion object {
        /**
         * Stores only the recipe, source, mode flag and meal-plan data. The "recipeId" and
         * "trackItem" arguments read by the fields are not set here.
         */
        fun newInstance(
            recipe: SpoonacularRecipe?,
            source: String? = null,
            isMealPlanMode: Boolean = false,
            mealPlanData: MealPlanData? = null,
        ): RecipeViewFragment {
            val fragment = RecipeViewFragment();
            val bundle = Bundle();
            bundle.putParcelable("recipe", recipe);
            bundle.putString("source", source);
            bundle.putBoolean("is-mealplan_add_remove", isMealPlanMode);
            bundle.putParcelable("recipe-mealplan-data", mealPlanData);
            fragment.arguments = bundle;
            return fragment;
        }
    }
}
