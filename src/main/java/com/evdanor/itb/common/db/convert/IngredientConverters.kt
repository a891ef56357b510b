package com.evdanor.itb.common.db.convert

import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.google.android.gms.internal.play_billing.k0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseJsonStringList(value: String?) =
    if (value.isNullOrEmpty()) emptyList()
    else k0_2.m().f(value, JsonListTypeToken().type) as List<String>

fun serializeKotlinList(value: List<Any?>?) =
    if (value.isNullOrEmpty()) ""
    else k0_2.m().j(value)

fun toJsonIngredients(recipeIngredientList: List<RecipeIngredientType>?): String {
    val list = recipeIngredientList?.map {
        when (it) {
            is RecipeIngredientType.Food -> it.food
            is RecipeIngredientType.Recipe -> it.recipe
            is RecipeIngredientType.Spoonacular -> it.recipe
        }
    }
    // Null gives "", but an empty list is still passed on. Items are written unwrapped, and only
    // their "source" field tells them apart when read.
    return list?.let { it -> k0_2.m().j(it) } ?: ""
}

fun fromJsonIngredients(value: String): ArrayList<RecipeIngredientType> {
    // Text that is not a JSON array throws JSONException to the caller, because the try covers
    // only the decoding of each element.
    val jsonArray = JSONArray(value)
    val ingredientList = ArrayList<RecipeIngredientType>()
    for (i in 0 until jsonArray.length()) {
        val json = jsonArray.getString(i)
        val o = JSONObject(json)
        val ingredient: RecipeIngredientType
        try {
            // source is an index into IngredientSource.entries, so reordering that enum changes
            // how stored rows decode. An index that is out of range throws and is not caught here.
            val source = IngredientSource.entries[o.getInt("source")]
            ingredient = when (source) {
                IngredientSource.CUSTOM_RECIPE -> {
                    val recipe = k0_2.m().e(Recipe::class.java, json) as Recipe
                    RecipeIngredientType.Recipe(recipe)
                }
                IngredientSource.SPOONACULAR_RECIPE -> {
                    val recipe = k0_2.m().e(SpoonacularRecipe::class.java, json) as SpoonacularRecipe
                    RecipeIngredientType.Spoonacular(recipe)
                }
                else -> {
                    val item = k0_2.m().e(IngredientFood::class.java, json) as IngredientFood
                    RecipeIngredientType.Food(item)
                }
            }
        } catch (e: JSONException) {
            // A missing or non-integer "source" lands here, and the element is read as a plain
            // food.
            e.printStackTrace()
            val item = k0_2.m().e(IngredientFood::class.java, json) as IngredientFood
            ingredient = RecipeIngredientType.Food(item)
        }
        ingredientList.add(ingredient)
    }
    return ingredientList
}
