package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of one BrandTypeFilterBar call so that the same bar can be drawn again with
 * identical inputs when it recomposes.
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
    val selectedFilterBrandType: BrandTypeSelection,
    val onSelectFilterBrandType: (BrandTypeSelection) -> Unit,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is ignored and the stored flags are used instead. The low bit
        // of the first set is forced on, as Compose restart calls do.
        BrandTypeFilterBar(
            modifier = modifier,
            labelRes = labelRes,
            rowCount = rowCount,
            selectedCount = selectedCount,
            maxCount = maxCount,
            isEnabled = isEnabled,
            iconRes = iconRes,
            isSelected = isSelected,
            selectedFilterBrandType = selectedFilterBrandType,
            onSelectFilterBrandType = onSelectFilterBrandType,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = updateChangedFlags(changedFlags1),
            default = defaultFlags,
        )
    }
}
