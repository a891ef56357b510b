/*
 * Suspends until the modal bottom sheet has finished hiding, via Material's hide().
 */
package com.quabetro.spoonacular.search

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.hideSheet() {
    hide()
}
