package com.evdanor.itb.business.ui.recipe

/** Told the serving picked in RecipeServingFragment: the quantity, then the size. */
fun interface OnServingChangedListener {
    fun onServingChanged(servingQuantity: Double, servingSize: String?)
}
