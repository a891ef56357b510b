/*
 * Drives a screen for creating or editing a user recipe. It fills the form from a recipe passed in
 * the arguments or starts a blank one, keeps each edit both in CreateRecipeViewModel drafts and in
 * the view model's working recipe, and saves through the view model. onViewCreated wires the views
 * and restores drafts. onResume rebuilds the ingredient list with populateRecipe and subscribes
 * debounced text watchers, which onPause clears. The save button and the back dialog both run
 * validateRecipe before saveRecipe, and drafts held in the view model win over the recipe's own
 * values whenever the form is refilled.
 */
package com.evdanor.itb.business.ui.tracker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.AddIngredientAdapter
import com.evdanor.itb.business.databinding.FragmentCreateRecipeOldBinding
import com.evdanor.itb.business.ui.recipe.CreateRecipeCancelDialogFragment
import com.evdanor.itb.business.viewmodel.CreateRecipeViewModel
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.convert.EnumConverter
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.TrackType
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.entities.RecipeRequest
import com.evdanor.itb.common.entities.SelectableItem
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.ext.getMimeType
import com.evdanor.itb.common.ext.hideKeyboard
import com.evdanor.itb.common.usecase.UploadFileParams
import com.evdanor.itb.common.utils.FoodUtils
import com.evdanor.itb.common.utils.SchedulerProvider
import com.evdanor.itb.common.utils.UploadType
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.TitleOptionLayout
import com.facebook.login.y_2
import com.jakewharton.rxbinding3.widget.textChanges
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.b_2
import io.reactivex.functions.Consumer
import keyboard.KeyboardUtils
import livedata.withLoadingIndicator
import media.ImageLoader
import media.MediaPickerHelper
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import points.calculatePoints
import rx.applySchedulers
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements the expand listener for its two expandable sections, servings and difficulty, and
 * collapses the other section before toggling one. The mode field switches between normal editing
 * and ingredient selection.
 */
