/*
 * Switches to the main dispatcher before running SeeAllBrandFoodCollectAction, so its uiState
 * emissions are handled on the main thread.
 */
package com.evdanor.itb.business.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeeAllBrandFoodCollectCoroutine(private val fragment: SeeAllBrandFoodFragment) {
    suspend fun invoke() {
        val fragment = this.fragment
        withContext(Dispatchers.Main) {
            SeeAllBrandFoodCollectAction(fragment).invoke()
        }
    }
}
