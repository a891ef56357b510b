/*
 * Reads a meal-plan JSON object into a MealPlan, and writes a MealPlan back as an object holding
 * only its id. deserialize pulls scalar fields with defaults and parses timestamps with the shared
 * Joda formatter. It decodes the four item lists under meals through the Gson context. It then
 * wraps each item with a MealPlanItem tying it to the plan id, its day, meal type and serving
 * amounts. Per-day bites from days_summary are appended in day order. Any exception raised inside
 * deserialize leaves as a JsonParseException.
 */
package app.adapters

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealPlanType
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings
import com.evdanor.itb.common.utils.DateUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type
import kotlin.math.max

/**
 * A custom Gson type adapter for MealPlan
 */
class MealPlanAdapter2 : JsonDeserializer<MealPlan?>, JsonSerializer<MealPlan> {
    override fun serialize(
        src: MealPlan,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // Only id is written, so reading this output back yields a plan with every other field at
        // its default.
        val json: JsonObject = JsonObject()
        json.addProperty("id", src.id)
        return json
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MealPlan? {
        try {
            // Null input yields a null plan instead of an exception.
            if (json == null || json.isJsonNull ) return null

            val mealPlanObject = json.asJsonObject


            val id: String?
            val userId: String?
            val parentId: String?
            val title: String?
            val desc: String?
            val image: String?
            val mealPlanType: MealPlanType?
            val isOfficial: Boolean
            val isDeleted: Boolean
            val recipes = ArrayList<SpoonacularRecipe>()
            val foods = ArrayList<Food>()
            val customRecipes = ArrayList<Recipe>()
            val customFoods = ArrayList<Food>()
            val created: DateTime?
            val updated: DateTime?
            var firstDay: DateTime?
            val days: Int
            val servings: Double?
            val numDiscuss: Int
            val numUsing: Int

            // Extract `id` first since we rely on it later
            if (!mealPlanObject.has("id")) {
                throw IllegalStateException("id cannot be null")
            }
            // getAsString throws if id is JSON null or an object, and the outer catch turns that
            // into a JsonParseException.
            id = mealPlanObject.get("id").getAsString()

            // Unlike parent_id, these reads have no JsonNull check. They fall back to an empty
            // string only when the key is absent.
            userId = mealPlanObject.get("user_id")?.asString ?: ""
            parentId = mealPlanObject.get("parent_id")?.takeIf { !it.isJsonNull }?.asString ?: ""
            title = mealPlanObject.get("title")?.asString ?: ""
            desc = mealPlanObject.get("description")?.asString ?: ""
            // imageUrl takes precedence. image is used only when imageUrl is absent or null, and
            // an empty string when both are.
            image = mealPlanObject.get("imageUrl").let { jsonElement ->
                when {
                    jsonElement != null && !jsonElement.isJsonNull -> jsonElement.asString
                    mealPlanObject.get("image")?.isJsonNull == false -> mealPlanObject.get("image").asString
                    else -> ""
                }
            }

            // Extract `plan` and map it to `MealPlanType`
            mealPlanType = mealPlanObject.get("plan")?.takeIf { !it.isJsonNull }?.let {
                MealPlanType.fromOrdinal(it.asInt)
            } ?: MealPlanType.NONE

            // Extract `official` flag
            isOfficial = mealPlanObject.get("official")?.let { it.asInt == 1 } ?: false

            // `flagged` is read but its value is not used
            mealPlanObject.get("flagged")?.asInt


            isDeleted = mealPlanObject.get("is_deleted")?.let { it.asInt == 1 } ?: false

            // Extract `created` and `updated` times using helper function
            created = parseTime(mealPlanObject.get("created"))
            // A missing timestamp becomes the current time through parseTime, so created and
            // updated are never null.
            updated =  parseTime(mealPlanObject.get("updated"))

            // Extract `start_date`
            firstDay = mealPlanObject.get("start_date")?.asString?.let {
                // firstDay stays null when start_date is absent. It is the only date passed to
                // MealPlan that may be null.
                DateUtils.parseDateTime(it, longTimeFormatter)
            }

            val meals = mealPlanObject.get("meals")?.asJsonObject
            // Deserialize the meal lists
            recipes.addAll(deserializeList(meals?.get("recipes"), context, object : TypeToken<List<SpoonacularRecipe>>() {}))
            customRecipes.addAll(deserializeList(meals?.get("custom_recipes"), context, object : TypeToken<List<Recipe>>() {}))
            foods.addAll(deserializeList(meals?.get("foods"), context, object : TypeToken<List<Food>>() {}))
            customFoods.addAll(deserializeList(meals?.get("custom_foods"), context, object : TypeToken<List<Food>>() {}))


            // Counts are clamped at zero, so a users_count of -3 becomes 0. The days value below
            // is not clamped.
            numUsing = max(mealPlanObject.get("users_count")?.asInt ?: 0, 0)
            numDiscuss = max(mealPlanObject.get("discussions_count")?.asInt ?: 0, 0)

            days = mealPlanObject.get("days")?.asInt ?: 0
            servings = mealPlanObject.get("servings")?.takeIf { !it.isJsonNull }?.asDouble
            // days_summary must be an array here, because asJsonArray throws otherwise.
            val bites = mealPlanObject.get("days_summary")?.let { parseBites(it.asJsonArray) } ?: emptyList()

            // Keep the tags that are present with a non-zero value
            val tagsElement = mealPlanObject.get("tags")
            val tagsJsonObject = if (tagsElement != null && !tagsElement.isJsonNull) tagsElement.asJsonObject else null
            // The result follows the order of MealPlan.TAGS. Keys not listed there are ignored. A
            // listed tag that is absent, null or 0 is dropped.
            val tags =
                    MealPlan.TAGS.filter { tag ->
                        tagsJsonObject?.get(tag)?.takeIf { !it.isJsonNull }?.let { it.asInt != 0 } ?: false
                    }

            // None of the !! assertions can fail: each value comes from an elvis default, a
            // getAsString result or parseTime.
            val mealPlan = MealPlan(
                id!!,
                userId,
                parentId!!,
                title,
                desc,
                image!!,
                mealPlanType,
                isOfficial,
                isDeleted,
                created!!,
                updated!!,
                firstDay,
                tags,
                days,
                servings,
                numDiscuss,
                numUsing,
            )


            // Each list passes its own constant as MealPlanItem's third argument: custom recipes
            // 0, foods 1, recipes 2, custom foods 3. A missing serving unit defaults to servings,
            // and a missing quantity to 1.0.
            mealPlan.foods = foods.map {
                val foodWithServings = FoodWithServings()
                foodWithServings.food = it
                val mealType = it.mealType ?: MealType.NONE
                val servingUnit = it.mealPlanServingUnit ?: "servings"
                val servingQuantity = it.mealPlanServingQuantity?.toDouble() ?: 1.0
                foodWithServings.mealPlanItem = MealPlanItem(
                    id,
                    it.id,
                    1,
                    it.day,
                    mealType,
                    servingUnit,
                    servingQuantity)
                foodWithServings
            }

            // Uses the same defaults as foods, but reads the recipe's fields and passes 2.
            mealPlan.recipes = recipes.map {
                val spoonacularWithServings = SpoonacularWithServings()
                spoonacularWithServings.spoonacularRecipe = it
                val mealType = it.mealType ?: MealType.NONE
                val servingUnit = it.mealPlanServingUnit ?: "servings"
                val servingQuantity = it.mealPlanServingQuantity?.toDouble() ?: 1.0
                spoonacularWithServings.mealPlanItem = MealPlanItem(
                    id,
                    it.id,
                    2,
                    it.day,
                    mealType,
                    servingUnit,
                    servingQuantity)
                spoonacularWithServings
            }

            // Same as foods except that the constant is 3.
            mealPlan.customFoods = customFoods.map {
                val foodWithServings = FoodWithServings()
                foodWithServings.food = it
                val mealType = it.mealType ?: MealType.NONE
                val servingUnit = it.mealPlanServingUnit ?: "servings"
                val servingQuantity = it.mealPlanServingQuantity?.toDouble() ?: 1.0
                foodWithServings.mealPlanItem = MealPlanItem(
                    id,
                    it.id,
                    3,
                    it.day,
                    mealType,
                    servingUnit,
                    servingQuantity)
                foodWithServings
            }

            mealPlan.customRecipes = customRecipes.map {
                val recipeWithServings = RecipeWithServings()
                recipeWithServings.recipe = it
                // Custom recipes take their meal type from MealType.fromInt on the int meal field,
                // not from a nullable mealType.
                val mealType = MealType.fromInt(it.meal)
                val servingUnit = it.mealPlanServingUnit ?: "servings"
                val servingQuantity = it.mealPlanServingQuantity?.toDouble() ?: 1.0
                recipeWithServings.mealPlanItem = MealPlanItem(
                    id,
                    it.id,
                    0,
                    it.day,
                    mealType,
                    servingUnit,
                    servingQuantity)
                recipeWithServings
            }

            (mealPlan.bites as MutableList<Double>).addAll(bites)

            return  mealPlan
        } catch (e: Exception) {
            // The original exception is kept as the cause, so Gson callers see a single exception
            // type.
            throw JsonParseException(e)
        }
    }

    /**
     * A missing element becomes DateTime.now(), and a present one is parsed with
     * longTimeFormatter.
     */
    private fun parseTime(jsonElement: JsonElement?): DateTime {
        return jsonElement?.asString?.let { dateStr ->
            DateUtils.parseDateTime(dateStr, longTimeFormatter)
        } ?: DateTime.now()
    }

    /**
     * Sorts by day before taking bites, so [{day:2,bites:5.0},{day:1,bites:3.5}] gives [3.5, 5.0].
     * An entry without day or bites throws, and deserialize wraps that exception.
     */
    private fun parseBites(jsonArray: JsonArray): List<Double> {
        return jsonArray
            .map { it.asJsonObject }
            .sortedBy { it.get("day").asInt }
            .map { it.get("bites").asDouble }
    }

    /**
     * Joda formatters are immutable, so every parse shares this one instance. It is initialised at
     * construction, before any deserialize call.
     */
    private val longTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Returns an empty list for a missing or JSON-null element. Any other element is handed to the
     * context with the token's full generic type.
     */
    private fun <T> deserializeList(
        jsonElement: JsonElement?,
        context: JsonDeserializationContext,
        typeToken: TypeToken<List<T>>
    ): List<T> {
        return jsonElement?.takeIf { !it.isJsonNull }?.let {
            context.deserialize<List<T>>(it, typeToken.type)!!
        } ?: emptyList()
    }

}
