package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.enums.LossPlan
import theme2.AppTypography2

/** A category's title over its foods in a brand's or a restaurant's list. */
@Composable
fun SearchHeader(headerTitle: String, modifier: Modifier = Modifier) {
    Text(text = headerTitle, modifier = modifier.fillMaxWidth(), style = AppTypography2.title4)
}

/** One food of the list: its name and its Bites for the plan, marked when picked; a tap picks it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchItem(
    index: Int,
    entry: FdcChipViewState,
    lossPlan: LossPlan,
    isLoadingPlan: Boolean,
    isRecipeBuilder: Boolean,
    selectedFoods: List<FdcChipViewState>,
    onFdcItemClick: (FdcChipViewState) -> Unit,
    onFdcItemLongClick: FoodLongClickListener,
) {
    val picked = entry in selectedFoods
    Row(
        Modifier.fillMaxWidth()
            .combinedClickable(onLongClick = { onFdcItemLongClick.onLongClick(entry) }) { onFdcItemClick(entry) }
            .padding(vertical = 12.dp)
    ) {
        Text(
            text = (if (picked) "✓ " else "") + entry.food.name.orEmpty(),
            modifier = Modifier.weight(1f),
            style = AppTypography2.label1
        )
        if (!isLoadingPlan) {
            Text(text = entry.food.currentBites(lossPlan).toString(), style = AppTypography2.label1)
        }
    }
}

/** The bar under the list: adding the picked foods to the log (outside the recipe builder), or viewing the log. */
@Composable
fun BottomOption(
    foodCount: Int,
    recipeBuilder: Boolean,
    onAddToLog: () -> Unit,
    onViewLog: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        TextButton(onClick = onViewLog) { Text(stringResource(R.string.text_view_log)) }
        if (foodCount > 0 && !recipeBuilder) {
            TextButton(onClick = onAddToLog) {
                Text(
                    stringResource(R.string.text_add_to_log, foodCount),
                    color = MaterialTheme.colors.primary
                )
            }
        }
    }
}
