/*
 * Adds one blank spacer row to a virtual-layout list when enabled and none otherwise; nothing is
 * bound because the layout is static.
 */
package com.evdanor.itb.business.adapter.recipe

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemSpaceBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter

@StabilityInferred(parameters = 0)
class SpaceAdapter(
    var enabled: Boolean = false
) : BaseVLayoutAdapter<RecipeSearchItemSpaceBinding, String>() {
    override fun getLayoutId(): Int = R.layout.item_recipe_search_space
    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemSpaceBinding>, position: Int) {}
    /**
     * Enabled is off by default, so the spacer takes no room until it is switched on.
     */
    override fun getItemCount(): Int = if (enabled) 1 else 0
}
