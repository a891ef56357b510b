/*
 * Holds every argument for a brand-type filter bar and, when invoked as a composable, passes them
 * to BrandTypeFilterBar in the same order.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The selection and click callbacks reach the bar unchanged, so whoever builds this holder decides
 * what selecting a brand type or tapping the bar does.
 */
class BrandTypeFilterContent(
    val modifier: Modifier,
    val labelRes: Int,
    val rowCount: Int,
    val selectedCount: Int,
    val maxCount: Int,
    val isEnabled: Boolean,
    val iconRes: Int,
    val isSelected: Boolean,
    val selectedFilterBrandType: FilterBrandType,
    val onSelectFilterBrandType: (FilterBrandType) -> Unit,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // The stored flags were the compiled restart call's; a composable call takes none.
        BrandTypeFilterBar(
            modifier,
            labelRes,
            rowCount,
            selectedCount,
            maxCount,
            isEnabled,
            iconRes,
            isSelected,
            selectedFilterBrandType,
            onSelectFilterBrandType,
            onClick,
        )
    }
}
