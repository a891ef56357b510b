/*
 * Gathers a meal plan's fields into two parts that are sent in its place. The title, description,
 * image, type, price and tags are copied into a MealPlanInfo. The four item and group lists are
 * passed together to u_2. Only id is kept as a property in its own right; the other constructor
 * parameters are used only to build details and lists.
 */
package api2

import com.evdanor.itb.common.entities.MealPlanType
import com.google.firebase.messaging.u_2
import models.MealPlanInfo

class MealPlanRequest(
    val id: String?,
    title: String,
    description: String,
    image: String?,
    plan: MealPlanType,
    price: Double?,
    list: ArrayList<MealPlanItemRequest>?,
    baseList: ArrayList<MealPlanItemRequest>?,
    groups: ArrayList<MealPlanGroupRequest>?,
    recipeGroups: ArrayList<RecipeGroupRequest>?,
    tags: List<String>?
) {

    val details = MealPlanInfo().apply {
        this.title = title
        this.price = price
        this.description = description
        this.image = image
        this.planType = plan
        this.tags = tags
    }

    val lists = u_2(list, baseList, groups, recipeGroups)

}
