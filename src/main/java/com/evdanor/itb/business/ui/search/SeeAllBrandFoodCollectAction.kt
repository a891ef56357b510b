/*
 * Hands every uiState emission from the fragment's view model to PostDetailRefresher.
 */
package com.evdanor.itb.business.ui.search

class SeeAllBrandFoodCollectAction(private val fragment: SeeAllBrandFoodFragment) {
    suspend fun invoke() {
        this.fragment.viewModel.uiState.collect(PostDetailRefresher(this.fragment))
    }
}
