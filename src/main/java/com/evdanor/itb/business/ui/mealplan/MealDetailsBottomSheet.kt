/*
 * Shows one meal of one day of a meal plan in a bottom sheet, chosen by Config. onCreate logs a
 * page view and passes the day, meal and plan id to FoodStoreViewModel. onCreateView then sets up
 * the list and wires the four buttons to MealDetailsClickHandler. It combines plan items with
 * viewModel.mealDetails into the list through MealDetailsItemsCallback. Editable meals read the
 * plan from the local DAO instead of the view model, and only they show the add buttons. While
 * resumed, the sheet listens on the default EventBus and forwards removal events to the view
 * model.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsTracker2
import combiners.MealListCombiner
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MealDetailsBinding
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.repository.MealPlanRepository
import io.reactivex.schedulers.Schedulers
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.eventbus.MealEvents
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.imageloader.ImageLoader
import kotlinx.parcelize.Parcelize
import livedata.combineWith
import androidx.lifecycle.distinctUntilChanged
import mealplan.MealDetailsClickHandler
import mealplan.MealDetailsListener
import observers.MealDetailsItemsCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdanor.itb.common.ext.toLiveData
import views.hide
import views.show

@StabilityInferred(parameters = 0)
class MealDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * isEditable switches the list's data source and which buttons show; shouldHideUseButton only
     * hides the use button.
     */
    @Parcelize
    data class Config(
        val day: Int,
        val meal: MealType,
        val mealPlanId: String,
        val shouldHideUseButton: Boolean,
        val isEditable: Boolean
    ) : Parcelable

    companion object

    /**
     * Resolved through FragmentArgumentDelegate under "key-config"; onCreate and onCreateView both
     * read it.
     */
    val config: Config by FragmentArgumentDelegate("key-config")

    private val viewModel: FoodStoreViewModel by viewModel()

    val imageLoader: ImageLoader by inject()

    private val mealPlanRepository: MealPlanRepository by inject()

    var mealPlanAdapters: MealDetailAdapter? = null

    lateinit var binding: MealDetailsBinding
    /**
     * Null until setOnClickListener is called.
     */
    var clickListener: MealDetailsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track entering page
        val properties = JSONObject()
        // If a put throws, the event is still tracked with the properties added before it.
        try {
            properties.put("Meal Plan ID", config.mealPlanId)
            // The day is logged one-based: config.day 0 is sent as 1, while the meal is sent as
            // its enum ordinal.
            properties.put("Meal Day", config.day + 1)
            properties.put("Meal Period", config.meal.ordinal)
        } catch (e: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps("Page View: Meal Plan Meal Detail", properties)

        // Called in onCreate so the view model has its arguments before onCreateView starts
        // observing it.
        viewModel.setupArguments(config.day, config.meal, config.mealPlanId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_meal_details, container, false)

        (dialog as BottomSheetDialog).behavior

        // Used as a value, so this when must cover every MealType; NONE reuses the breakfast icon.
        val drawableRes = when (config.meal) {
            MealType.DINNER -> R.drawable.vec_meal_plan_dinner_filled
            MealType.LUNCH -> R.drawable.vec_meal_plan_lunch_filled
            MealType.BREAKFAST -> R.drawable.vec_meal_plan_breakfast_filled
            MealType.SNACK -> R.drawable.vec_meal_plan_snack_filled
            MealType.NONE -> R.drawable.vec_meal_plan_breakfast_filled
        }

        binding.titleDay.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        binding.foodsRecipesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.foodsRecipesList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // All four buttons share one handler class and differ only by the index 0 to 3.
        binding.btnUsePlan.subscribeThrottledClicks(MealDetailsClickHandler(this, 0))
        binding.btnCancel.subscribeThrottledClicks(MealDetailsClickHandler(this, 1))
        binding.btnAddRecipe.subscribeThrottledClicks(MealDetailsClickHandler(this, 2))
        binding.btnAddFood.subscribeThrottledClicks(MealDetailsClickHandler(this, 3))

        // For example, shouldHideUseButton false with isEditable true still gives GONE; the button
        // shows only when both are false.
        val visibleButton = if (config.shouldHideUseButton || config.isEditable) View.GONE else View.VISIBLE
        binding.btnUsePlan.visibility = visibleButton

        // LATEST keeps only the newest pending emission, and repeats are dropped before combining
        // with mealDetails. Observing on viewLifecycleOwner stops updates when the view is
        // destroyed.
        // An editable meal's plan is the stored copy: the days and items of the edit mode reach the server only with
        // Create, and the server's copy would replace them.
        (if (config.isEditable) mealPlanRepository.mealPlanDao.getMealPlanSingle(config.mealPlanId, mealPlanRepository.preferenceUtil.accessToken)
            .toObservable().subscribeOn(Schedulers.io()) else viewModel.mealPlanItems).toLiveData().distinctUntilChanged()
            .combineWith(viewModel.mealDetails, MealListCombiner(21))
            .observe(viewLifecycleOwner, MealDetailsItemsCallback(this, 3))

        // The add buttons show exactly when the list reads the stored copy of the plan.
        if (config.isEditable) {
            binding.btnAddFood.show()
            binding.btnAddRecipe.show()
        } else {
            binding.btnAddFood.hide()
            binding.btnAddRecipe.hide()
        }
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_main_background))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber registers twice, so this is paired with
        // unregister in onPause; events posted while paused are not received.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodRemoved(event: MealEvents.FoodRemoved) {
        // The empty observer keeps the returned LiveData active until the fragment is destroyed;
        // its values are not used. It is tied to the fragment, not viewLifecycleOwner.
        viewModel.removeFood(event.food).distinctUntilChanged().observe(this) { }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeRemoved(event: MealEvents.RecipeRemoved) {
        // Local recipes pass isCustom true; Spoonacular recipes below pass false.
        viewModel.removeRecipeFromMealPlan(event.recipe.id, isCustom = true).distinctUntilChanged().observe(this) { }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpoonacularRecipeRemoved(event: MealEvents.SpoonacularRecipeRemoved) {
        // Same pattern as onRecipeRemoved, with isCustom false and the Spoonacular recipe's id.
        viewModel.removeRecipeFromMealPlan(event.recipe.id, isCustom = false).distinctUntilChanged().observe(this) { }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    fun setOnClickListener(callback: MealDetailsListener?) {
        this.clickListener = callback
    }
}
