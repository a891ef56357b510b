/*
 * Stores a recipe's ingredients as one JSON array and rebuilds the typed wrappers on read.
 * toJsonIngredients unwraps each RecipeIngredientType and lets Gson write the inner objects;
 * fromJsonIngredients reads each element's integer "source" field to choose Recipe,
 * SpoonacularRecipe or IngredientFood and wraps the result again. The two list helpers mirror
 * those in DbConverters.
 */
package com.evdanor.itb.common.db.convert

import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Room converters for recipe ingredient lists, stored as JSON text. */
object IngredientConverters {
    @JvmStatic
    fun parseJsonStringList(value: String?) =
        if (value.isNullOrEmpty()) emptyList()
        else Gson().fromJson<List<String>>(value, StringListConverter().type) as List<String>

    @JvmStatic
    fun serializeKotlinList(value: List<Any?>?) =
        if (value.isNullOrEmpty()) ""
        else Gson().toJson(value)

    @JvmStatic
    fun toJsonIngredients(recipeIngredientList: List<RecipeIngredientType>?): String {
        // The when has no else, so a new RecipeIngredientType subtype stops this compiling until
        // it gets a branch.
        val list = recipeIngredientList?.map {
            when (it) {
                is RecipeIngredientType.Food -> it.food
                is RecipeIngredientType.Recipe -> it.recipe
                is RecipeIngredientType.Spoonacular -> it.recipe
            }
        }
        // A null list gives "", while an empty list gives "[]".
        return list?.let { it -> Gson().toJson(it) } ?: ""
    }

    @JvmStatic
    fun fromJsonIngredients(value: String?): ArrayList<RecipeIngredientType> {
        // toJsonIngredients writes "" for no list, and a NULL column reads as null: both give an empty list.
        if (value.isNullOrEmpty()) return ArrayList()
        val jsonArray = JSONArray(value)
        val ingredientList = ArrayList<RecipeIngredientType>()
        for (i in 0 until jsonArray.length()) {
            // Each element is taken as JSON text and parsed twice: by JSONObject just for
            // "source", then by Gson into the chosen class.
            val json = jsonArray.getString(i)
            val o = JSONObject(json)
            var ingredient: RecipeIngredientType
            try {
                // source is an index into IngredientSource.entries, so 0 is the first entry; a
                // missing or non-integer field throws JSONException.
                val source = IngredientSource.entries[o.getInt("source")]
                ingredient = when (source) {
                    IngredientSource.CUSTOM_RECIPE -> {
                        val recipe = Gson().fromJson(json, Recipe::class.java) as Recipe
                        RecipeIngredientType.Recipe(recipe)
                    }
                    IngredientSource.SPOONACULAR_RECIPE -> {
                        val recipe = Gson().fromJson(json, SpoonacularRecipe::class.java) as SpoonacularRecipe
                        RecipeIngredientType.Spoonacular(recipe)
                    }
                    else -> {
                        val item = Gson().fromJson(json, IngredientFood::class.java) as IngredientFood
                        RecipeIngredientType.Food(item)
                    }
                }
            } catch (e: JSONException) {
                // An ingredient without a readable source is kept as a plain food rather than
                // dropped.
                e.printStackTrace()
                val item = Gson().fromJson(json, IngredientFood::class.java) as IngredientFood
                ingredient = RecipeIngredientType.Food(item)
            }
            ingredientList.add(ingredient)
        }
        return ingredientList
    }
}
