package com.evdanor.itb.business.ui.search

/** A long press on a row of a brand's or a restaurant's foods. */
fun interface FoodLongClickListener {
    fun onLongClick(item: FdcChipViewState)
}
