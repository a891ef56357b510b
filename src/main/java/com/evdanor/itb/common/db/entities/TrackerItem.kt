/*
 * Defines the Room row for one diary entry of a user, tied to the User table through userId, and
 * builds such rows from recipes, Spoonacular recipes, activities, foods, redeemed extras, notes or
 * an existing entry. Every factory except createTrackerItemFromOther gives the row a fresh random
 * UUID, stamps dateCreated and dateModified with the current time and copies the user's id and
 * lossPlan. Food and recipe factories also fill the nutrition fields, choosing net carbs when the
 * plan asks for them. updateServingInfo rescales an existing row in place, and
 * createTrackerItemFromOther copies one field by field.
 */
package com.evdanor.itb.common.db.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.common.utils.NutritionalInfo
import points.getPointsForPlan
import io.reactivex.exceptions.b_2
import points.calculatePoints
import java.util.UUID
import org.joda.time.DateTime

/**
 * The foreign key means a row can only be stored if userId matches an existing User id; the index
 * on userId serves that key and lookups by user.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = User::class,
        parentColumns = ["id"],
        childColumns = ["userId"]
    )],
    indices = [Index("userId")]
)
/**
 * The no-argument constructor lets Room and the factories below build an empty row and then set
 * each field.
 */
open class TrackerItem() : Parcelable {

    // Unique ID
    @PrimaryKey
    @JvmField
    var id: String = ""
    /**
     * The day the entry is logged under, as given by the caller; it is separate from dateCreated,
     * which is always the moment of creation.
     */
    @JvmField
    var trackerDate: DateTime? = null
    @JvmField
    var dateCreated: DateTime? = null
    @JvmField
    var dateModified: DateTime? = null
    @JvmField
    var userId: String? = null
    /**
     * Stored through DbConverters; it is the user's lossPlan at the moment the entry was made, so
     * later plan changes do not alter it.
     */
    @TypeConverters(DbConverters::class)
    @JvmField
    var plan: MealPlan2? = null
    /**
     * Holds a value computed for one serving, for the given serving size, or set to 1.0 for
     * redeemed extras, depending on the factory.
     */
    @JvmField
    var points = 0.0

    // A friendly name to identify the associated food/activity
    @JvmField
    var name: String? = null
    @JvmField
    var description: String? = null

    // If this tracker is associated with a Recipe/Food/Activity, store its id here
    @JvmField
    var trackedId: String? = null

    // Type of tracker item: Food/Recipe/Activity
    @TypeConverters(DbConverters::class)
    @JvmField
    var trackerType: DiaryEntryType? = null
    /**
     * How many servingSize units were tracked; the factories fall back to 1.0 and "servings" when
     * nothing better is known.
     */
    @JvmField
    var servingQuantity = 0.0
    @JvmField
    var servingSize: String? = null
    @JvmField
    var duration = 0.0 // Duration of the associated activity
    @JvmField
    var weight = 0.0 // In lbs

    // Nutrition details
    @JvmField
    var calories = 0.0
    /**
     * For recipes these are per-serving values; for foods they are copied as stored on the Food
     * and not scaled here.
     */
    @JvmField
    var protein = 0.0
    @JvmField
    var fat = 0.0
    @JvmField
    var carbs = 0.0

    /**
     * Every factory that builds a food, recipe or activity entry sets this to false.
     */
    @JvmField
    var isSynced = false
    @JvmField
    var filling = false

    // Deletion tracking
    @JvmField
    var isDeleted = false

    // Zero points
    @JvmField
    var isZero = false

    // Food type
    @TypeConverters(DbConverters::class)
    @JvmField
    var foodType: FoodType? = null

