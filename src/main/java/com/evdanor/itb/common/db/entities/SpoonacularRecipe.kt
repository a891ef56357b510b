package com.evdanor.itb.common.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converters.EnumConverters
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.Reportable
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.NutritionalInfo
import com.google.gson.Gson

/**
 * A recipe from Spoonacular that the user saved, tracked or planned (table `SpoonacularRecipe`).
 * Lists are stored as JSON text; [freshPoints] is -1 until computed.
 */
@Entity(
    tableName = "SpoonacularRecipe",
    indices = [Index(value = ["userId"])],
    foreignKeys = [ForeignKey(entity = User::class, parentColumns = ["id"], childColumns = ["userId"])],
)
open class SpoonacularRecipe() : Parcelable, Reportable {
    @JvmField @PrimaryKey var id: String = ""
    @JvmField var itbId: String? = null
    @JvmField var userId: String? = null
    @JvmField var name: String? = null
    @JvmField var logo: String? = null
    @JvmField var image: String? = null
    @JvmField var servings: Int = 0
    @JvmField var pricePerServing: Double = 0.0
    @JvmField var prepTime: Int = 0
    @JvmField var cookTime: Int = 0
    @JvmField var totalTime: Int = 0
    @JvmField var averageRating: Double = 0.0
    @JvmField var userRating: Double = 0.0
    @JvmField @TypeConverters(DbConverters::class) var cuisines: List<String>? = null
    @JvmField @TypeConverters(DbConverters::class) var dishTypes: List<String>? = null
    @JvmField @TypeConverters(DbConverters::class) var diets: List<String>? = null
    @JvmField @TypeConverters(DbConverters::class) var allergies: List<String>? = null
    @JvmField @TypeConverters(DbConverters::class) var direction: List<String>? = null
    @JvmField var ingredients: List<IngredientFood>? = null
    @JvmField var calories: Double = 0.0
    @JvmField var protein: Double = 0.0
    @JvmField var totalFat: Double = 0.0
    @JvmField var carbs: Double = 0.0
    @JvmField var fiber: Double = 0.0
    @JvmField var sugar: Double = 0.0
    @JvmField var satFat: Double = 0.0
    @JvmField var cholesterol: Double = 0.0
    @JvmField var sodium: Double = 0.0
    @JvmField var classicPoints: Double = 0.0
    @JvmField var plusPoints: Double = 0.0
    @JvmField var smartPoints: Double = 0.0
    @JvmField var flexPoints: Double = 0.0
    @JvmField @ColumnInfo(defaultValue = "-1.0") var freshPoints: Double = -1.0
    @JvmField var isDeleted: Boolean = false
    @JvmField var isSynced: Boolean = false
    @JvmField var isFavorite: Boolean = false
    @JvmField var day: Int = 0
    @JvmField @TypeConverters(EnumConverters::class) var mealType: MealType? = null
    @JvmField @ColumnInfo(defaultValue = "5") @TypeConverters(EnumConverters::class)
    var source: IngredientSource = IngredientSource.SPOONACULAR_RECIPE
    @JvmField var amount: Double? = null
    // The serving a meal plan holds the recipe at (the hub detail's meal-plan modes), not stored with the recipe.
    @JvmField @Ignore var mealPlanServingUnit: String? = null
    @JvmField @Ignore var mealPlanServingQuantity: Double? = null

    /** A recipe known only by its Spoonacular id. */
    constructor(id: String) : this() {
        this.id = id
    }

    /** Field-by-field copy; the lists are shared with the original. */
    fun copy(): SpoonacularRecipe = GSON.fromJson(GSON.toJson(this), SpoonacularRecipe::class.java).also {
        it.ingredients = ingredients
    }

    /** The stored nutrition, which is for the whole recipe. */
    @JvmName("getWholeNutritionalInfo")
    fun getNutritionalInfo(): NutritionalInfo = NutritionalInfo(
        calories, protein, totalFat, carbs, fiber, sugar, satFat, cholesterol, sodium,
        if (totalFat != 0.0) totalFat - satFat else 0.0
    )

    /** The nutrition of [quantity] of the recipe's servings. */
    fun getNutritionalInfoForServings(quantity: Double): NutritionalInfo =
        getNutritionalInfo().div(servings) * quantity

    override val idStr: String
        get() = id

    override val foodName: String
        get() = name.orEmpty()

    override val foodBrand: String
        get() = ""

    override val foodTypeStr: String
        get() = "Spoonacular Recipe"

    override val nutritionalInfo: NutritionalInfo
        get() = getNutritionalInfoForServings(1.0)

    /** The points of one serving on [appMealPlan]. */
    override fun currentBites(appMealPlan: MealPlan2): Double = io.reactivex.exceptions.b_2.p(this, appMealPlan, 1.0)

    /** A results row's line under the name: one serving's net carbs on a net-carb plan, else its calories. */
    fun getDescription(user: User): String = getNutritionalInfoForServings(1.0).let {
        if (user.lossPlan.isNetCarbs) com.evdanor.itb.common.utils.NumberFormatUtils.format(it.getNetCarbs() ?: 0.0, " net carbs", 1)
        else com.evdanor.itb.common.utils.NumberFormatUtils.format(it.calories ?: 0.0, " cals", 0)
    }

    /** The recipe's own photo, else its Spoonacular image. */
    fun getLoadedImage(): String? = logo ?: image

    override fun equals(other: Any?): Boolean = other is SpoonacularRecipe && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "SpoonacularRecipe(id=$id, name=$name)"

    /** Parcelled as its JSON form. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        private val GSON = Gson()

        @JvmField
        val CREATOR: Parcelable.Creator<SpoonacularRecipe> = object : Parcelable.Creator<SpoonacularRecipe> {
            override fun createFromParcel(source: Parcel): SpoonacularRecipe =
                GSON.fromJson(source.readString(), SpoonacularRecipe::class.java)

            override fun newArray(size: Int): Array<SpoonacularRecipe?> = arrayOfNulls(size)
        }
    }
}
