package com.evdanor.itb.business.ui.community

import cards.MealPlanCardListener
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.common.entities.MealPlan
import navigation.AppUtils

class UserProfileMealPlanListener(val fragment: UserProfileFragment) : MealPlanCardListener {
     override fun onSeeMoreClicked() {
         // A null userId or userName is passed as an empty string, so the category screen still
         // opens when either is null.
         AppUtils.startFragment(
             fragment,
             MealPlansCategoryFragment.newInstance(
                 MealPlanListType.Public(
                     fragment.userId ?: "",
                     fragment.userName ?: ""
                 )
             )
         )
     }

     /**
      * Opens the plan by its id alone; both flags are always false from the profile screen.
      */
     override fun onMealPlanClicked(mealPlan: MealPlan) {
         AppUtils.startFragment(
             fragment,
             MealPlanDetailsFragment.newInstance(MealPlanSource.MealPlanById(mealPlan.id, false, false))
         )
     }
 }
