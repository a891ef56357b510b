package com.evdanor.itb.business.ui.search

import androidx.core.os.bundleOf
import android.os.Bundle
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import java.time.LocalDateTime

// Members of SearchFragmentFactory moved aside, out of the build (sources-out.txt): they open
// SeeAllRestaurantsFragment and SeeAllBrandFoodFragment, which are not in the build yet. They join
// SearchFragmentFactory again when those screens build.
fun SearchFragmentFactory.newSeeAllRestaurantsFragment(isModifyRecipe: Boolean): SeeAllRestaurantsFragment {
        val fragment = SeeAllRestaurantsFragment()
        val bundle = bundleOf("isModifyRecipe" to isModifyRecipe)
        fragment.arguments = bundle
        return fragment
    }


fun SearchFragmentFactory.newSeeAllBrandFoodFragment(brandFoodType: BrandFoodType,
                                   selectedDate: LocalDateTime = LocalDateTime.now(),
                                   trackerType: DiaryEntryType = DiaryEntryType.BREAKFAST,
                                   source: String ="",
                                   isMealPlanAddRemove: Boolean = false,
                                   mealPlanData: MealPlanData? = null,
                                   isRecipeAddRemove: Boolean = false
    ): SeeAllBrandFoodFragment {
        val fragment = SeeAllBrandFoodFragment()
        val arguments = Bundle()
        // Unlike newSearchFragment, no onboarding, default-section or voice keys are written. The
        // shared keys use the same names in both.
        arguments.putParcelable("extra-brand-type", brandFoodType)
        arguments.putSerializable("selected_date", selectedDate)
        arguments.putInt("trackType", trackerType.typeValue())
        arguments.putString("source", source)
        arguments.putBoolean("is-mealplan_add_remove", isMealPlanAddRemove)
        arguments.putParcelable("recipe-mealplan-data", mealPlanData)
        arguments.putBoolean("is-recipe_add_remove", isRecipeAddRemove)
        fragment.arguments = arguments
        return fragment
    }

