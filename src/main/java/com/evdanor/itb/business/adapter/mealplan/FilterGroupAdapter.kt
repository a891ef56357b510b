/*
 * Renders each filter group as a selectable label whose text summarises its selection. With
 * nothing chosen it shows the group name. With one selected item shorter than 22 characters it
 * shows "name: item", and otherwise it shows "name (count)". A tap reports the row position and
 * group through onFilterSelected.
 */
package com.evdanor.itb.business.adapter.mealplan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemMealplanPropertyBinding
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.adapter.ViewBindingAdapter

import dimens.dp

@StabilityInferred(parameters = 0)
class FilterGroupAdapter : ViewBindingAdapter<ItemMealplanPropertyBinding, FilterGroup>() {

    /**
     * Receives the bound position and the group. While it is null, taps do nothing.
     */
    var onFilterSelected: ((Int, FilterGroup) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemMealplanPropertyBinding {
        return ItemMealplanPropertyBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemMealplanPropertyBinding, data: FilterGroup, position: Int) {
        binding as ItemMealplanPropertyBinding
        data as FilterGroup

        val filterName = data.name
        val filterType = binding.labelText

        val hasItemsChecked = data.filters.any { it.isSelected }
        // The label's selected state is on whenever any filter in the group is chosen, which
        // drives its selector styling.
        filterType.isSelected = hasItemsChecked

        val selectedItem = data.filters.firstOrNull { it.isSelected }?.name
        val selectedCount = data.filters.filter { it.isSelected }.size
        // For a group named "Diet", one selection "Vegan" gives "Diet: Vegan". Two selections give
        // "Diet (2)". One selection of 25 characters gives "Diet (1)".
        val isSingleAndShort = selectedCount == 1 && selectedItem != null && selectedItem.length < 22

        if (hasItemsChecked && isSingleAndShort) {
            filterType.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.selector_menu_indicator, 0
            )
            // When the group name is empty, only the selected item's name is shown.
            filterType.text = if (filterName.isNotEmpty()) {
                "$filterName: $selectedItem"
            } else {
                selectedItem
            }
        } else {
            // This branch also sets a 6 dp gap between the text and the indicator drawable.
            filterType.run {
                compoundDrawablePadding = dp(6, context)
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.selector_menu_indicator, 0
                )
                text = if (hasItemsChecked) {
                    "$filterName ($selectedCount)"
                } else {
                    filterName
                }
            }
        }
        // Rebound on every bind, so the position and group reported are the ones this view was
        // last bound to.
        filterType.setOnClickListener {
            onFilterSelected?.invoke(position, data)
        }
    }
}
