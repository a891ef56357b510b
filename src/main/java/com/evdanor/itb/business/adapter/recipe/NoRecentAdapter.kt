/*
 * Supplies one static placeholder row, or none, to a virtual-layout list; binding does nothing
 * because the layout holds no per-item data.
 */
package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemNoRecentBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter

@StabilityInferred(parameters = 0)
class NoRecentAdapter(
    var enabled: Boolean = true
) : BaseVLayoutAdapter<RecipeSearchItemNoRecentBinding, Any>() {
    var showEmptyState: Boolean = false

    override fun getLayoutId(): Int = R.layout.item_recipe_search_no_recent
    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemNoRecentBinding>, position: Int) {}
    /**
     * A row is counted only when both enabled and showEmptyState are true; showEmptyState starts
     * false, so the placeholder stays hidden until it is set.
     */
    override fun getItemCount(): Int = if (enabled && showEmptyState) 1 else 0
}
