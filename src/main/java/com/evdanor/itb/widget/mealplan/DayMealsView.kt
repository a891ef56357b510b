/*
 * Renders one day of a meal plan as a card with four meal slots: breakfast, lunch, dinner and
 * snack. The card inflates its layout into itself and looks up its child views once, in init.
 * Callers then push a day's items through setMeals, which fills in the bites total, slot icons,
 * slot titles, click handlers and header images. setMeals reads isEditMode, so the mode must be
 * set before each setMeals call for it to take effect. Slot taps go to onMealClickListener, tagged
 * with the meal type and the index given to setMeals.
 */
package com.evdanor.itb.widget.mealplan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.R
import com.google.android.material.textview.MaterialTextView
import views.hide
import views.show
import app.imageloader.ImageLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DayMealsView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs), KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which is the first setMeals call that has
     * something to show.
     */
    private val imageLoader by inject<ImageLoader>()

    interface OnMealClickListener {
        fun onMealClick(meal: MealType, index: Int)
    }

    /**
     * When this is null, slot taps still fire but nothing is notified.
     */
    var onMealClickListener: OnMealClickListener? = null

    /**
     * Reads and writes the header text view directly, so it keeps no copy of its own.
     */
    var title: CharSequence?
        get() = titleTv.text
        set(value) { titleTv.text = value }

    private val lblNoMeals: MaterialTextView
    private val titleTv: MaterialTextView
    private val trackBites: MaterialTextView
    private val dateTv: MaterialTextView

    private val imgBreakfast: ImageView
    private val breakfastTv: MaterialTextView
    private val btnBreakfast: ImageView

    private val imgLunch: ImageView
    private val lunchTv: MaterialTextView
    private val btnLunch: ImageView

    private val imgDinner: ImageView
    private val dinnerTv: MaterialTextView
    private val btnDinner: ImageView

    private val imgSnack: ImageView
    private val snackTv: MaterialTextView
    private val btnSnack: ImageView

    private val layoutMeals: View

    /**
     * invalidate only asks for a redraw and does not rebuild the slots; a new value shows up in
     * the placeholders and the empty state only after the next setMeals call.
     */
    var isEditMode: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

        /**
         * shouldStrip is passed through unchanged to NutritionHelper.formatQuantity, which decides
         * how the number is formatted.
         */
        private fun setBites(bites: Double, shouldStrip: Boolean) {
            trackBites.text = NutritionHelper.formatQuantity(bites, shouldStrip)
        }

        init {
        this.cardElevation = 0f

        // attachToRoot is true, so the layout's views become children of this card, and the
        // findViewById calls below can find them on this view.
        LayoutInflater.from(context).inflate(R.layout.mealplan_day, this, true)

        // Each lookup uses !!, so a layout missing any of these ids throws while the view is being
        // built.
        lblNoMeals = findViewById<MaterialTextView>(R.id.tv_no_meals)!!
        titleTv = findViewById<MaterialTextView>(R.id.tv_title_day)!!
        trackBites = findViewById<MaterialTextView>(R.id.tv_track_bites)!!
        dateTv = findViewById<MaterialTextView>(R.id.tv_date)!!

        imgBreakfast = findViewById<ImageView>(R.id.img_mealplan_breakfast)!!
        breakfastTv = findViewById<MaterialTextView>(R.id.tv_foods_breakfast)!!
        btnBreakfast = findViewById<ImageView>(R.id.btn_mealplan_breakfast)!!

        imgLunch = findViewById<ImageView>(R.id.img_mealplan_lunch)!!
        lunchTv = findViewById<MaterialTextView>(R.id.tv_foods_lunch)!!
        btnLunch = findViewById<ImageView>(R.id.btn_mealplan_lunch)!!

        imgDinner = findViewById<ImageView>(R.id.img_mealplan_dinner)!!
        dinnerTv = findViewById<MaterialTextView>(R.id.tv_foods_dinner)!!
        btnDinner = findViewById<ImageView>(R.id.btn_mealplan_dinner)!!

        imgSnack = findViewById<ImageView>(R.id.img_mealplan_snack)!!
        snackTv = findViewById<MaterialTextView>(R.id.tv_foods_snack)!!
        btnSnack = findViewById<ImageView>(R.id.btn_mealplan_snack)!!

        layoutMeals = findViewById<View>(R.id.layout_meals)!!
    }

    /**
     * The photo is picked by item class before item order: a spoonacular photo wins over a recipe
     * photo, and a recipe photo wins over a food photo. Items with null or blank photos are
     * skipped. For example, a breakfast food with a photo plus a breakfast recipe with a photo
     * gives the recipe's photo.
     */
    private fun getHeaderImageForType(items: List<IMealListItem>, type: MealType): String? {
        items.filterIsInstance<SpoonacularWithServings>()
            .firstOrNull { it.type == type && !it.photo.isNullOrBlank() }
            ?.let { return it.photo }

        items.filterIsInstance<RecipeWithServings>()
            .firstOrNull { it.type == type && !it.photo.isNullOrBlank() }
            ?.let { return it.photo }

        items.filterIsInstance<FoodWithServings>()
            .firstOrNull { it.type == type && !it.photo.isNullOrBlank() }
            ?.let { return it.photo }

        return null
    }

    /**
     * Names are joined in the order foods, then recipes, then spoonacular items, so the title
     * order can differ from the order in data. For example, recipe "Pancakes" plus food "Oats"
     * gives "Oats, Pancakes". Items of any other IMealListItem class add nothing to the title.
     */
    private fun getTitleForType(items: List<IMealListItem>, type: MealType): String {
        val spoonacular = items.filterIsInstance<SpoonacularWithServings>().filter { it.type == type }
        val recipes = items.filterIsInstance<RecipeWithServings>().filter { it.type == type }
        val foods = items.filterIsInstance<FoodWithServings>().filter { it.type == type }
        return (foods + recipes + spoonacular).joinToString(", ") { it.mealName }
    }

    fun setMeals(
        data: List<IMealListItem>,
        shouldStrip: Boolean = true,
        plan: MealPlan2?,
        index: Int
    ) {
        // With a null plan no points are added, so the total shows 0.0.
        var totalBites = 0.0
        plan?.let {
            data.forEach {
                totalBites += it.points(plan)
            }
        }
        setBites(totalBites, shouldStrip)

        // In edit mode the slots stay visible even for an empty day, so the user can tap a slot to
        // add a meal.
        if (data.isNotEmpty() || isEditMode) {
            layoutMeals.show()
            lblNoMeals.hide()

            // These only check whether a slot has any item; they pick the filled or outline icon
            // and are not used for anything else.
            val breakfast = data.firstOrNull { it.type == MealType.BREAKFAST }
            val lunch = data.firstOrNull { it.type == MealType.LUNCH }
            val dinner = data.firstOrNull { it.type == MealType.DINNER }
            val snack = data.firstOrNull { it.type == MealType.SNACK }

            btnBreakfast.setImageResource(
                if (breakfast == null) R.drawable.vec_meal_plan_breakfast
                else R.drawable.vec_meal_plan_breakfast_filled
            )
            btnLunch.setImageResource(
                if (lunch == null) R.drawable.vec_meal_plan_lunch
                else R.drawable.vec_meal_plan_lunch_filled
            )
            btnDinner.setImageResource(
                if (dinner == null) R.drawable.vec_meal_plan_dinner
                else R.drawable.vec_meal_plan_dinner_filled
            )
            btnSnack.setImageResource(
                if (snack == null) R.drawable.vec_meal_plan_snack
                else R.drawable.vec_meal_plan_snack_filled
            )

            // Breakfast
            subscribeThrottledClicks(imgBreakfast) { onMealClickListener?.onMealClick(MealType.BREAKFAST, index) }
            breakfastTv.text = getTitleForType(data, MealType.BREAKFAST)

            // Lunch
            subscribeThrottledClicks(imgLunch) { onMealClickListener?.onMealClick(MealType.LUNCH, index) }
            lunchTv.text = getTitleForType(data, MealType.LUNCH)

            // Dinner
            subscribeThrottledClicks(imgDinner) { onMealClickListener?.onMealClick(MealType.DINNER, index) }
            dinnerTv.text = getTitleForType(data, MealType.DINNER)

            // Snack
            subscribeThrottledClicks(imgSnack) { onMealClickListener?.onMealClick(MealType.SNACK, index) }
            snackTv.text = getTitleForType(data, MealType.SNACK)

            // Load images per meal type
            val hasBreakfast = data.any { it.type == MealType.BREAKFAST }
            val hasLunch = data.any { it.type == MealType.LUNCH }
            val hasDinner = data.any { it.type == MealType.DINNER }
            val hasSnack = data.any { it.type == MealType.SNACK }
            // A placeholder is requested only in edit mode for an empty slot. Otherwise a null
            // photo is passed through to the loader with no placeholder.
            imageLoader.loadMealImage(
                context,
                getHeaderImageForType(data, MealType.BREAKFAST),
                imgBreakfast,
                showPlaceholder = isEditMode && !hasBreakfast
            )
            imageLoader.loadMealImage(
                context,
                getHeaderImageForType(data, MealType.LUNCH),
                imgLunch,
                showPlaceholder = isEditMode && !hasLunch
            )
            imageLoader.loadMealImage(
                context,
                getHeaderImageForType(data, MealType.DINNER),
                imgDinner,
                showPlaceholder = isEditMode && !hasDinner
            )
            imageLoader.loadMealImage(
                context,
                getHeaderImageForType(data, MealType.SNACK),
                imgSnack,
                showPlaceholder = isEditMode && !hasSnack
            )

        } else {
            // Reached only for an empty list when not in edit mode. The bites total was already
            // set above, so it still shows.
            layoutMeals.hide()
            lblNoMeals.show()
        }
    }
    /**
     * Changes only the day title's color; the date and bites texts keep their own colors.
     */
    fun setTitleColor(@ColorInt color: Int) {
        titleTv.setTextColor(color)
    }
}
