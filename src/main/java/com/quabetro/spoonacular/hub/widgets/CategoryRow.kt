package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.community.CallbackForwarder

@Composable
fun CategoryRow(
    modifier: Modifier,
    onCategoryTapped: (HubWidgetItem) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = remember(onCategoryTapped) { CallbackForwarder(onCategoryTapped, 2) },
    )
}
