/*
 * Maps tracker items: for any nonzero kind it recomputes an item's points from the food, recipe or
 * activity rows in the repository's DAOs and writes them into the same object.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.utils.NutritionHelper
import points.getPointsForPlan

/**
 * Kind 0 maps any value to the user's update stream; any other kind recalculates
 * the points of a tracker item and marks it as unsynced.
 */
class TrackerItemMapper2(
    private val repository: TrackerRepository,
    private val user: User,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        if (kind == 0) {
            // The input is ignored and an Observable comes back, so callers get an untyped result.
            return (repository.userRepository as UserRepository).updateUser(user).toObservable()
        }
        val item = input as TrackerItem
        if (item.trackerType == DiaryEntryType.ACTIVITY) {
            val activity = repository.activityDao.getActivityById(item.trackedId ?: "")
            item.points = NutritionHelper.calculateExerciseAllowance(
                user,
                item.weight,
                item.duration,
                activity.intensity
            )
        } else if (item.foodType != FoodType.RECIPE) {
            // The double-bang throws when no food matches the id; the plan's points go into carbs
            // and are copied to points.
            val food = repository.foodDao.getFoodById(item.trackedId ?: "")!!
            item.carbs = food.getPointsForPlan(
                user.lossPlan, food.isZero,
                item.servingSize, item.servingQuantity
            )
            item.points = item.carbs
        } else {
            val tmpRecipe = repository.recipeDao.getRecipe(item.trackedId ?: "", user.id)
            // A missing recipe leaves carbs and points as they were, but the item is still marked
            // unsynced.
            if (tmpRecipe != null) {
                val tracker =
                    TrackerItem.createTrackerItemForRecipe(item.trackerDate, user, tmpRecipe)
                // Points for one recipe serving times the quantity, e.g. 4 per serving and a
                // quantity of 2 give 8.
                item.carbs = tracker.carbs * item.servingQuantity
                // 根据 item.carbs 重新赋值 points
                item.points = item.carbs
            }
        }
        // 设置 item.isSynced 为 false
        item.isSynced = false
        return item
    }
}
