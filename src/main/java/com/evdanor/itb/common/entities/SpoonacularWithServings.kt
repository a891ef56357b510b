/*
 * Room joins a meal plan row to its recipe and exposes the result as a meal list entry. The entry
 * can become a tracker item whose nutrition is scaled to the planned servings. Both parts are
 * lateinit, so Room, the parcel constructor, or copyWith must set them before any getter is used.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import org.joda.time.DateTime

class SpoonacularWithServings() : IMealListItem(), Parcelable {
    @Embedded
    lateinit var mealPlanItem: MealPlanItem

    @Relation(parentColumn = "itemId", entityColumn = "id")
    lateinit var spoonacularRecipe: SpoonacularRecipe

    /**
     * Reads the recipe first and the plan item second, mirroring writeToParcel. If either read
     * returns null, that property stays uninitialised and later access throws.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readParcelable<SpoonacularRecipe>(SpoonacularRecipe::class.java.classLoader)?.apply {
            spoonacularRecipe = this
        }
        parcel.readParcelable<MealPlanItem>(MealPlanItem::class.java.classLoader)?.apply {
            mealPlanItem = this
        }
    }

    companion object CREATOR : Parcelable.Creator<SpoonacularWithServings> {
        override fun createFromParcel(parcel: Parcel): SpoonacularWithServings {
            return SpoonacularWithServings(parcel)
        }

        override fun newArray(size: Int): Array<SpoonacularWithServings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only mealPlanId can change. The other plan fields are copied into a new MealPlanItem, while
     * the recipe reference is shared, not copied.
     */
    fun copyWith(
        mealPlanId: String = mealPlanItem.mealPlanId
    ): SpoonacularWithServings {
        val mealPlanItemToAdd = MealPlanItem(
            mealPlanId = mealPlanId,
            itemId = mealPlanItem.itemId,
            itemType = mealPlanItem.itemType,
            day = mealPlanItem.day,
            meal = mealPlanItem.meal,
            mealPlanServingUnit = mealPlanItem.mealPlanServingUnit,
            mealPlanServingQuantity = mealPlanItem.mealPlanServingQuantity
        )

        return SpoonacularWithServings().also {
            it.spoonacularRecipe = spoonacularRecipe
            it.mealPlanItem = mealPlanItemToAdd
        }
    }

    override val mealItemId: String get() {
        return spoonacularRecipe.id
    }

    override val mealName: String get() {
        return spoonacularRecipe.name ?: ""
    }

    override val type: MealType get() {
        return mealPlanItem.meal
    }

    override val photo: String? get() {
        return spoonacularRecipe.getLoadedImage()
    }

    override val mealPlanServingSizeQuantity: Double get() {
        return mealPlanItem.mealPlanServingQuantity
    }

    override val mealPlanServingSizeUnits: String get() {
        return mealPlanItem.mealPlanServingUnit
    }

    override val day: Int get() {
        return mealPlanItem.day
    }

    /**
     * Nutrition is scaled by the planned serving quantity, not the recipe's own serving count.
     * Missing nutrient values become 0.0.
     */
    override fun toTrackerItem(user: User, dateTime: DateTime): TrackerItem {
        val nutritionalInfo =
            spoonacularRecipe.getNutritionalInfoForServings(mealPlanServingSizeQuantity)
        val trackerItem = TrackerItem.createTrackerItemFromSpoonacularRecipe(
            trackerDate = dateTime,
            trackerType = mealPlanItem.meal.toTrackerType(),
            user = user,
            trackRecipe = spoonacularRecipe
        ).also {
            it.calories = nutritionalInfo.calories ?: 0.0
            // The carbs field takes whatever value the nutrition info reports for the user's loss
            // plan.
            it.carbs = nutritionalInfo.getValueFor(user.lossPlan) ?: 0.0
            it.protein = nutritionalInfo.protein ?: 0.0
            it.fat = nutritionalInfo.totalFat ?: 0.0
            it.points = io.reactivex.exceptions.b_2.p(spoonacularRecipe, user.lossPlan, mealPlanServingSizeQuantity)
            it.servingQuantity = mealPlanServingSizeQuantity
            it.servingSize = mealPlanServingSizeUnits
        }
        return trackerItem
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(spoonacularRecipe, flags)
        parcel.writeParcelable(mealPlanItem, flags)
    }
}
