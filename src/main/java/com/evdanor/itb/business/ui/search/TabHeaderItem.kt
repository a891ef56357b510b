package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.buttons.ShowEditToggle
import theme2.AppTypography2
import theme2.ThemeDefaults

class TabHeaderItem(
    private val title: String, // Section title
    private val tabs: Map<String, *>, // Tabs map
    private val checkedState: State<Boolean?>, // Toggle state
    private val fragment: SeeAllBrandFoodFragment // Fragment instance
) {

    // The actual composable function that creates the UI for the header
    @Composable
    operator fun LazyItemScope.invoke() {
        // tabs must not be empty, because keys.last() throws on an empty map. "Last" follows the
        // map's iteration order.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Display the tab title
            Text(
                text = title,
                style = AppTypography2.subtitle2.copy(
                    color = if (MaterialTheme.colors.isLight) ThemeDefaults.darkPrimary
                    else ThemeDefaults.hintGray
                )
            )

            // If the title matches the last tab, show the EditToggleButton
            if (title == tabs.keys.last()) {
                // A null checkedState value shows the toggle unselected. Action id 2 makes
                // SeeAllBrandFoodFragmentAction flip the fragment's editMode.
                ShowEditToggle(
                    selected = checkedState.value == true,
                    onEditModeToggled = SeeAllBrandFoodFragmentAction(fragment, 2)
                )
            }
        }
        // The 15dp spacer follows every header, whether or not it shows the toggle.
        Spacer(modifier = Modifier.height(15.dp))
    }
}
