package com.evdanor.itb.business.ui.search

import androidx.core.os.bundleOf
import android.os.Bundle
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.MealPlanData
import java.time.LocalDateTime

// Members of SearchFragmentFactory moved aside, out of the build (sources-out.txt): it opens
// SeeAllRestaurantsFragment, which is not in the build yet. It joins SearchFragmentFactory again when
// that screen builds.
fun SearchFragmentFactory.newSeeAllRestaurantsFragment(isModifyRecipe: Boolean): SeeAllRestaurantsFragment {
        val fragment = SeeAllRestaurantsFragment()
        val bundle = bundleOf("isModifyRecipe" to isModifyRecipe)
        fragment.arguments = bundle
        return fragment
    }
