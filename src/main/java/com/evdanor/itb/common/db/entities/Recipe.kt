/*
 * Models a recipe both as a Room row and as a Gson-mapped object, with copy helpers, nutrition
 * totals and a list sort key. Room stores the row under the pair of id and ownerId, and keeps the
 * meal-plan serving fields and the check mark out of the table. Nutrition comes from walking the
 * ingredient list: nested entries work out their own totals before being added. copy() feeds
 * toShareProperties, which then overrides the rating values. Parcelling keeps no field data, so a
 * recipe read back from a parcel is blank.
 */
package com.evdanor.itb.common.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.TypeConverters
import app.db.converters.EnumConverters
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.convert.IngredientConverters
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.entities.Reportable
import com.evdanor.itb.common.entities.Sortable
import com.evdanor.itb.common.utils.NutritionalInfo
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The same recipe id can appear once per owner, and each ownerId must match an existing User id,
 * with an index on ownerId alongside that foreign key.
 */
@Entity(
    primaryKeys = ["id", "ownerId"],
    indices = [Index(value = ["ownerId"])],
    foreignKeys = [
        ForeignKey(
            entity = User::class,
            parentColumns = ["id"],
            childColumns = ["ownerId"]
        )
    ]
)
open class Recipe : Parcelable, Sortable, Reportable {
    /**
     * Gson also accepts "recipe_id" here, so JSON using either key fills this field.
     */
    @JvmField
    @SerializedName(value = "id", alternate = ["recipe_id"])
    var id: String = ""

    /**
     * JSON may name the owner "user_id" instead, which is separate from the userId field below.
     */
    @JvmField
    @SerializedName(value = "ownerId", alternate = ["user_id"])
    var ownerId: String = ""

    @JvmField
    var isDeleted: Boolean = false

    @JvmField
    var isSynced: Boolean = false

    @JvmField
    var isFavorite: Boolean = false

    @JvmField
    var userCollection: Boolean = false

    @JvmField
    var logo: String? = null

    @JvmField
    var averageRating: Double = 0.0

    @JvmField
    var name: String? = null

    @JvmField
    var servings: Int = 0

    @JvmField
    var mealType: Int = 0

    @JvmField
    var userId: String? = null

    @JvmField
    var userRating: Int = 0

    @JvmField
    var difficulty: Int = -1

    @JvmField
    var prepTime: Int = 0

    @JvmField
    var cookTime: Int = 0

    @JvmField
    var description: String? = null

    @JvmField
    var note: String? = null

    @JvmField
    @field:SerializedName("bites")
    var bites: Double? = null

    @JvmField
    var day: Int = 0

    @JvmField
    var meal: Int = 0

    @JvmField
    @TypeConverters(DbConverters::class)
    var direction: List<String>? = null

    @JvmField
    @field:TypeConverters(IngredientConverters::class)
    var ingredients: List<RecipeIngredientType>? = null

    /**
     * The schema default 4 applies only when an SQL insert omits the column, while new Kotlin
     * objects start with CUSTOM_RECIPE; EnumConverters maps between the stored value and the enum.
     */
    @JvmField
    @ColumnInfo(defaultValue = "4")
    @TypeConverters(EnumConverters::class)
    var source: IngredientSource = IngredientSource.CUSTOM_RECIPE

    @JvmField
    var amount: Double? = null

    /**
     * Shallow copy: the direction and ingredients lists are shared with the original, and isCheck
     * is not carried over. The two meal-plan serving fields are read through their getters, so a
     * null there becomes "servings" or 1.0 in the copy.
     */
    fun copy(): Recipe {
        return Recipe().apply {
            id = this@Recipe.id
            userId = this@Recipe.userId
            ownerId = this@Recipe.ownerId
            isDeleted = this@Recipe.isDeleted
            isSynced = this@Recipe.isSynced
            isFavorite = this@Recipe.isFavorite
            userCollection = this@Recipe.userCollection
            logo = this@Recipe.logo
            averageRating = this@Recipe.averageRating
            name = this@Recipe.name
            servings = this@Recipe.servings
            mealType = this@Recipe.mealType
            userRating = this@Recipe.userRating
            difficulty = this@Recipe.difficulty
            prepTime = this@Recipe.prepTime
            cookTime = this@Recipe.cookTime
            description = this@Recipe.description
            note = this@Recipe.note
            bites = this@Recipe.bites
            mealPlanServingQuantity = this@Recipe.mealPlanServingQuantity
            mealPlanServingUnit = this@Recipe.mealPlanServingUnit
            day = this@Recipe.day
            meal = this@Recipe.meal
            direction = this@Recipe.direction
            ingredients = this@Recipe.ingredients
            source = this@Recipe.source
            amount = this@Recipe.amount
        }
    }

