/*
 * Renders one nutrient line from a MacroItem, with a capitalised title on the left. A weighted
 * spacer then pushes an optional percentage and the rounded value with its unit to the right. The
 * item's type picks every colour and style.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import app.callbacks2.roundToDecimals
import java.util.Locale

@Composable
fun NutrientRow(modifier: Modifier, item: MacroItem) {
    // A null value shows as "-". The unit is appended only when the value is non-null, so a
    // missing value shows a bare dash without a unit.
    var value = item.value?.let { "${it.roundToDecimals(1)}" } ?: run { "-" }
    item.unit?.let { nonNullUnit ->
        item.value?.let {
            value += " ${stringResource(nonNullUnit)}"
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Lowercasing with Locale.ROOT and then capitalising turns a title such as "PROTEIN" into
        // "Protein".
        Text(
            text = stringResource(item.title).lowercase(Locale.ROOT)
                .capitalize(ComposeLocale.current),
            color = item.type.getColor(),
            style = item.type.getBodyStyle()
        )
        Spacer(modifier = Modifier.weight(1f))
        item.percent?.let {
            val percent = "${it.toDouble().roundToDecimals(1)}% •"
            Text(
                text = percent,
                color = item.type.getBodyColor(),
                style = item.type.getTextStyle()
            )
        }
        Text(
            text = value, color = item.type.getColor(), style = item.type.getTitleStyle()
        )
    }
}
