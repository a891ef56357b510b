package com.evdanor.itb.business.ui.home

import com.evdanor.itb.common.entities.RecipeFilter

/** Told the values a single-filter sheet applied to its filter. */
interface FilterChangedListener {
    fun onFilterChanged(filter: RecipeFilter?)
}
