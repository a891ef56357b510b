package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.LocalQuabetroColors
import filters.SpoonacularBackgroundContent

@Composable
fun LazyItemScope.BackgroundItemContent(onClick: () -> Unit) {
    // The colour is read from LocalQuabetroColors in the current composition, so it follows the
    // theme in scope.
    SpoonacularBackgroundContent(
        modifier = Modifier.background(LocalQuabetroColors.current.componentBackground),
        onClick = onClick
    )
}
