package app.comment.media

import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.MealPlan
import org.koin.core.context.GlobalContext

/**
 * The repositories PostWorker reads a shared recipe or meal plan through, and the last ones a
 * post carried (CommunityActionHandler's SHARE_DATA step keeps them here too).
 */
object DependencyHolder {
    val recipeRepository: Any get() = GlobalContext.get().get<RecipeRepository>()
    val mealPlanRepository: Any get() = GlobalContext.get().get<MealPlanRepository>()
    var recipe: Recipe? = null
    var spoonacularRecipe: SpoonacularRecipe? = null
    var mealPlan: MealPlan? = null
}
