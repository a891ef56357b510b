package combiners

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan

/** Pairs the meal detail sheet's plan with the user whose loss plan counts its points ([kind] 21 of the merged combiners). */
class MealListCombiner(val kind: Int) : (MealPlan, User) -> Pair<MealPlan, User> {
    override fun invoke(plan: MealPlan, user: User) = plan to user
}
