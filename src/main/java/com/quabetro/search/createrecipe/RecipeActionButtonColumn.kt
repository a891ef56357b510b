/*
 * Shows one bar whose navigation action dispatches a fixed code to the view model.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.service.DispatchFunction
import com.google.android.gms.internal.play_billing.k0_2
import theme2.ThemeDefaults

@Composable
fun RecipeActionButtonColumn(viewModel: CreateRecipeClickAction) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val buttonText = ""
        val buttonPadding = 0.dp
        val buttonColor = ThemeDefaults.lightPrimary
        // Because remember is keyed on viewModel, the DispatchFunction is rebuilt only when a
        // different view model arrives, and recompositions reuse the same instance; the 21 is
        // passed through unchanged.
        val onSave = remember(viewModel) { DispatchFunction(viewModel, 21) }

        // The navigation click calls onSave with no arguments.
        k0_2.a(
            title = buttonText,
            elevation = buttonPadding,
            backgroundColor = buttonColor,
            onNavigationIcon = { onSave() }
        )
    }
}
