/*
 * Adds exactly one ratings row from the item_explore_pro_ratings layout. bindItem attaches no
 * data, so the row shows the layout as defined.
 */
package com.evdanor.itb.business.adapter.checklist

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ExploreProItemRatingsBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter

@StabilityInferred(parameters = 0)
class RatingsAdapter : BaseVLayoutAdapter<ExploreProItemRatingsBinding?, Any?>() {
    override fun getLayoutId(): Int {
        return R.layout.item_explore_pro_ratings
    }

    override fun bindItem(holder: BaseBindingViewHolder<ExploreProItemRatingsBinding?>, i: Int) {
    }

    /**
     * The count is fixed at one and does not depend on any data list set on the base adapter.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
