package com.evdanor.itb.business.ui.tracker

/** The old food form's end of a save: the food is stored, the form closes. */
class FoodSaveCallback(private val fragment: CreateFoodOldFragment) : () -> Unit {
    override fun invoke() = fragment.u0()
}
