/*
 * Pushes a loading show/hide flag into the view model's event channel.
 */
package com.quabetro.spoonacular.detail.viewmodels

internal suspend fun SpoonacularDetailProdViewModel.setLoadingVisibility(show: Boolean) {
    eventChannel.send(show)
}
