package com.quabetro.spoonacular.detail.widgets

import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel

/**
 * Adapts a rating callback so each chosen value goes to viewModel.onRatingChanged.
 */
class RatingCallback(private val viewModel: SpoonacularDetailViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.onRatingChanged(p1)
    }
}
