/*
 * Reads and writes the three RecipeIngredientType variants, choosing the concrete class from the
 * numeric "source" field. On reading, the whole object goes to the context as a Recipe, a
 * SpoonacularRecipe or an IngredientFood, and the source is then stamped back onto the result. On
 * writing, only the wrapped value's own fields are emitted, so the output holds a source only if
 * that type serializes one.
 */
package app.adapters

import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class RecipeIngredientTypeAdapter : JsonDeserializer<RecipeIngredientType?>, JsonSerializer<RecipeIngredientType?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RecipeIngredientType? {
        // A missing element yields null rather than an empty variant.
        if (json == null) return null

        val obj = json.asJsonObject
        // The source is an ordinal: one past the last entry becomes null and falls to the food
        // branch. A non-numeric source throws, because nothing here catches it.
        val source = obj.get("source")?.asInt?.let {
            IngredientSource.entries.getOrNull(it)
        }

        return when (source) {
            IngredientSource.CUSTOM_RECIPE -> {
                // The source is set after context deserialization, so it always matches the branch
                // that was chosen.
                context?.deserialize<Recipe>(obj, Recipe::class.java)?.apply {
                    this.source = source
                }?.let { RecipeIngredientType.Recipe(it) }
            }

            IngredientSource.SPOONACULAR_RECIPE -> {
                context?.deserialize<SpoonacularRecipe>(obj, SpoonacularRecipe::class.java)?.apply {
                    this.source = source
                }?.let { RecipeIngredientType.Spoonacular(it) }
            }

            else -> {
                // A missing source, or one other than the two recipe kinds, is read as a food; a
                // missing or unknown source becomes CUSTOM.
                context?.deserialize<IngredientFood>(obj, IngredientFood::class.java)?.apply {
                    this.source = source ?: IngredientSource.CUSTOM
                }?.let { RecipeIngredientType.Food(it) }
            }
        }
    }

    override fun serialize(
        src: RecipeIngredientType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        // A null context, or a null result from it, gives JSON null through the elvis below.
        return when (src) {
            is RecipeIngredientType.Food -> {
                context?.serialize(src.food)
            }
            is RecipeIngredientType.Recipe -> {
                context?.serialize(src.recipe)
            }
            is RecipeIngredientType.Spoonacular -> {
                context?.serialize(src.recipe)
            }
        } ?: JsonNull.INSTANCE
    }
}
