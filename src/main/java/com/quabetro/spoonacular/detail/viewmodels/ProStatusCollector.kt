package com.quabetro.spoonacular.detail.viewmodels

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal suspend fun SpoonacularDetailProdViewModel.collectProStatus() {
    // A null user maps to false, so a signed-out user counts as non-pro.
    userProvider.userFlow
        .map { it != null && it.isPro }
        // Treat a failing user stream as a non-pro user
        .catch { emit(false) }
        .collect(isBusy)
}
