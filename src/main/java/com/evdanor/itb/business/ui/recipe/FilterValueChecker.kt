package com.evdanor.itb.business.ui.recipe

/** Whether a filter value is picked in the single-filter sheet. */
interface FilterValueChecker {
    fun containsValue(value: String?): Boolean
}
