/*
 * Serves as one function object whose mode picks a job for the meal plan DAO. Modes 0 and 1 take a
 * loaded MealPlan, fill its four item lists from the DAO by the plan's id and return that same
 * plan. Modes 2, 3 and any other value hand an ArrayMap to one of the DAO's load methods and
 * return Unit. The argument must have the type its mode expects, or the cast throws
 * ClassCastException.
 */
package app.db.dao

import androidx.collection.ArrayMap
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.MealPlan
import org.joda.time.DateTime

@Suppress("UNCHECKED_CAST")
class MealPlanCallback(val dao: MealPlanDao_Impl, val mode: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return when (mode) {
            0 -> {
                val mealPlan = o as MealPlan
                // An epoch start date means no start date
                mealPlan.startDate = if (mealPlan.startDate == DateTime(0L)) null else mealPlan.startDate
                // All four queries key on mealPlan.id. customFoods come from the type-3 food query
                // and foods from the type-1 query, so swapping these calls would mix the two
                // lists.
                mealPlan.customFoods = dao.getFoodItemsType3(mealPlan.id)
                mealPlan.customRecipes = dao.getRecipeItems(mealPlan.id)
                mealPlan.recipes = dao.getSpoonacularItems(mealPlan.id)
                mealPlan.foods = dao.getFoodItemsType1(mealPlan.id)
                mealPlan
            }
            // Mode 1 does exactly the same work as mode 0.
            1 -> {
                val mealPlan = o as MealPlan
                // An epoch start date means no start date
                mealPlan.startDate = if (mealPlan.startDate == DateTime(0L)) null else mealPlan.startDate
                mealPlan.customFoods = dao.getFoodItemsType3(mealPlan.id)
                mealPlan.customRecipes = dao.getRecipeItems(mealPlan.id)
                mealPlan.recipes = dao.getSpoonacularItems(mealPlan.id)
                mealPlan.foods = dao.getFoodItemsType1(mealPlan.id)
                mealPlan
            }
            // The cast checks only that this is an ArrayMap, not its key and value types, hence
            // the suppressed warning on the class.
            2 -> {
                dao.loadSpoonacularRecipes(o as ArrayMap<String?, SpoonacularRecipe?>)
                Unit
            }
            3 -> {
                dao.loadRecipes(o as ArrayMap<String?, Recipe?>)
                Unit
            }
            else -> {
                // Any mode other than 0 to 3 lands here, so an unknown mode is treated as the food
                // case.
                dao.loadFoods(o as ArrayMap<String?, Food?>)
                Unit
            }
        }
    }
}
