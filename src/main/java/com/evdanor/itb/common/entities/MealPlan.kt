/*
 * Defines a meal plan that Room stores as one row, while its four lists of food and recipe items
 * (each with servings, a day index and a meal type) are kept in memory and turned into separate
 * item rows by toEntities. The plan can travel through a Parcel, where the constructor must read
 * fields in exactly the order writeToParcel writes them. Read methods group the items by day and
 * meal type for display. copyWith builds changed copies and points every item at the new id.
 * toEditBody turns the plan into a MealPlanRequest, encoding a local image file as Base64 PNG.
 */
package com.evdanor.itb.common.entities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import api2.EditMealItem
import api2.MealPlanRequest
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.convert.DbConverters as ListStringConverter
import java.io.ByteArrayOutputStream
import org.joda.time.DateTime
import app.callbacks2.urlPattern

/**
 * Room table for the plan row; the primary key is not generated, so the caller must supply id.
 */
@Entity
class MealPlan(
    @PrimaryKey(autoGenerate = false) val id: String,
    val userId: String = "",
    val parentId: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val plan: MealPlanType = MealPlanType.NONE,
    val isFlagged: Boolean = false,
    val isDeleted: Boolean = false,
    val created: DateTime = DateTime.now(),
    val updated: DateTime = DateTime.now(),
    var startDate: DateTime?,
    @TypeConverters(ListStringConverter::class) var tags: List<String>?,
    val days: Int = 0,
    val servings: Double? = 1.0,
    val discussionsCount: Int = 0,
    var usersCount: Int = 0
) : Parcelable {

    /**
     * Not written to the Parcel, so a plan rebuilt from a Parcel has an empty owner name and
     * avatar.
     */
    @Ignore
    var ownerUsername: String = ""

    @Ignore
    var ownerAvatar: String = ""

    @Ignore
    val bites: List<Double> = mutableListOf()

    /**
     * The four item lists are ignored by Room and kept only on this object; toEntities turns them
     * into item rows, and the Parcel carries them after the scalar fields.
     */
    @Ignore
    var recipes: List<SpoonacularWithServings> = listOf()

    @Ignore
    var foods: List<FoodWithServings> = listOf()

    @Ignore
    var customRecipes: List<RecipeWithServings> = listOf()

    @Ignore
    var customFoods: List<FoodWithServings> = listOf()

    /**
     * Reads the scalar fields in writeToParcel's order and then the four lists and the tags. tags
     * starts empty because the tag list is the last value in the Parcel and can only be filled
     * after the lists before it.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString().orEmpty(),
        userId = parcel.readString().orEmpty(),
        parentId = parcel.readString().orEmpty(),
        title = parcel.readString().orEmpty(),
        description = parcel.readString().orEmpty(),
        image = parcel.readString().orEmpty(),
        plan = MealPlanType.values()[parcel.readInt()],
        isFlagged = parcel.readByte().toInt() != 0,
        isDeleted = parcel.readByte().toInt() != 0,
        created = parcel.readLong().run(::DateTime),
        updated = parcel.readLong().run(::DateTime),
        startDate = parcel.readLong().run(::DateTime),
        tags = emptyList(),
        days = parcel.readInt(),
        servings = parcel.readDouble(),
        discussionsCount = parcel.readInt(),
        usersCount = parcel.readInt()
    ) {
        // Each list is read with the class loader of its item's class, in the order the lists were
        // written.
        recipes = mutableListOf<SpoonacularWithServings>().also { parcel.readList(it, SpoonacularRecipe::class.java.classLoader) }
        foods = mutableListOf<FoodWithServings>().also { parcel.readList(it, Food::class.java.classLoader) }
        customRecipes = mutableListOf<RecipeWithServings>().also { parcel.readList(it, Recipe::class.java.classLoader) }
        customFoods = mutableListOf<FoodWithServings>().also { parcel.readList(it, Food::class.java.classLoader) }
        tags = mutableListOf<String>().also { parcel.readStringList(it) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(parentId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        // Write enum as an index
        parcel.writeInt(plan.ordinal)
        parcel.writeByte(if (isFlagged) 1 else 0)
        parcel.writeByte(if (isDeleted) 1 else 0)
        parcel.writeLong(created.millis)
        parcel.writeLong(updated.millis)
        // Null has no Parcel form here, so 0 millis (the epoch) stands in for "no start date".
        parcel.writeLong(startDate?.millis ?: 0L)
        parcel.writeInt(days)
        // A null servings is written as 1.0, so it comes back as 1.0 rather than null.
        parcel.writeDouble(servings ?: 1.0)
        parcel.writeInt(discussionsCount)
        parcel.writeInt(usersCount)

        // These writes must stay in the same order as the reads in the Parcel constructor, or the
        // lists are read into the wrong fields.
        parcel.writeList(recipes)
        parcel.writeList(foods)
        parcel.writeList(customRecipes)
        parcel.writeList(customFoods)
        parcel.writeStringList(tags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MealPlan> = object : Parcelable.Creator<MealPlan> {
            override fun createFromParcel(parcel: Parcel): MealPlan {
                return MealPlan(parcel)
            }

            override fun newArray(size: Int): Array<MealPlan?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A placeholder plan with blank strings, epoch timestamps, no start date, no items and 1.0
         * servings.
         */
        @JvmStatic
        val empty: MealPlan = MealPlan(
            "",
            "",
            "",
            "",
            "",
            "",
            MealPlanType.NONE,
            false,
            false,
            DateTime(0),
            DateTime(0),
            null,
            emptyList(),
            servings = 1.0
        )

        /**
         * Fixed tag strings kept as a shared list on the companion.
         */
        val TAGS = listOf(
            "ketogenic",
            "vegetarian",
            "vegan",
            "pescetarian",
            "paleo",
            "whole30",
            "dairy_free",
            "gluten_free",
            "peanut_free",
            "shellfish_free",
            "soy_free"
        )
    }

    /**
     * Derived from plan on every read and nullable, so a plan type may have no matching LossPlan.
     */
    val lossPlan: LossPlan?
        get() = LossPlan.fromMealPlanType(plan)

    /**
     * Picks items for one day and meal type. Recipe items also need a non-empty mealItemId, and
     * the other three kinds need a non-empty mealName, so items missing these are left out of the
     * FullMeal.
     */
    private fun getFullMealForType(type: MealType, day: Int): FullMeal {
        val recipeMeals = recipes
            .filter { it.type == type && it.day == day && it.mealItemId.isNotEmpty() }

        val foodMeals = foods
            .filter { it.type == type && it.day == day && it.mealName.isNotEmpty() }

        val customFoodMeals = customFoods
            .filter { it.type == type && it.day == day && it.mealName.isNotEmpty() }

        val customRecipeMeals = customRecipes
            .filter { it.type == type && it.day == day && it.mealName.isNotEmpty() }

        return FullMeal(type, day, recipeMeals, foodMeals, customFoodMeals, customRecipeMeals)
    }

    fun getFullMealsForDay(day: Int): List<FullMeal> {
        // Yields one FullMeal per MealType except NONE, in enum order, even when a meal has no
        // items.
        return (MealType.values().toList() - MealType.NONE).map {
            return@map getFullMealForType(it, day)
        }
    }

    val mealsByDay: List<List<IMealListItem>>
        get() {
            val result = mutableListOf<List<IMealListItem>>()

            // Only day indexes 0 until days get a row, so items whose day is negative or at least
            // days are not shown. With days = 0 the result is empty.
            for (i in 0 until days) {
                val findFoods = foods.filter { it.day == i }.sortedBy { it.type.ordinal }
                val findRecipes = recipes.filter { it.day == i }.sortedBy { it.type.ordinal }
                val findCustomFoods = customFoods.filter { it.day == i }.sortedBy { it.type.ordinal }
                // Sorting by the enum itself uses its natural order, which is the ordinal, so this
                // matches the other three sorts.
                val findCustomRecipes = customRecipes.filter { it.day == i }.sortedBy { it.type }

                // Each group is sorted by meal type on its own and then joined in the order foods,
                // recipes, custom foods, custom recipes. The joined day list is therefore not
                // sorted by meal type across groups.
                result.add(findFoods + findRecipes + findCustomFoods + findCustomRecipes)
            }
            return result
        }

    // The parent id when one is set, otherwise the own id
    val parentOrId: String
        get() = id.takeIf { parentId.isBlank() } ?: parentId

    /** The item rows of all four lists, as MealPlanDao stores them. */
    fun toEntities(): List<MealPlanItem> =
        foods.map { it.mealPlanItem } + recipes.map { it.mealPlanItem } + customFoods.map { it.mealPlanItem } + customRecipes.map { it.mealPlanItem }

    /**
     * Only the item lists count; a plan with a title and days but no items is empty.
     */
    val isEmpty: Boolean
        get() = foods.isEmpty() && recipes.isEmpty() && customFoods.isEmpty() && customRecipes.isEmpty()

    fun isStartDateNullOrEmpty(): Boolean {
        return startDate == null || startDate == DateTime(0)
    }

    fun copyWith(
        id: String = this.id,
        userId: String = this.userId,
        parentId: String = this.parentId,
        title: String = this.title,
        description: String = this.description,
        image: String = this.image,
        plan: MealPlanType = this.plan,
        isFlagged: Boolean = this.isFlagged,
        isDeleted: Boolean = this.isDeleted,
        created: DateTime = this.created,
        updated: DateTime = this.updated,
        startDate: DateTime? = this.startDate,
        days: Int = this.days,
        discussionsCount: Int = this.discussionsCount,
        usersCount: Int = this.usersCount,
        ownerUsername: String = this.ownerUsername,
        ownerAvatar: String = this.ownerAvatar,
        foods: List<FoodWithServings> = this.foods,
        recipes: List<SpoonacularWithServings> = this.recipes,
        customRecipes: List<RecipeWithServings> = this.customRecipes,
        customFoods: List<FoodWithServings> = this.customFoods,
        servings: Double? = this.servings,
        tags: List<String>? = this.tags
    ): MealPlan {
        // bites is not passed on, so the copy starts with an empty bites list.
        return MealPlan(
            id = id,
            userId = userId,
            parentId = parentId,
            title = title,
            description = description,
            image = image,
            plan = plan,
            isFlagged = isFlagged,
            isDeleted = isDeleted,
            created = created,
            updated = updated,
            startDate = startDate,
            tags = tags,
            days = days,
            discussionsCount = discussionsCount,
            usersCount = usersCount,
            servings = servings,
        ).also {
            it.ownerAvatar = ownerAvatar
            it.ownerUsername = ownerUsername
            // Every item is copied with the new plan's id, so items stay linked when id changes.
            // For example, copyWith(id = "b") on plan "a" gives items whose mealPlanId is "b".
            it.foods = foods.map { fws -> fws.copyWith(mealPlanId = id) }
            it.recipes = recipes.map { fws -> fws.copyWith(mealPlanId = id) }
            it.customRecipes = customRecipes.map { fws -> fws.copyWith(mealPlanId = id) }
            it.customFoods = customFoods.map { fws -> fws.copyWith(mealPlanId = id) }
        }
    }

    /**
     * Two plans are equal when they give the same parentOrId: the same plan, a copy and the plan
     * it was made from, or two copies of one plan. Nothing else is compared.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MealPlan) {
            parentOrId == other.parentOrId
        } else {
            false
        }
    }

    /**
     * Uses the same key as equals, so equal plans hash alike; in sets or maps a copy and its
     * parent count as one entry.
     */
    override fun hashCode(): Int {
        return parentOrId.hashCode()
    }

    fun toEditBody(): MealPlanRequest {
        return MealPlanRequest(
            mealPlanId = id,
            title = title,
            description = description,
            imageBase64 = when {
                // A blank image sends an empty string, a local path sends encoded data, and an
                // image that matches urlPattern sends null.
                image.isBlank() -> ""
                !urlPattern.matches(image) -> {
                    // Downsample the local image by powers of two while it exceeds 1280px, then encode it as PNG
                    val options = BitmapFactory.Options()
                    // The first decode only fills outHeight and outWidth and returns no bitmap.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(image, options)
                    val (height, width) = options.outHeight to options.outWidth
                    var sampleSize = 1
                    if (height > 1280 || width > 1280) {
                        val halfHeight = height / 2
                        val halfWidth = width / 2
                        // Doubles sampleSize while both halved sides, divided by it, stay at least
                        // 1280. For example, 5000×3000 gives halves 2500×1500: 1 passes and
                        // becomes 2, then 1250 < 1280 stops it, so the image decodes at 2500×1500.
                        // An image with one side at or below 1280 keeps sampleSize 1.
                        while (halfHeight / sampleSize >= 1280 && halfWidth / sampleSize >= 1280) {
                            sampleSize *= 2
                        }
                    }
                    options.inSampleSize = sampleSize
                    options.inJustDecodeBounds = false
                    // If the file cannot be decoded this yields null, the same value as the URL
                    // case.
                    BitmapFactory.decodeFile(image, options)?.let { bitmap ->
                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        // NO_WRAP keeps the Base64 text on one line with no line breaks.
                        Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                    }
                }
                // The images matches then does nothing
                else -> null
            },
            mealPlan = plan,
            servings = servings,
            mealItems = foods.map {
                EditMealItem(
                    id = it.mealItemId,
                    day = it.day,
                    meal = it.type,
                    servingQuantity = it.mealPlanServingSizeQuantity,
                    servingUnit = it.mealPlanServingSizeUnits
                )
            },
            mealItems_spoonacular = recipes.map {
                // Recipe items are sent by the recipe's itbId, with an empty id when it is null,
                // and not by mealItemId like the other three lists.
                EditMealItem(
                    id = it.spoonacularRecipe.itbId.orEmpty(),
                    day = it.day,
                    meal = it.type,
                    servingQuantity = it.mealPlanServingSizeQuantity,
                    servingUnit = it.mealPlanServingSizeUnits
                )
            },
            mealItems_their = customFoods.map {
                // Custom foods go in their own request field, apart from foods, though they are
                // built the same way.
                EditMealItem(
                    id = it.mealItemId,
                    day = it.day,
                    meal = it.type,
                    servingQuantity = it.mealPlanServingSizeQuantity,
                    servingUnit = it.mealPlanServingSizeUnits
                )
            },
            mealItems_their_recipe = customRecipes.map {
                // Custom recipes are also sent by mealItemId, unlike the recipes list above.
                EditMealItem(
                    id = it.mealItemId,
                    day = it.day,
                    meal = it.type,
                    servingQuantity = it.mealPlanServingSizeQuantity,
                    servingUnit = it.mealPlanServingSizeUnits
                )
            },
            tags = tags
        )
    }
}
