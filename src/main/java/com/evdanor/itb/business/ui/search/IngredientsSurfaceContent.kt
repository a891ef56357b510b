/*
 * Places the ingredient search content on a Surface with the theme's background colour. The
 * nested-scroll interop connection lets this Compose content take part in nested scrolling with
 * the enclosing View hierarchy.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection as rememberNestedScrollConnection

@Composable
fun IngredientsSurfaceContent(fragment: SearchIngredientsFragment) {
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollConnection()),
        color = MaterialTheme.colors.background,
    ) {
        SearchIngredientsContent(fragment).invoke(currentComposer, 0)
    }
}
