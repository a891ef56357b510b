package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import sheet.BottomSheetLayout

/**
 * @param filterGroupTitle Title of filter group
 * @param filterItems List of filter items of type pair, where first val is section title and second value is boolean indicating whether item is checked
 * @param onClearClicked callback ran when clear button clicked
 * @param onApplyClicked callback ran when apply button clicked [filterGroup] contains filter item groups with updated checked values.
 */
@Composable
fun FilterGroup(
    filterGroupTitle: String,
    filterItems: List<Pair<String, Boolean>>,
    onClearClicked: () -> Unit,
    onApplyClicked: (filterGroup: List<Pair<String, Boolean>>) -> Unit,
) {
    // Local copy of the checked flags. remember has no key, so a new filterItems does not reset it
    // while this stays composed.
    var state by remember { mutableStateOf(filterItems) }
    BottomSheetLayout(
        modifier = Modifier,
        cancelLabel = stringResource(id = R.string.clear),
        confirmLabel = stringResource(id = R.string.apply),
        onCancel = onClearClicked,
        onConfirm = remember(onApplyClicked) { { onApplyClicked(state) } }
    ) {
        filterGroupSection(
            Modifier.padding(top = 10.dp),
            filterGroupTitle,
            filterItems,
            remember {
                { index: Int ->
                    state = state.toMutableList().apply {
                        set(index, state[index].first to !state[index].second)
                    }
                }
            }
        )
    }
}
