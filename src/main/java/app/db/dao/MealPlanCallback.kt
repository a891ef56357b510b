package app.db.dao

import androidx.collection.ArrayMap
import com.evdanor.itb.common.entities.MealPlan
import org.joda.time.DateTime

/**
 * Mode selects the job. Modes 0 and 1 complete a loaded MealPlan and return it. Modes 2 and 3, and
 * any other mode, fill relationships into the given map and return Unit.
 */
class MealPlanCallback(val dao: MealPlanDaoImpl, val mode: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return when (mode) {
            0 -> {
                // The input must be a MealPlan, or the cast throws ClassCastException.
                val mealPlan = o as MealPlan
                // An epoch start date means no start date
                mealPlan.startDate = if (mealPlan.startDate == DateTime(0L)) null else mealPlan.startDate
                // Each list is a separate DAO load keyed by the plan's id.
                mealPlan.customFoods = dao.loadCustomFoods(mealPlan.id)
                mealPlan.customRecipes = dao.loadCustomRecipes(mealPlan.id)
                mealPlan.recipes = dao.loadRecipes(mealPlan.id)
                mealPlan.foods = dao.loadFoods(mealPlan.id)
                mealPlan
            }
            1 -> {
                val mealPlan = o as MealPlan
                // An epoch start date means no start date
                mealPlan.startDate = if (mealPlan.startDate == DateTime(0L)) null else mealPlan.startDate
                mealPlan.customFoods = dao.loadCustomFoods(mealPlan.id)
                mealPlan.customRecipes = dao.loadCustomRecipes(mealPlan.id)
                mealPlan.recipes = dao.loadRecipes(mealPlan.id)
                mealPlan.foods = dao.loadFoods(mealPlan.id)
                mealPlan
            }
            2 -> {
                dao.fetchRecipeRelationship(o as ArrayMap<*, *>)
                Unit
            }
            3 -> {
                dao.fetchCustomRecipeRelationship(o as ArrayMap<*, *>)
                Unit
            }
            else -> {
                dao.fetchFoodRelationship(o as ArrayMap<*, *>)
                Unit
            }
        }
    }
}
