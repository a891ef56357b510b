/*
 * Defines a LazyColumn item lambda that emits only a 320 dp tall Spacer, which adds fixed blank
 * room wherever it is placed in a list.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val CreateFoodSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(320.dp))
}
