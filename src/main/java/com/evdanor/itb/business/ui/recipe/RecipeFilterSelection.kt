package com.evdanor.itb.business.ui.recipe

/** Whether a filter type's value is picked on the recipe filter screen. */
interface RecipeFilterSelection {
    fun isSelected(category: String?, value: String?): Boolean
}
