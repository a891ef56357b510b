package api2

import com.evdanor.itb.common.entities.MealPlanType

/**
 * The body that createMealPlan and updateMealPlan send, as MealPlan.toEditBody builds it. The
 * items of each kind go in their own list; imageBase64 is "" for no image and null to keep the
 * one the server has. (api2/MealPlanRequest.kt holds another version's request of this name,
 * with prices and groups, whose parts the tree lacks; it stays out of the build.)
 */
class MealPlanRequest(
    val mealPlanId: String,
    val title: String,
    val description: String,
    val imageBase64: String?,
    val mealPlan: MealPlanType,
    val servings: Double?,
    val mealItems: List<EditMealItem>,
    val mealItems_spoonacular: List<EditMealItem>,
    val mealItems_their: List<EditMealItem>,
    val mealItems_their_recipe: List<EditMealItem>,
    val tags: List<String>?,
)
