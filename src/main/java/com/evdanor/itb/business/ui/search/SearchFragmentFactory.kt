/*
 * Builds search-related fragments with their arguments already stored in a Bundle. Each builder
 * creates a fresh fragment, fills a Bundle under fixed string keys, and sets it as the fragment's
 * arguments before returning it. The voice builder delegates to newSearchFragment. The brand-food
 * builder reuses the same keys for date, tracker type, source, meal-plan data and the add/remove
 * flags.
 */
package com.evdanor.itb.business.ui.search

import android.os.Bundle
import androidx.core.os.bundleOf
import searchmodel.SearchTab as SearchSection
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import java.time.LocalDateTime

open class SearchFragmentFactory {

    fun newVoiceSearchFragment(
        selectedDate: LocalDateTime,
        trackerType: DiaryEntryType,
        defaultSection: SearchSection
    ): SearchFragment {
        // Only the date, tracker type and section come from the caller. Source is fixed to "Voice
        // Tracking", and every other argument keeps newSearchFragment's defaults.
        return newSearchFragment( selectedDate, trackerType, "Voice Tracking", defaultSection = defaultSection, isVoiceSearch = false)
    }

    /**
     * This builder stores only the isModifyRecipe flag, under a key of the same name.
     */
    fun newSeeAllRestaurantsFragment(isModifyRecipe: Boolean): SeeAllRestaurantsFragment {
        val fragment = SeeAllRestaurantsFragment()
        val bundle = bundleOf("isModifyRecipe" to isModifyRecipe)
        fragment.arguments = bundle
        return fragment
    }


    /**
     * The date and tracker defaults are evaluated at each call, so omitting selectedDate gives the
     * current moment.
     */
    fun newSearchFragment(
        selectedDate: LocalDateTime = LocalDateTime.now(),
        trackerType: DiaryEntryType = DiaryEntryType.BREAKFAST,
        source: String ="",
        isMealPlanAddRemove: Boolean = false,
        mealPlanData: MealPlanData? = null,
        isOnboarding: Boolean = false,
        defaultSection: SearchSection = SearchSection.RESULTS,
        isVoiceSearch: Boolean = true,
        isRecipeAddRemove: Boolean = false
    ): SearchFragment {
        val fragment = SearchFragment()
        val arguments = Bundle()
        // LocalDateTime is Serializable, so it can be stored directly under "selected_date".
        arguments.putSerializable("selected_date", selectedDate)
        // The int from typeValue() is stored, not the enum itself.
        arguments.putInt("trackType", trackerType.typeValue())
        arguments.putString("source", source)
        arguments.putBoolean("is-mealplan_add_remove", isMealPlanAddRemove)
        arguments.putBoolean("is-onboarding", isOnboarding)
        // A null mealPlanData is stored as a null entry under this key.
        arguments.putParcelable("recipe-mealplan-data", mealPlanData)
        // Because this stores the ordinal, reordering SearchTab's constants changes which section
        // a given int refers to.
        arguments.putInt("section-default", defaultSection.ordinal) // save the int value
        arguments.putBoolean("key-voice-search", isVoiceSearch)
        arguments.putBoolean("is-recipe_add_remove", isRecipeAddRemove)
        fragment.arguments = arguments
        return fragment
    }
    fun newSeeAllBrandFoodFragment(brandFoodType: BrandFoodType,
                                   selectedDate: LocalDateTime = LocalDateTime.now(),
                                   trackerType: DiaryEntryType = DiaryEntryType.BREAKFAST,
                                   source: String ="",
                                   isMealPlanAddRemove: Boolean = false,
                                   mealPlanData: MealPlanData? = null,
                                   isRecipeAddRemove: Boolean = false
    ): SeeAllBrandFoodFragment {
        val fragment = SeeAllBrandFoodFragment()
        val arguments = Bundle()
        // BrandFoodType is stored as a Parcelable, so it must implement Parcelable.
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

    /**
     * The companion object extends the factory, so callers can invoke its builders on the class
     * name without creating an instance.
     */
    companion object : SearchFragmentFactory()
}
