/*
 * Pairs a food loaded by Room with the meal plan entry that places it on a day and meal, and
 * presents the pair as a meal list item. The food is found by matching the plan entry's itemId
 * against Food.id. The serving unit and quantity come from the plan entry, not the food.
 * toTrackerItem scales the food's nutrition to those servings and builds a tracker entry.
 * Parcelling writes the food and then the plan entry, and the parcel constructor reads them back
 * in that same order.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.NutritionalInfo
import org.joda.time.DateTime

class FoodWithServings() : IMealListItem(), Parcelable {

    /** The food. */
    @Relation(parentColumn = "itemId", entityColumn = "id")
    lateinit var food: Food

    /**
     * The plan entry's columns sit inline in the query row, and its itemId is the parent column
     * the food relation joins on.
     */
    @Embedded lateinit var mealPlanItem: MealPlanItem

    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order in writeToParcel; a null read leaves that property
        // unset.
        parcel.readParcelable<Food>(Food::class.java.classLoader)?.let { food = it }
        parcel.readParcelable<MealPlanItem>(MealPlanItem::class.java.classLoader)?.let { mealPlanItem = it }
    }

    /**
     * Builds a fresh MealPlanItem with every field copied and only mealPlanId replaceable, but the
     * new instance shares the same Food object.
     */
    fun copyWith(mealPlanId: String = mealPlanItem.mealPlanId): FoodWithServings =
        FoodWithServings().apply {
            mealPlanItem = MealPlanItem(
                mealPlanId = mealPlanId,
                itemId = this@FoodWithServings.mealPlanItem.itemId,
                itemType = this@FoodWithServings.mealPlanItem.itemType,
                day = this@FoodWithServings.mealPlanItem.day,
                meal = this@FoodWithServings.mealPlanItem.meal,
                mealPlanServingUnit = this@FoodWithServings.mealPlanItem.mealPlanServingUnit,
                mealPlanServingQuantity = this@FoodWithServings.mealPlanItem.mealPlanServingQuantity
            )
            food = this@FoodWithServings.food
        }

    /** Returns the ID for this item type. */
    override val mealItemId: String
        get() = food.guid ?: food.id

    /** Retrieves the name of the food. */
    override val mealName: String
        get() = food.name ?: ""

    /** Returns the image. */
    override val photo: String?
        get() = food.logo

    /** Returns the meal of the plan item. */
    override val type: MealType
        get() = mealPlanItem.meal

    /** Returns the day. */
    override val day: Int
        get() = mealPlanItem.day

    /** Returns the serving quantity. */
    override val mealPlanServingSizeQuantity: Double
        get() = mealPlanItem.mealPlanServingQuantity

    /** Returns the serving size unit. */
    override val mealPlanServingSizeUnits: String
        get() = mealPlanItem.mealPlanServingUnit

    /** Converts food to tracker item. */
    override fun toTrackerItem(user: User, date: DateTime): TrackerItem {
        // Nutrition is scaled to the plan's serving unit and quantity rather than to the food's
        // default serving.
        val nutritionalInfo: NutritionalInfo = food.getNutritionalInfoForServings(
            mealPlanServingSizeUnits,
            mealPlanServingSizeQuantity
        )
        return TrackerItem.createTrackerItemForFood(date, user, food).also {
            it.calories = nutritionalInfo.calories ?: 0.0
            // Carbs take whatever getValueFor returns for the user's loss plan, and like the other
            // nutrients fall back to 0.0 when absent.
            it.carbs = nutritionalInfo.getValueFor(user.getLossPlan()) ?: 0.0
            it.protein = nutritionalInfo.protein ?: 0.0
            it.fat = nutritionalInfo.totalFat ?: 0.0
            // Points come from the inherited points function, using the same loss plan as the
            // carbs.
            it.points = points(user.getLossPlan())
            it.servingQuantity = mealPlanServingSizeQuantity
            it.servingSize = mealPlanServingSizeUnits
            // The planned meal slot decides which tracker section the entry lands in.
            it.trackerType = mealPlanItem.meal.toTrackerType()
            it.description = NutritionHelper.formatServingWithBrand(
                mealPlanServingSizeQuantity,
                mealPlanServingSizeUnits,
                food
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Food must be written before the plan entry, because the parcel constructor reads them back
     * in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(food, flags)
        parcel.writeParcelable(mealPlanItem, flags)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<FoodWithServings> {
        override fun createFromParcel(parcel: Parcel): FoodWithServings = FoodWithServings(parcel)

        override fun newArray(size: Int): Array<FoodWithServings?> = arrayOfNulls(size)
    }
}
