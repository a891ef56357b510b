/*
 * Suspends collecting viewModel.selectedFoods into a NonEmptyListMapper built from the view
 * model's isPaging.
 */
package com.evdanor.itb.business.viewmodel

internal class BrandFoodCollectCoroutine(private val viewModel: SeeAllBrandFoodViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedFoods.collect(NonEmptyListMapper(viewModel.isPaging))
    }
}
