package com.evdanor.itb.business.bean

/**
 * A recipe list's request: the searched name and the hub section type, paged from 1.
 */
class FilterRecipeBean : FilterBean() {
    var name: String? = null
    var type: String? = null
}
