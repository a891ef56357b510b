/*
 * Pairs a recipe with the meal plan row that schedules it and exposes the pair through the meal
 * list item interface. Room fills the embedded MealPlanItem, which supplies the day, meal type and
 * planned servings, and joins the Recipe whose id equals that row's itemId for the name, id and
 * photo. toTrackerItem scales the recipe's nutrition to the planned quantity to fill a
 * TrackerItem. The parcel methods write and read the recipe and then the plan row, in that fixed
 * order.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import org.joda.time.DateTime

class RecipeWithServings() : IMealListItem(), Parcelable {
    @Relation(parentColumn = "itemId", entityColumn = "id")
    lateinit var recipe: Recipe

    @Embedded
    lateinit var mealPlanItem: MealPlanItem

    /**
     * Returns a new wrapper with a fresh MealPlanItem that matches this one except for mealPlanId,
     * which by default keeps the current plan id; the recipe reference is shared, not copied.
     */
    fun copyWith(
        mealPlanId: String = mealPlanItem.mealPlanId
    ): RecipeWithServings {
        val item = MealPlanItem(
            mealPlanId = mealPlanId,
            itemId = mealPlanItem.itemId,
            itemType = mealPlanItem.itemType,
            day = mealPlanItem.day,
            meal = mealPlanItem.meal,
            mealPlanServingUnit = mealPlanItem.mealPlanServingUnit,
            mealPlanServingQuantity = mealPlanItem.mealPlanServingQuantity
        )
        return RecipeWithServings().apply {
            recipe = this@RecipeWithServings.recipe
            mealPlanItem = item
        }
    }

    override val day: Int
        get() = mealPlanItem.day

    /**
     * A null recipe name shows as an empty string.
     */
    override val mealName: String
        get() = recipe.name ?: ""

    override val mealPlanServingSizeQuantity: Double
        get() = mealPlanItem.mealPlanServingQuantity

    override val mealPlanServingSizeUnits: String
        get() = mealPlanItem.mealPlanServingUnit

    override val mealItemId: String
        get() = recipe.id

    override val photo: String?
        get() = recipe.logo

    override val type: MealType
        get() = mealPlanItem.meal

    // Builds a tracker item from the recipe's nutrition for the planned servings
    override fun toTrackerItem(user: User, dateTime: DateTime): TrackerItem {
        val info = recipe.getNutritionalInfoForServings(mealPlanServingSizeQuantity)
        val lossPlan = user.lossPlan
        val points = points(lossPlan)
        return TrackerItem.createTrackerItemForRecipe(dateTime, mealPlanItem.meal.toTrackerType(),
            user, recipe).apply {
            this.calories = info.calories ?: 0.0
            // The carbs slot takes whatever value the nutrition info reports for the user's loss
            // plan rather than a fixed carbs field; any missing value becomes 0.0.
            this.carbs = info.getValueFor(user.lossPlan) ?: 0.0
            this.protein = info.protein ?: 0.0
            this.fat = info.totalFat ?: 0.0
            this.points = points
            this.servingQuantity = mealPlanServingSizeQuantity
            this.servingSize = mealPlanServingSizeUnits
        }
    }

    /**
     * Reads must follow the order that writeToParcel uses; a null read leaves the lateinit
     * property unset, so a later access throws.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readParcelable<Recipe>(Recipe::class.java.classLoader)?.let { recipe = it }
        parcel.readParcelable<MealPlanItem>(MealPlanItem::class.java.classLoader)?.let { mealPlanItem = it }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(recipe, flags)
        parcel.writeParcelable(mealPlanItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeWithServings> {
        override fun createFromParcel(parcel: Parcel): RecipeWithServings {
            return RecipeWithServings(parcel)
        }

        override fun newArray(size: Int): Array<RecipeWithServings?> {
            return arrayOfNulls(size)
        }
    }

}
