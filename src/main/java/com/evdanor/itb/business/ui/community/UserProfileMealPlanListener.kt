/*
 * Turns meal plan card actions on a user's profile into navigation. See-all opens the public meal
 * plan category list for that profile's user, and a card click opens that plan's details by its
 * id.
 */
package com.evdanor.itb.business.ui.community

import mealplans.MealPlanCardListener
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.common.entities.MealPlan
import app.codeless.AppUtils

class UserProfileMealPlanListener(val fragment: UserProfileFragment) : MealPlanCardListener {
     override fun seeAll() {
         // A null userId or userName is replaced with an empty string, so navigation still happens
         // without a known user.
         with(AppUtils) { fragment.startFragment(
             MealPlansCategoryFragment.newInstance(
                 MealPlanListType.Public(
                     fragment.userId ?: "",
                     fragment.userName ?: ""
                 )
             )
         ) }
     }

     override fun onClick(mealPlan: MealPlan) {
         with(AppUtils) { fragment.startFragment(
             MealPlanDetailsFragment.newInstance(MealPlanSource.MealPlanById(mealPlan.id, false, false))
         ) }
     }
 }
