package listener

import com.evdanor.itb.common.entities.RecipeFilter

/** The recipe tab's filter row: its "filters" button, its reset button and one filter's button. */
interface OnMenuItemClickListener {
    fun onMoreFiltersClick(filterData: List<RecipeFilter>)
    fun onResetClick()
    fun onFilterClick(recipeFilter: RecipeFilter)
}