    /**
     * A copy carrying the user's rating and the average that the server answered for the recipe
     * ("average_rating"); the stored average stays when the answer lacks it.
     */
    fun toShareProperties(properties: Map<String, String>, rate: Int): Recipe = copy().apply {
        userRating = rate
        // A missing or non-numeric value such as "4.5x" keeps the current average, while "4.5"
        // becomes 4.5.
        averageRating = properties["average_rating"]?.toDoubleOrNull() ?: averageRating
    }

    /**
     * Not stored by Room. The getter never returns null and falls back to "servings", so an unset
     * unit cannot be told apart from one set to that word.
     */
    @SerializedName("serving_size")
    @Ignore
    var mealPlanServingUnit: String? = null
        get() {
            return field ?: "servings"
        }

    /**
     * An unset quantity reads as 1.0, and copy() turns that fallback into a set value.
     */
    @SerializedName("serving_quantity")
    @Ignore
    var mealPlanServingQuantity: Double? = null
        get() {
            return field ?: 1.0
        }

    /** A list row's check mark: the recipe picked in a multi-choice list (not stored or sent). */
    @Ignore
    @Transient
    @JvmField
    var isCheck = false

    override val foodName: String
        get() = name.orEmpty()

    override val idStr: String
        get() = id.orEmpty()

    override val foodTypeStr: String
        get() = "Custom Recipe"

    override val foodBrand: String
        get() = ""

    /**
     * Always 0.0; the plan passed in is not read.
     */
    override fun currentBites(plan: MealPlan2): Double {
        return 0.0
    }

    override val nutritionalInfo: NutritionalInfo
        get() = getNutritionalInfoForServings(1.0)

    /**
     * A null ingredient list returns ZERO before any scaling. Food entries use the food's serving
     * size, or an empty string when it has none, together with its amount. Nested recipe entries
     * use their amount, or 1.0 when it is unset.
     */
    fun getNutritionalInfoForServings(multiplier: Double): NutritionalInfo {
        var info = NutritionalInfo.ZERO
        val ingredients = ingredients ?: return info
        ingredients.forEach { entry ->
            val tmpInfo = when (entry) {
                is RecipeIngredientType.Food -> {
                    entry.food.getNutritionalInfoForServings(
                        entry.food.amountServingSize.orEmpty(), entry.food.amount
                    )
                }
                is RecipeIngredientType.Recipe -> {
                    entry.recipe.getNutritionalInfoForServings(entry.recipe.amount ?: 1.0)
                }
                is RecipeIngredientType.Spoonacular -> {
                    entry.recipe.getNutritionalInfoForServings(entry.recipe.amount ?: 1.0)
                }
            }
            info = info.plus(tmpInfo)
        }
        // Sums all ingredients, scales, then splits across servings: totals of 800 with multiplier
        // 1.0 and 4 servings give 200. Zero servings counts as one serving.
        return (info.times(multiplier)).div(servings.takeIf { it != 0 } ?: 1)
    }

    /**
     * The first character, upper-cased in the default locale, is the key when it is an ASCII
     * letter. For example, "apple" gives "A", while "7 layer" or "éclair" gives "#", and a null or
     * empty name gives "". In a Turkish locale, "i" upper-cases to a dotted capital and sorts
     * under "#".
     */
    override val sortKey: String
        get() {
            val name = name ?: return ""
            if (name.isNotEmpty()) {
                val key = name.substring(0, 1).uppercase(Locale.getDefault())
                if (key.matches("^[a-zA-Z]*".toRegex())) {
                    return key
                }
                return "#"
            }
            return ""
        }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the fields are not carried through the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = Creator()
    }

    class Creator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            // Reads back the single marker int so the parcel position matches writeToParcel, then
            // returns a fresh default Recipe.
            parcel.readInt()
            return Recipe()
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }
}