@StabilityInferred(parameters = 0)
class CreateRecipeOldFragment :
    CoreFragment(R.layout.fragment_create_recipe_old),
    ExpandableLayout.OnExpandClickListener {

    /**
     * View binding for fragment_create_recipe_old, usable only while the view exists, so binding
     * reads belong in view callbacks and in listeners set up from them.
     */
    private val binding by viewBinding(FragmentCreateRecipeOldBinding::bind)

    /**
     * Holds the working recipe and the drafts that outlive a rebuilt view; both the form restore
     * and validateRecipe read from here.
     */
    private val viewModel by viewModel<CreateRecipeViewModel>()

    /**
     * Top bar back button: it leaves the screen in MODE_ADD and leaves selection mode in
     * MODE_EDIT, and exitSelectionMode resets its icon.
     */
    private lateinit var ibFunction: QMUIAlphaImageButton
    /**
     * Top bar delete button for the selected ingredients; y_2.m is called on it at setup and
     * whenever selection mode ends.
     */
    private lateinit var ibDelete: QMUIAlphaImageButton

    /**
     * Servings picker inside the ingredient section's content; position p stands for p + 1
     * servings.
     */
    private lateinit var servesOption: TitleOptionLayout
    /**
     * Servings text in the ingredient section header; onOpenAnimEnd reads the text "Required"
     * there as meaning no servings chosen yet.
     */
    private lateinit var tvServes: TextView
    /**
     * Difficulty picker; positions 0, 1 and 2 are shown as Easy, Moderate and Hard.
     */
    private lateinit var difficultyOption: TitleOptionLayout
    /**
     * Difficulty header text; "Optional" and "Required" are treated as not chosen when the section
     * opens.
     */
    private lateinit var tvDifficulty: TextView

    /**
     * Null until onViewCreated; its SelectableItem list is what validateRecipe takes as the
     * recipe's ingredients.
     */
    private var ingredientAdapter: AddIngredientAdapter? = null

    /**
     * Holds only the text watchers of rendered direction rows. renderDirections clears it before
     * rebuilding the rows, and onDestroyView clears it along with the view; field edits use
     * compositeDisposable instead.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * MODE_ADD for normal editing, MODE_EDIT while ingredients are being selected; it changes what
     * back, the top bar button and item clicks do.
     */
    private var mode = MODE_ADD

    private var isNewRecipe = true
    /**
     * Taken from the selected_date argument.
     */
    private var selectedDate: DateTime? = null
    /**
     * Taken from the trackType argument; for a blank recipe it picks the meal type when no meal
     * draft exists.
     */
    private var trackType: TrackType? = null

    private val imageLoader by inject<ImageLoader>()
    private val analytics by inject<AnalyticsTracker>()
    private val helper by inject<MediaPickerHelper>()

    /**
     * Forwards to the activity's dispatcher, so the same path runs as for a system back;
     * onBackPressed below handles it while the view exists.
     */
    override fun handleBackPress(): Boolean {
        requireActivity().onBackPressedDispatcher.onBackPressed()
        return false
    }

    /**
     * Shows the points of the working recipe, or 0 when there is none. It returns early when no
     * user is cached, so the old text stays.
     */
    private fun updatePointsText() {
        val user = viewModel.userRepository.user ?: return

        // Points of a single serving
        val points = viewModel.recipe?.calculatePoints(user.lossPlan, 1.0) ?: 0.0

        // Formats with or without decimals, following the user's setting.
        binding.tvRecipePoints.text = FoodUtils.formatPoints(points, user.isUseDecimals)
    }

    /**
     * Enabled from creation and added in onViewCreated against the view lifecycle, so it is
     * removed together with the view.
     */
    private val onBackPressed: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In selection mode, back only leaves selection mode and stays on the screen.
                if (mode == MODE_EDIT) {
                    exitSelectionMode()
                    return
                }

                val name = viewModel.recipe?.name
                val servings = viewModel.recipe?.servings ?: 0
                val count = ingredientAdapter?.getmData()?.size ?: 0
                // The dialog appears only when the recipe has a name, at least one serving and at
                // least one ingredient row in the adapter; otherwise the screen is left without
                // asking. For example, name "Soup" with 2 servings and 0 ingredients leaves at
                // once.
                if (!name.isNullOrEmpty() && servings > 0 && count > 0) {
                    // Ask before leaving a filled-in recipe
                    val dialog = CreateRecipeCancelDialogFragment()
                    dialog.show(childFragmentManager, "CreateRecipeCancelDialogFragment")
                    // Positive leaves without saving.
                    dialog.positiveCallback = {
                        hideKeyboard()
                        b_2.z(this@CreateRecipeOldFragment)
                    }
                    // Negative saves instead, and only when validation passes; a failed check
                    // keeps the screen open with its tip or its opened section.
                    dialog.negativeCallback = {
                        if (validateRecipe()) {
                            saveRecipe()
                        }
                    }
                } else {
                    hideKeyboard()
                    b_2.z(this@CreateRecipeOldFragment)
                }
            }
        }

    /**
     * Shared by every rendered direction row: a change in any one row rebuilds the whole direction
     * list from all rows.
     */
    private val directionWatcher = Consumer<CharSequence> {
        collectDirections()
    }

    /**
     * Handles the media picker's result: the first returned path becomes the draft image, which is
     * shown cropped from local storage. A cancelled pick, missing data or an empty list leaves the
     * current image in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 720 is the media picker request code
        val paths = if (requestCode == 720 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra("extra_result_selection_path")
        } else {
            null
        }
        if (!paths.isNullOrEmpty()) {
            // Kept in the view model, so onViewCreated can show it again after the view is rebuilt
            // and saveRecipe can upload it.
            viewModel.imageUrl = paths[0]
            binding.ivRecipePhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            imageLoader.loadLocalImage(requireContext(), viewModel.imageUrl, binding.ivRecipePhoto)
            y_2.x(binding.ibRecipeCamera)
        }
    }

    /**
     * Clears the direction watchers when the view goes. clear leaves the container usable, and
     * onViewCreated makes a new one anyway.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.let {
            if (!it.isDisposed) {
                it.clear()
            }
        }
    }

    /**
     * Drops the text watchers subscribed in onResume, so each resume adds a fresh set rather than
     * stacking them.
     */
    override fun onPause() {
        super.onPause()
        compositeDisposable.clear()
    }

    /**
     * Wires the form in order. It finds the section views and reads the arguments into a working
     * recipe. It then sets up the top bar, pickers, ingredient list and click handlers. Next it
     * restores drafts into the views, which happens only when a user is cached. Last it registers
     * the result and back callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        servesOption =
            binding.elRecipeIngredient.contentLayout.findViewById(R.id.option_ingredient)
        tvServes = binding.elRecipeIngredient.headerLayout.findViewById(R.id.tv_ingredient_value)
        difficultyOption =
            binding.elRecipeDifficulty.contentLayout.findViewById(R.id.option_difficulty)
        tvDifficulty =
            binding.elRecipeDifficulty.headerLayout.findViewById(R.id.tv_difficulty_value)
        // Save is always enabled; validateRecipe does the checks on click.
        binding.includedBottom.btnNext.isEnabled = true
        binding.includedBottom.btnNext.setText(R.string.action_save)

        // Pan instead of resize, so the keyboard does not shrink the form; populateRecipe sets
        // this again.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        disposables = CompositeDisposable()
        val arguments = arguments
        val recipe1: Recipe?
        if (arguments != null) {
            // recipe1 is the recipe passed for editing, or null for a new one.
            recipe1 = arguments.getParcelable("recipe")
            arguments.getBoolean("is-mealplan_add_remove", false)
            selectedDate = arguments.getSerializable("selected_date") as DateTime?
            trackType = EnumConverter.toTrackType(arguments.getInt("trackType", 0))
            arguments.getString("source", "")
        } else {
            recipe1 = null
        }

        val user = viewModel.userRepository.user
        // Fields are copied one by one into a new Recipe, so setting fields on the working recipe
        // leaves the argument object's fields alone; direction gets a new list through
        // toMutableList.
        if (recipe1 != null) {
            // Work on a copy of the passed recipe
            val recipe = Recipe()
            recipe.id = recipe1.id
            recipe.name = recipe1.name ?: ""
            recipe.direction = recipe1.direction?.toMutableList() ?: ArrayList()
            recipe.isDeleted = recipe1.isDeleted
            recipe.mealType = recipe1.mealType
            recipe.servings = recipe1.servings
            recipe.userCollection = recipe1.userCollection
            recipe.isSynced = recipe1.isSynced
            recipe.ingredients = recipe1.ingredients
            recipe.averageRating = recipe1.averageRating
            recipe.cookTime = recipe1.cookTime
            recipe.day = recipe1.day
            recipe.description = recipe1.description
            recipe.difficulty = recipe1.difficulty
            recipe.isFavorite = recipe1.isFavorite
            recipe.logo = recipe1.logo
            recipe.meal = recipe1.meal
            recipe.note = recipe1.note
            recipe.ownerId = recipe1.ownerId
            recipe.prepTime = recipe1.prepTime
            recipe.userId = recipe1.userId
            recipe.userRating = recipe1.userRating
            viewModel.recipe = recipe
            populateRecipe()
        } else if (user != null) {
            viewModel.recipe = Recipe()
            isNewRecipe = false
            viewModel.recipe?.mealType = viewModel.mealDraft ?: EnumConverter.toMealType(trackType)
        }

        // Adds a back button on the left and a delete button on the right, then tints every image
        // button in the top bar.
        ibFunction = binding.topbar.addLeftBackImageButton()
        ibDelete = binding.topbar.addRightImageButton(R.drawable.ic_delete_white, R.id.topbar_right)
        y_2.m(ibDelete)
        for (i in 0 until binding.topbar.childCount) {
            val image = binding.topbar.getChildAt(i) as? AppCompatImageButton
            image?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.calorie_command_1))
        }

        // Registered here, before the fragment starts, as the activity result API requires. The
        // picker opens only if every requested permission is granted, and a denial does nothing.
        val pictureLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.all { it }) {
                helper.startMediaPicker(this@CreateRecipeOldFragment)
            }
        }

        binding.ivRecipePhoto.setOnClickListener {
            pictureLauncher.launch(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            )
        }

        // Opens the custom ingredient screen; its result comes back under
        // requestCodeIngredientCreateRecipe, which is registered near the end of onViewCreated.
        binding.flRecipeIngredient.setOnClickListener {
            CreateCustomIngredientFragment.open(
                requireContext(),
                requestKey = "requestCodeIngredientCreateRecipe",
                editIngredient = null
            )
        }

        // Builds 100 labels, "1 person", then "2 people" up to "100 people", so position p means p
        // + 1 servings; position 3 gives 4.
        val servings = ArrayList<String>()
        for (i in 1 until 101) {
            servings.add(String.format(Locale.getDefault(), "%d %s", i, if (i == 1) "person" else "people"))
        }
        servesOption.setDataSource(servings)
        servesOption.setOnTitleSelectedListener { _, position ->
            viewModel.serves = position + 1
            // Stored both as a draft and on the recipe, then the points text is refreshed.
            viewModel.recipe?.servings = position + 1
            updatePointsText()
        }
        binding.elRecipeIngredient.setOnExpandClickListener(this)

        // The list never scrolls on its own and nested scrolling is off, so it lays out inside the
        // page and the page does the scrolling.
        binding.rvRecipeIngredient.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvRecipeIngredient.isNestedScrollingEnabled = false
        binding.rvRecipeIngredient.setHasFixedSize(true)
        binding.rvRecipeIngredient.isFocusable = false
        binding.rvRecipeIngredient.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        ingredientAdapter =
            AddIngredientAdapter(requireContext(), viewModel.userRepository.user)

        // Clicks do nothing outside selection mode; inside it, they flip the item's selected flag
        // and redraw that row.
        ingredientAdapter?.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<SelectableItem> { _, position, item ->
            // In selection mode a click toggles the item
            if (mode == MODE_EDIT) {
                item.isSelected = !item.isSelected
                ingredientAdapter?.notifyItemChanged(position)
            }
        })
        binding.rvRecipeIngredient.adapter = ingredientAdapter

        val model = viewModel
        // Fetches the user on the io scheduler and delivers it on the UI thread, refreshing the
        // points once the user arrives; observation stops with the view lifecycle.
        LiveDataReactiveStreams.fromPublisher(
            model.userRepository.fetchUser()
                .flatMapObservable { Observable.just(it) }
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .toFlowable(BackpressureStrategy.LATEST)
        ).observe(viewLifecycleOwner) {
            updatePointsText()
        }
        // Restore from state in view model
        renderDirections()

        // Meal type
        binding.rgTrackType.setOnCheckedChangeListener { _, checkedId ->
            val mealType = when (checkedId) {
                // Radio buttons map to meal types 0 to 3: breakfast, lunch, dinner and snack. Any
                // other id leaves both values alone.
                R.id.rb_track_breakfast -> 0
                R.id.rb_track_lunch -> 1
                R.id.rb_track_dinner -> 2
                R.id.rb_track_snack -> 3
                else -> return@setOnCheckedChangeListener
            }
            // Kept as a draft so the choice survives a rebuilt view; the restore block below
            // re-checks the matching button.
            viewModel.mealDraft = mealType
            viewModel.recipe?.mealType = mealType
        }

        // Adds an empty direction row numbered after the existing rows, for example 4 when three
        // rows exist. The row gets no text watcher, so its text reaches the recipe only when
        // collectDirections reads all rows, as validateRecipe does.
        binding.flRecipeStep.setOnClickListener {
            val itemView = LayoutInflater.from(requireContext())
                .inflate(R.layout.include_recipe_direction, binding.llDirectionsParent, false)
            itemView.findViewById<TextView>(R.id.tv_direction_position).text =
                (binding.llDirectionsParent.childCount + 1).toString()
            binding.llDirectionsParent.addView(itemView)
        }
        binding.includedBottom.btnNext.setOnClickListener {
            if (validateRecipe()) {
                saveRecipe()
            }
        }
        // In normal mode this acts as back; in selection mode it leaves selection.
        ibFunction.setOnClickListener {
            if (mode == MODE_ADD) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                exitSelectionMode()
            }
        }

        // Selected items are queued in removeIngredients, so later populateRecipe merges keep them
        // out. The remaining items become both the recipe's ingredients and the adapter's list.
        // For example, A, B, C with B selected leaves A and C and queues B. Nothing happens when
        // the adapter is null.
        ibDelete.setOnClickListener {
            val items = ingredientAdapter?.getmData() ?: return@setOnClickListener
            // Remove selected items from the list
            items.filter { it.isSelected }
                .forEach { viewModel.removeIngredients.add(it.item as RecipeIngredientType) }
            val remaining = items.filterNot { it.isSelected }
            viewModel.recipe?.ingredients = remaining.mapTo(ArrayList()) { it.item as RecipeIngredientType }
            ingredientAdapter?.updateDataList(remaining)
            exitSelectionMode()
            updatePointsText()
        }

        // Asks the scrolling parent not to intercept touches that start in the name field, so the
        // parent does not take over a gesture begun there.
        binding.rdlRecipeName.edtText.setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            false
        }
        binding.elRecipeDifficulty.setOnExpandClickListener(this)
        // Stores the picked position as a draft and on the recipe; the header shows the picked
        // option's text.
        difficultyOption.setOnTitleSelectedListener { option, position ->
            tvDifficulty.text = option
            viewModel.difficulty = position
            viewModel.recipe?.difficulty = position
        }

        // Everything below restores the form, and it runs only when a user is cached.
        val user1 = viewModel.userRepository.user
        if (user1 != null) {
            // The unit label reads calories or net carbs when the plan counts calories, and bites
            // otherwise.
            binding.tvRecipeBites.setText(
                if (user1.lossPlan.isCaloriesAble) {
                    if (user1.lossPlan.isNetCarbs) R.string.text_netc else R.string.text_cal
                } else {
                    R.string.text_bites
                }
            )

            if (!viewModel.recipe?.logo.isNullOrEmpty()) {
                imageLoader.loadImage(requireContext(), viewModel.recipe?.logo, binding.ivRecipePhoto)
            }
            // Sums each ingredient's points for the plan and divides by servings when servings are
            // not zero. For example, ingredients worth 6 and 4 with 2 servings show 5. With no
            // ingredients, a dash is shown.
            if (!viewModel.recipe?.ingredients.isNullOrEmpty()) {
                var points = 0.0
                for (ingredient in viewModel.recipe?.ingredients ?: emptyList()) {
                    points += ingredient.ingredientPointsForPlan(user1.lossPlan)
                }
                // A servings draft replaces the recipe's value before the division.
                viewModel.serves?.let { viewModel.recipe?.servings = it }
                val recipeServings = viewModel.recipe?.servings
                if (recipeServings != null && recipeServings != 0) {
                    points /= recipeServings.toDouble()
                }
                binding.tvRecipePoints.text = FoodUtils.formatPoints(points, user1.isUseDecimals)
            } else {
                binding.tvRecipePoints.text = "-"
            }

            // Populate data from recipe if needed
            binding.rdlRecipeName.setText(viewModel.nameDraft ?: viewModel.recipe?.name.orEmpty())
            // The blocks below follow one rule: a non-null draft in the view model overwrites the
            // recipe field, and then that field fills its view. Values typed before a view rebuild
            // therefore win over the passed recipe.
            viewModel.nameDraft?.let { viewModel.recipe?.name = it }
            viewModel.serves?.let { viewModel.recipe?.servings = it }

            // Servings
            viewModel.recipe?.let {
                val recipeServings = it.servings
                // Zero servings leaves the header on its placeholder; otherwise, for example, 3
                // shows "3 people" and selects position 2.
                if (recipeServings != 0) {
                    tvServes.text = String.format(
                        Locale.getDefault(), "%d %s",
                        recipeServings, if (recipeServings == 1) "person" else "people"
                    )
                    tvServes.setTextColor(Color.parseColor("#DE000000"))
                    servesOption.setSelectedPosition(recipeServings - 1)
                }
            }

            // The meal draft wins, then the matching button is checked; any value outside 0 to 3
            // checks nothing.
            viewModel.mealDraft?.let { viewModel.recipe?.mealType = it }

            // Meal
            when (viewModel.recipe?.mealType ?: -1) {
                0 -> binding.rbTrackBreakfast.isChecked = true
                1 -> binding.rbTrackLunch.isChecked = true
                2 -> binding.rbTrackDinner.isChecked = true
                3 -> binding.rbTrackSnack.isChecked = true
            }

            // Rebuilt as unselected items; the populateRecipe call in onResume rebuilds the list
            // again from the merge.
            if (!viewModel.recipe?.ingredients.isNullOrEmpty()) {
                ingredientAdapter?.updateDataList(
                    viewModel.recipe?.ingredients?.map {
                        SelectableItem(false, it)
                    }
                )
            }
            // Description and note drafts win, and restored text gets its cursor placed at the
            // end.
            viewModel.description?.let { viewModel.recipe?.description = it }
            if (!viewModel.recipe?.description.isNullOrEmpty()) {
                viewModel.recipe?.description?.let {
                    binding.editRecipeDescription.setText(it)
                    binding.editRecipeDescription.setSelection(it.length)
                }
            }

            // Times of 0 leave the field empty.
            viewModel.prepTime?.let { viewModel.recipe?.prepTime = it }
            viewModel.recipe?.let {
                if (it.prepTime != 0) {
                    binding.rdlRecipePrep.setText(it.prepTime.toString())
                }
            }
            viewModel.cookTime?.let { viewModel.recipe?.cookTime = it }
            viewModel.recipe?.let {
                if (it.cookTime != 0) {
                    binding.rdlRecipeCook.setText(it.cookTime.toString())
                }
            }

            // When no difficulty is set, this also rebuilds the directions draft from the rows.
            updateDifficultyDisplay()

            viewModel.note?.let { viewModel.recipe?.note = it }
            if (!viewModel.recipe?.note.isNullOrEmpty()) {
                viewModel.recipe?.note?.let {
                    binding.edtRecipeNote.setText(it)
                    binding.edtRecipeNote.setSelection(it.length)
                }
            }

            // Recipe image
            if (viewModel.imageUrl != null) {
                // A picked local image replaces the remote logo loaded above, the same way
                // onActivityResult shows it.
                binding.ivRecipePhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                imageLoader.loadLocalImage(requireContext(), viewModel.imageUrl, binding.ivRecipePhoto)
                y_2.x(binding.ibRecipeCamera)
            }
        }

        // Register data change callbacks
        b_2.D(this, "requestCodeIngredientCreateRecipe") { _, _ -> populateRecipe() }
        // Like the key above, each of these result keys runs populateRecipe, so the merged
        // ingredient list and fields refresh when another screen reports back.
        b_2.D(this, "requestCodeIngredientRecipeCreateRecipe") { _, _ -> populateRecipe() }
        b_2.D(this, "requestCodeIngredientRecipeRemoveRecipe") { _, _ -> populateRecipe() }
        b_2.D(this, "requestCodeIngredientSpoonacularCreateRecipe") { _, _ -> populateRecipe() }
        b_2.D(this, "requestCodeIngredientSpoonacularRemoveRecipe") { _, _ -> populateRecipe() }
        b_2.D(this, "requestCodeEditCreateRecipe") { _, _ -> populateRecipe() }
        b_2.D(this, "requestCodeEditCreateCustomRecipe") { _, _ -> populateRecipe() }
        b_2.D(this, "requestCodeEditCreateSpoonacularRecipe") { _, _ -> populateRecipe() }

        // Registered last, after the views it reads have been set up.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressed)
    }

    /**
     * Rebuilds the ingredient list from the passed recipe's ingredients, appends
     * viewModel.ingredients, swaps in updates matched by getId, and drops removals matched by
     * getId. For example, passed A and B, added C, updated B' and removed A give B', C. An update
     * whose id is absent is ignored. The result goes to the recipe and the adapter, and then the
     * name, times and directions are refreshed from drafts.
     */
    private fun populateRecipe() {
        // Merge the passed ingredients with added, edited and removed ones
        val ingredients: MutableList<RecipeIngredientType> =
            arguments?.getParcelable<Recipe>("recipe")?.ingredients?.toMutableList() ?: ArrayList()
        // Added ingredients are appended after the passed ones, keeping their order.
        ingredients.addAll(viewModel.ingredients)
        for (update in viewModel.updateIngredients) {
            val index = ingredients.indexOfFirst { it.getId() == update.getId() }
            if (index >= 0) {
                ingredients[index] = update
            }
        }
        // removeIf drops every match, so all entries sharing that id are removed.
        for (removeItem in viewModel.removeIngredients) {
            ingredients.removeIf { it.getId() == removeItem.getId() }
        }

        viewModel.recipe?.ingredients = ingredients

        // New SelectableItem wrappers, so any selection is lost.
        ingredientAdapter?.updateDataList(
            ingredients.map {
                SelectableItem(false, it)
            }
        )

        updatePointsText()
        binding.rdlRecipeName.setText(viewModel.nameDraft ?: viewModel.recipe?.name.orEmpty())
        viewModel.nameDraft?.let { viewModel.recipe?.name = it }
        viewModel.prepTime?.let { viewModel.recipe?.prepTime = it }
        viewModel.recipe?.let {
            if (it.prepTime != 0) {
                binding.rdlRecipePrep.setText(it.prepTime.toString())
            }
        }
        viewModel.cookTime?.let { viewModel.recipe?.cookTime = it }
        viewModel.recipe?.let {
            if (it.cookTime != 0) {
                binding.rdlRecipeCook.setText(it.cookTime.toString())
            }
        }

        renderDirections()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Rebuilds from the merge on every resume, then subscribes watchers that copy text into both
     * the draft and the recipe 300 ms after typing stops. skipInitialValue keeps the current text
     * from being echoed back at subscription time.
     */
    override fun onResume() {
        super.onResume()
        populateRecipe()

        // Save these values on text change
        val nameChanged = binding.rdlRecipeName.edtText.textChanges().skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.nameDraft = it.toString()
                viewModel.recipe?.name = it.toString()
            }

        // A non-numeric or empty prep time becomes 0, for example "" or "1a".
        val prepTimeChanged = binding.rdlRecipePrep.edtText.textChanges().skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map {
                it.toString().toIntOrNull() ?: 0
            }
            .subscribe {
                viewModel.prepTime = it
                viewModel.recipe?.prepTime = it
            }
        val cookTimeChanged = binding.rdlRecipeCook.edtText.textChanges().skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                val time = it.toString().toIntOrNull() ?: 0
                viewModel.cookTime = time
                viewModel.recipe?.cookTime = time
            }
        val descriptionChanged = binding.editRecipeDescription.textChanges().skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.description = it.toString()
                viewModel.recipe?.description = it.toString()
            }
        val noteChanged = binding.edtRecipeNote.textChanges().skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.note = it.toString()
                viewModel.recipe?.note = it.toString()
            }

        // Added to compositeDisposable, which onPause clears.
        compositeDisposable.addAll(
            nameChanged,
            prepTimeChanged,
            cookTimeChanged,
            descriptionChanged,
            noteChanged
        )
    }

    /**
     * Closes the other section first, then toggles this one, hiding the keyboard only when
     * opening.
     */
    override fun onExpandClick(layout: ExpandableLayout) {
        collapseOtherLayouts(layout)
        if (layout.isOpened) {
            layout.hide()
        } else {
            hideKeyboard()
            layout.show()
        }
    }

    /**
     * When a section opens with a placeholder in its header, a default is filled in: 1 serving
     * with the points refreshed, or difficulty Easy (0). A real value already shown is kept, and
     * either way the header switches to its value color.
     */
    override fun onOpenAnimEnd(layout: ExpandableLayout) {
        if (layout === binding.elRecipeIngredient) {
            if ("Required" == tvServes.text.toString()) {
                tvServes.text = "1 person"
                viewModel.serves = 1
                viewModel.recipe?.servings = 1
                updatePointsText()
            }
            tvServes.setTextColor(Color.parseColor("#DE000000"))
        } else if (layout === binding.elRecipeDifficulty) {
            if ("Optional" == tvDifficulty.text.toString() || "Required" == tvDifficulty.text.toString()) {
                tvDifficulty.text = "Easy"
                viewModel.difficulty = 0
                viewModel.recipe?.difficulty = 0
            }
            tvDifficulty.setTextColor(Color.parseColor("#DE000000"))
        }
    }

    /**
     * Hides every section except the one given, and leaves that one as it is.
     */
    private fun collapseOtherLayouts(layout: ExpandableLayout) {
        if (layout !== binding.elRecipeIngredient) {
            binding.elRecipeIngredient.hide()
        }
        if (layout !== binding.elRecipeDifficulty) {
            binding.elRecipeDifficulty.hide()
        }
    }

    /**
     * Applies the difficulty draft, then selects and labels the difficulty when it is set: -1
     * means unset, and 0, 1 and 2 are Easy, Moderate and Hard. When there is no label, it reads
     * all direction rows into the directions draft and shows a required hint if any row has text,
     * or an optional hint if none does. This matches validateRecipe, which asks for a difficulty
     * only when directions exist.
     */
    private fun updateDifficultyDisplay() {
        viewModel.difficulty?.let { viewModel.recipe?.difficulty = it }

        var display = ""
        viewModel.recipe?.let {
            val difficulty = it.difficulty
            if (difficulty != -1) {
                difficultyOption.setSelectedPosition(difficulty)
                tvDifficulty.setTextColor(Color.parseColor("#DE000000"))
            }
            display = when (difficulty) {
                0 -> "Easy"
                1 -> "Moderate"
                2 -> "Hard"
                else -> ""
            }
        }

        if (display.isNotEmpty()) {
            tvDifficulty.text = display
        } else {
            var hasContent = false
            // Cleared first so rows are not added twice; a null draft list is created by the first
            // non-empty row.
            viewModel.directions?.clear()

            // Collect all text from the direction rows
            for (i in 0 until binding.llDirectionsParent.childCount) {
                val edtDirection = binding.llDirectionsParent
                    .getChildAt(i)
                    .findViewById<EditText>(R.id.edt_direction)
                val text = edtDirection.text.toString()

                if (text.isNotEmpty()) {
                    val directions = viewModel.directions
                    if (directions != null) {
                        directions.add(text)
                    } else {
                        viewModel.directions = arrayListOf(text)
                    }
                    hasContent = true
                }
            }

            if (hasContent) {
                tvDifficulty.setHint(R.string.hint_required)
            } else {
                tvDifficulty.setHint(R.string.hint_optional)
            }
        }
    }

    /**
     * Copies the directions draft onto the recipe. Then, only when there is at least one
     * direction, it replaces all rows with one row per non-empty entry, numbered by its index plus
     * one, each with its own debounced watcher. Old watchers are cleared first because their rows
     * are removed. With no directions, the existing rows stay as they are.
     */
    private fun renderDirections() {
        viewModel.directions?.let {
            viewModel.recipe?.direction = it.toMutableList()
        }
        if ((viewModel.recipe?.direction?.size ?: 0) > 0) {
            binding.llDirectionsParent.removeAllViews()
            disposables?.let {
                if (!it.isDisposed) {
                    it.clear()
                }
            }
            for (i in viewModel.recipe?.direction?.indices ?: IntRange.EMPTY) {
                val text = viewModel.recipe?.direction?.get(i)
                if (text.isNullOrEmpty()) continue

                val itemView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.include_recipe_direction, binding.llDirectionsParent, false)

                val tvPosition = itemView.findViewById<TextView>(R.id.tv_direction_position)
                val edtDirection = itemView.findViewById<EditText>(R.id.edt_direction)
                tvPosition.text = (i + 1).toString()
                edtDirection.setText(text)

                val disposable = edtDirection.textChanges().skipInitialValue()
                    .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(directionWatcher)
                disposables?.add(disposable)

                binding.llDirectionsParent.addView(itemView)
            }
        }
    }

    /**
     * Rebuilds the directions from the rows in order, skipping empty ones, into both the draft
     * list and a new recipe list. For example, rows "Boil", "", "Serve" give [Boil, Serve]. A null
     * draft list stays null here.
     */
    private fun collectDirections() {
        viewModel.directions?.clear()
        viewModel.recipe?.direction = ArrayList()
        for (i in 0 until binding.llDirectionsParent.childCount) {
            val edtDirection = binding.llDirectionsParent
                .getChildAt(i)
                .findViewById<EditText>(R.id.edt_direction)
            val text = edtDirection.text.toString()

            if (text.isNotEmpty()) {
                viewModel.directions?.add(text)
                val recipe = viewModel.recipe
                if (recipe != null) {
                    // Appends by building a new list each time.
                    recipe.direction = (viewModel.recipe?.direction ?: emptyList()) + listOf(text)
                }
            }
        }
    }

    /**
     * Checks in order and stops at the first failure, returning false: name, servings, difficulty
     * when directions exist, ingredients, then prep and cook times of at most 1440. The servings
     * and difficulty checks fill in a default (1 serving, Easy) and open that section, so pressing
     * save again passes them. Directions and ingredients are read from the views before their
     * checks.
     */
    private fun validateRecipe(): Boolean {
        if (viewModel.recipe?.name.isNullOrEmpty()) {
            KeyboardUtils.showSoftInput(binding.rdlRecipeName.edtText, 0)
            showTip(1, getString(R.string.name_required))
            binding.rdlRecipeName.setEditFocusable()
            return false
        } else if (viewModel.recipe?.servings == 0) {
            collapseOtherLayouts(binding.elRecipeIngredient)
            if (binding.elRecipeIngredient.isOpened) {
                binding.elRecipeIngredient.hide()
            } else {
                binding.elRecipeIngredient.show()
                hideKeyboard()
            }

            tvServes.text = "1 person"
            tvServes.setTextColor(Color.parseColor("#DE000000"))
            viewModel.serves = 1
            viewModel.recipe?.servings = 1
            return false
        }

        // Reads the rows now, because newly added rows have no watcher and recent edits may still
        // be inside the 300 ms debounce.
        collectDirections()

        val recipe = viewModel.recipe
        // A difficulty is needed only when there are directions; for example, no directions with
        // difficulty -1 passes.
        if (recipe == null || recipe.difficulty == -1) {
            if ((viewModel.recipe?.direction?.size ?: 0) > 0) {
                collapseOtherLayouts(binding.elRecipeDifficulty)

                if (binding.elRecipeDifficulty.isOpened) {
                    binding.elRecipeDifficulty.hide()
                } else {
                    binding.elRecipeDifficulty.show()
                    hideKeyboard()
                }

                tvDifficulty.setText(R.string.text_easy)
                tvDifficulty.setTextColor(Color.parseColor("#DE000000"))
                viewModel.difficulty = 0
                viewModel.recipe?.difficulty = 0
                return false
            }
        }

        // The adapter's list is the source of ingredients for saving.
        viewModel.recipe?.ingredients = ingredientAdapter?.getmData()?.mapTo(ArrayList()) {
            it.item as RecipeIngredientType
        } ?: ArrayList()

        if (viewModel.recipe?.ingredients.isNullOrEmpty()) {
            hideKeyboard()
            showTip(1, "Please add ingredient")
            return false
        } else if (viewModel.recipe != null && (viewModel.recipe?.prepTime ?: 0) > 1440) {
            KeyboardUtils.showSoftInput(binding.rdlRecipePrep.edtText, 0)
            showTip(1, getString(R.string.max_prep_time_1440))
            binding.rdlRecipePrep.setEditFocusable()
            return false
        } else if (viewModel.recipe != null && (viewModel.recipe?.cookTime ?: 0) > 1440) {
            KeyboardUtils.showSoftInput(binding.rdlRecipeCook.edtText, 0)
            showTip(1, getString(R.string.max_cook_time_1440))
            binding.rdlRecipeCook.setEditFocusable()
            return false
        }
        return true
    }

    /**
     * Returns to MODE_ADD. It clears the title, restores the back icon, deselects every item,
     * turns off the adapter's edit mode, redraws all rows, and calls y_2.m on the delete button.
     */
    private fun exitSelectionMode() {
        mode = MODE_ADD

        binding.topbar.setTitle("")
        ibFunction.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.qmui_icon_topbar_back))

        (ingredientAdapter?.getmData() ?: emptyList()).forEach { item -> item.isSelected = false }

        ingredientAdapter?.let {
            it.isEditMode = false
            it.notifyDataSetChanged()
        }
        y_2.m(ibDelete)
    }

    /**
     * Copies the description and note from their fields first, since their debounced watchers may
     * not have fired yet, then builds the request; without a user or a recipe it returns quietly.
     * With a picked image, it uploads the image first and passes the upload's value as the logo;
     * otherwise the logo is empty. The recipe is then created and stored behind the loading
     * indicator. Success hides the keyboard and calls b_2.z, and an error shows its message.
     */
    private fun saveRecipe() {
        viewModel.description = binding.editRecipeDescription.text.toString()
        viewModel.recipe?.description = binding.editRecipeDescription.text.toString()
        viewModel.note = binding.edtRecipeNote.text.toString()
        viewModel.recipe?.note = binding.edtRecipeNote.text.toString()

        val user = viewModel.userRepository.user ?: return

        val model = viewModel
        val userId = user.id
        val imagePath = viewModel.imageUrl
        val request = RecipeRequest.fromRecipe(viewModel.recipe ?: return)

        // Upload the recipe image first when one was picked
        val logoSource = if (imagePath != null && !imagePath.isBlank()) {
            val extension = imagePath.getMimeType()
            // The name is the user id, a dash, the request id if there is one, a random UUID, and
            // the value getMimeType returns as the extension. For example, user 7 with id r1 gives
            // "7-r1<uuid>.<ext>".
            val fileName = if (!request.id.isNullOrEmpty()) {
                "$userId-${request.id}${UUID.randomUUID()}.$extension"
            } else {
                "$userId-${UUID.randomUUID()}.$extension"
            }
            model.uploadFileUseCase.execute(UploadFileParams(imagePath, fileName, UploadType.RECIPE))
                .concatMap { Observable.just(it) }
        } else {
            Observable.just("")
        }

        // Each emitted logo creates one recipe and then stores the result, in that order.
        logoSource
            .flatMapSingle { logo ->
                model.createRecipe(userId, request, logo)
            }
            .retryWhen { errors ->
                errors.flatMap { Observable.error<Any>(it) }
            }
            .flatMapSingle { recipe ->
                model.storeRecipe(recipe)
            }
            .applySchedulers()
            .doOnError {
                it.printStackTrace()
            }
            .withLoadingIndicator(model.reducer)
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        hideKeyboard()
                        b_2.z(this)
                    }
                    Status.ERROR -> showTip(1, result.message)
                    else -> Unit
                }
            }
    }

    companion object {
        const val MODE_ADD = 10
        const val MODE_EDIT = 11

        /**
         * Number of selected ingredient rows, or 0 when there is no adapter.
         */
        @JvmStatic
        fun countSelected(fragment: CreateRecipeOldFragment): Int {
            return (fragment.ingredientAdapter?.getmData() ?: emptyList()).count { it.isSelected }
        }
    }
}
