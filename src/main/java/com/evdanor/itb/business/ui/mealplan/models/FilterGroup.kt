/*
 * A named, parcelable group of filters, built directly or from a RecipeFilter whose data entries
 * each become one unselected filter.
 */
package com.evdanor.itb.business.ui.mealplan.models

import android.os.Parcelable
import com.evdanor.itb.common.entities.RecipeFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroup(
    val name: String,
    val filters: List<Filter>
) : Parcelable {

    /**
     * A null type gives the name "Filter", a null data list gives no filters, and each filter's
     * tag comes from getTag at that entry's index.
     */
    constructor(recipeFilter: RecipeFilter) : this(
        name = recipeFilter.type ?: "Filter",
        filters = recipeFilter.data
            ?.mapIndexed { index, data ->
                Filter(name = data, isSelected = false, tag = recipeFilter.getTag(index))
            }
            .orEmpty()
    )
}