    /**
     * Recomputes serving fields, points and nutrition for a new serving of a Spoonacular recipe,
     * then refreshes dateModified. A null NutritionalInfo throws at the first !!, and each
     * nutrient that is null becomes 0.0.
     */
    fun updateServingInfo(
        servingInfo: ServingInfo,
        spoonacularRecipe: SpoonacularRecipe,
        lossPlan: MealPlan2
    ) {
        servingQuantity = servingInfo.servingQuantity
        servingSize = servingInfo.servingSize
        description = servingInfo.descriptionWithFractions
        // Points come from b_2.p with the new servingQuantity, so they follow the serving just set
        // above.
        points =
            b_2.p(spoonacularRecipe, lossPlan, servingQuantity)
        val nutritionalInfo: NutritionalInfo? =
            spoonacularRecipe.getNutritionalInfoForServings(servingQuantity)
        calories = if (nutritionalInfo!!.calories != null) nutritionalInfo.calories!!.toDouble() else 0.0
        fat = if (nutritionalInfo.totalFat != null) nutritionalInfo.totalFat!!.toDouble() else 0.0
        protein = if (nutritionalInfo.protein != null) nutritionalInfo.protein!!.toDouble() else 0.0
        // Carbs are whatever NutritionalInfo reports for the plan, with 0.0 when it has no value.
        carbs = nutritionalInfo.getValueFor(lossPlan)?.toDouble() ?: 0.0
        dateModified = DateTime.now()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object {

        /**
         * Builds the same row as the overload below, then replaces the trackerType derived from
         * the recipe's mealType with the one the caller passed.
         */
        fun createTrackerItemForRecipe(
            trackerDate: DateTime?,
            trackerType: DiaryEntryType?,
            user: User,
            trackRecipe: Recipe
        ): TrackerItem {
            val t = createTrackerItemForRecipe(trackerDate, user, trackRecipe)
            t.trackerType = trackerType
            return t
        }

        @JvmStatic
        fun createTrackerItemForRecipe(
            trackerDate: DateTime?,
            user: User,
            trackRecipe: Recipe
        ): TrackerItem {
            val t =
                TrackerItem()
            t.id = UUID.randomUUID().toString()
            t.trackerDate = trackerDate
            // The type comes from the recipe's mealType; the overload above can override it.
            t.trackerType = DbConverters.toMealType(trackRecipe.mealType)
            t.userId = user.id
            t.plan = user.lossPlan
            t.dateCreated = DateTime.now()
            t.trackedId = trackRecipe.id
            t.name = trackRecipe.name
            t.servingQuantity = 1.0
            t.servingSize = "servings"
            t.description = NutritionHelper.formatServings(1.0, "servings", true)
            // The whole recipe's nutrition; each per-item value below is divided by
            // trackRecipe.servings to give one serving.
            val nutritionalInfo = trackRecipe
                .getNutritionalInfoForServings(trackRecipe.servings.toDouble())
            // Points are computed for exactly one serving, matching servingQuantity 1.0.
            val plan = user.lossPlan
            val points =
                trackRecipe.calculatePoints(plan, 1.0)
            // If user on Net Carbs plan, carbs = Net Carbs
            if (user.lossPlan.isNetCarbs) {
                val carbs = nutritionalInfo!!.carbs
                val fiber = nutritionalInfo.fiber
                // Net carbs are carbs minus fiber, floored at zero, for one serving. Example:
                // carbs 60, fiber 12, servings 4 gives (60 - 12) / 4 = 12; carbs 10 with fiber 15
                // gives 0.0. If either value is missing the result is 0.0.
                val netCarb =
                    if (carbs != null && fiber != null) {
                        (if (carbs.toDouble() >= fiber.toDouble()) carbs.toDouble() - fiber.toDouble() else 0.0) / trackRecipe.servings
                    } else {
                        0.0
                    }
                t.carbs = netCarb
            } else {
                t.carbs =
                    if (nutritionalInfo!!.carbs != null) nutritionalInfo.carbs!!
                        .toDouble() / trackRecipe.servings else 0.0
            }
            t.points = points
            // Both branches above already asserted nutritionalInfo with !!, so the compiler treats
            // it as non-null here; a null value would have thrown earlier.
            t.calories =
                if (nutritionalInfo.calories != null) nutritionalInfo.calories!!
                    .toDouble() / trackRecipe.servings else 0.0
            t.protein =
                if (nutritionalInfo.protein != null) nutritionalInfo.protein!!
                    .toDouble() / trackRecipe.servings else 0.0
            t.fat =
                if (nutritionalInfo.totalFat != null) nutritionalInfo.totalFat!!
                    .toDouble() / trackRecipe.servings else 0.0
            t.isZero = false
            t.isSynced = false
            t.foodType = FoodType.RECIPE
            t.dateModified = DateTime.now()
            return t
        }

        /**
         * Unlike the Recipe builder, nutrition here is taken for the servings argument (default
         * 1.0) and is not divided further, while servingQuantity and the points input stay at 1.0.
         */
        fun createTrackerItemFromSpoonacularRecipe(
            trackerDate: DateTime?,
            trackerType: DiaryEntryType?,
            user: User,
            trackRecipe: SpoonacularRecipe,
            servings: Double = 1.0
        ): TrackerItem {
            val t =
                TrackerItem()
            t.id = UUID.randomUUID().toString()
            t.trackerDate = trackerDate
            t.trackerType = trackerType
            t.userId = user.id
            t.plan = user.lossPlan
            t.dateCreated = DateTime.now()
            t.trackedId = trackRecipe.id
            t.name = trackRecipe.name
            t.servingQuantity = 1.0
            t.servingSize = "servings"
            t.description = NutritionHelper.formatServings(1.0, "servings", true)
            val nutritionalInfo: NutritionalInfo? =
                trackRecipe.getNutritionalInfoForServings(servings)
            t.points =
                b_2.p(trackRecipe, user.lossPlan, 1.0)
            // Each missing nutrient falls back to 0.0; a null NutritionalInfo throws at the !!.
            t.calories = if (nutritionalInfo!!.calories != null) nutritionalInfo.calories!!.toDouble() else 0.0
            t.fat = if (nutritionalInfo.totalFat != null) nutritionalInfo.totalFat!!.toDouble() else 0.0
            t.protein = if (nutritionalInfo.protein != null) nutritionalInfo.protein!!.toDouble() else 0.0
            val value = nutritionalInfo.getValueFor(user.lossPlan)?.toDouble() ?: 0.0
            t.carbs = value
            t.isZero = false
            t.isSynced = false
            t.foodType = FoodType.SPOONACULAR_RECIPE
            t.dateModified = DateTime.now()
            return t
        }

        /**
         * Builds an activity entry with no nutrition, and also changes the passed Activity by
         * setting its userId and clearing its isSynced, so the caller must store that Activity
         * too.
         */
        @JvmStatic
        fun createTrackerItemForActivity(
            trackerDate: DateTime?,
            user: User,
            activity: Activity,
            progress: Progress?
        ): TrackerItem {
            val t =
                TrackerItem()
            t.id = UUID.randomUUID().toString()
            t.trackerDate = trackerDate
            activity.userId = user.id
            t.userId = activity.userId
            t.plan = user.lossPlan
            t.dateCreated = DateTime.now()
            // Picks the weight in order: the Progress weight if given, else recentWeight, unless
            // that is 0.0, in which case startWeightLbs. Example: no Progress, recentWeight 0.0
            // and startWeightLbs 180 gives 180.
            t.weight = if (progress != null) progress.weightLbs else if (user.recentWeight == 0.0) user.startWeightLbs else user.recentWeight
            t.trackedId = activity.id
            t.name = activity.name
            // Builds text such as "30.0mins", then adds a bullet and the activity's description
            // only when that description is not empty.
            t.description = (activity.duration.toString() + "mins")
            if (!TextUtils.isEmpty(activity.description)) {
                t.description += " \u2022 " + activity.description
            }
            t.trackerType = DiaryEntryType.ACTIVITY
            t.duration = activity.duration
            activity.isSynced = false
            t.isSynced = false
            t.dateModified = DateTime.now()
            return t
        }

        /**
         * Makes a redeemed-extra entry worth 1.0 point; REDEEMACTIVITY gets "Activity Bites" and
         * every other type gets "Weekly Bites".
         */
        @JvmStatic
        fun createTrackerItemForExtra(
            trackerDate: DateTime?,
            user: User,
            trackerType: DiaryEntryType
        ): TrackerItem {
            val t =
                TrackerItem()
            t.id = UUID.randomUUID().toString()
            t.trackerDate = trackerDate
            t.trackerType = trackerType
            t.userId = user.id
            t.plan = user.lossPlan
            t.dateCreated = DateTime.now()
            t.name = "Redeemed"
            t.description =
                if (trackerType == DiaryEntryType.REDEEMACTIVITY) "Activity Bites" else "Weekly Bites"
            t.points = 1.0
            t.dateModified = DateTime.now()
            return t
        }

        /**
         * Builds a food entry and, like the activity builder, changes the passed Food by setting
         * its userId and clearing its isSynced.
         */
        @JvmStatic
        fun createTrackerItemForFood(
            trackerDate: DateTime,
            user: User,
            trackFood: Food
        ): TrackerItem {
            val t =
                TrackerItem()
            t.id = UUID.randomUUID().toString()
            t.trackerDate = trackerDate
            trackFood.userId = user.id
            t.userId = trackFood.userId
            t.plan = user.lossPlan
            t.dateCreated = DateTime.now()
            t.trackedId = trackFood.id
            t.name = trackFood.name
            // A positive temporary quantity wins; otherwise a stored quantity of 0.0 becomes 1.0.
            // Example: temp 0.0 and stored 0.0 gives 1.0, while temp 2.5 gives 2.5 whatever is
            // stored.
            if (trackFood.tempServingQuantity > 0.0) {
                t.servingQuantity = trackFood.tempServingQuantity
            } else if (trackFood.servingQuantity == 0.0) {
                t.servingQuantity = 1.0
            } else {
                t.servingQuantity = trackFood.servingQuantity
            }
            // A null or empty temporary size falls back to the Food's own servingSize.
            if (trackFood.tempServingSize == null || trackFood.tempServingSize!!.isEmpty()) {
                t.servingSize = trackFood.servingSize
            } else {
                t.servingSize = trackFood.tempServingSize
            }
            // Points are computed from the raw temporary size and quantity, not from the fallback
            // values chosen above.
            t.points = trackFood.getPointsForPlan(
                user.lossPlan,
                trackFood.isZero,
                trackFood.tempServingSize,
                trackFood.tempServingQuantity
            )
            t.description = NutritionHelper.formatFoodServing(trackFood)
            t.calories = trackFood.calories
            t.protein = trackFood.protein
            t.fat = trackFood.totalFat
            // Net-carb plans record the food's netCarbs in the carbs field, so the meaning of
            // carbs depends on the plan.
            if (user.lossPlan.isNetCarbs) {
                t.carbs = trackFood.netCarbs
            } else {
                t.carbs = trackFood.carbs
            }
            trackFood.isSynced = false
            t.isSynced = false
            t.filling = trackFood.filling
            t.isZero = trackFood.isZero
            t.foodType = trackFood.foodType
            t.dateModified = DateTime.now()
            return t
        }

        /**
         * Creates an entry with only the type, date, user and plan set; name, points and nutrition
         * keep their defaults.
         */
        @JvmStatic
        fun createTrackerItemForNote(
            trackerDate: DateTime?,
            user: User,
            trackerType: DiaryEntryType?
        ): TrackerItem {
            val t =
                TrackerItem()
            t.id = UUID.randomUUID().toString()
            t.trackerDate = trackerDate
            t.userId = user.id
            t.plan = user.lossPlan
            t.dateCreated = DateTime.now()
            t.trackerType = trackerType
            t.dateModified = DateTime.now()
            return t
        }

        /**
         * Generate a clone copy
         */
        fun createTrackerItemFromOther(otherTracker: TrackerItem): TrackerItem {
            val t =
                TrackerItem()
            t.id = otherTracker.id
            t.trackerDate = otherTracker.trackerDate
            t.dateCreated = otherTracker.dateCreated
            t.dateModified = otherTracker.dateModified
            t.userId = otherTracker.userId
            t.plan = otherTracker.plan
            t.points = otherTracker.points
            t.name = otherTracker.name
            t.description = otherTracker.description
            t.trackedId = otherTracker.trackedId
            t.trackerType = otherTracker.trackerType
            t.servingQuantity = otherTracker.servingQuantity
            // An empty or null serving size is replaced by "servings" so the description below
            // always has a unit.
            t.servingSize = if (!TextUtils.isEmpty(otherTracker.servingSize)) {
                otherTracker.servingSize
            } else {
                "servings"
            }
            // The copied description is thrown away and rebuilt from the serving quantity and
            // size.
            t.description =
                NutritionHelper.formatServings(t.servingQuantity, t.servingSize, true)
            t.duration = otherTracker.duration
            t.weight = otherTracker.weight
            t.calories = otherTracker.calories
            t.protein = otherTracker.protein
            t.fat = otherTracker.fat
            t.carbs = otherTracker.carbs
            t.isSynced = otherTracker.isSynced
            t.filling = otherTracker.filling
            t.isDeleted = otherTracker.isDeleted
            t.isZero = otherTracker.isZero
            t.foodType = otherTracker.foodType
            // Replaces the dateModified copied earlier, so the copy is marked as changed now.
            t.dateModified = DateTime.now()
            return t
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrackerItem> = object : Parcelable.Creator<TrackerItem> {
            override fun createFromParcel(dest: Parcel): TrackerItem {
                dest.readInt()
                return TrackerItem()
            }

            override fun newArray(size: Int): Array<TrackerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
