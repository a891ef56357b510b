/*
 * Shows a single static non-pro header row from the item_explore_pro_non_pro layout. bindItem sets
 * nothing, so the row shows only what the layout itself defines.
 */
package com.evdanor.itb.business.adapter.checklist

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ExploreProItemHeaderNonProBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter

@StabilityInferred(parameters = 0)
class NonProHeaderAdapter : BaseVLayoutAdapter<ExploreProItemHeaderNonProBinding?, Any?>() {
    private val visible = true

    override fun getLayoutId(): Int {
        return R.layout.item_explore_pro_non_pro
    }

    override fun bindItem(holder: BaseBindingViewHolder<ExploreProItemHeaderNonProBinding?>, i: Int) {
    }

    /**
     * The count depends only on visible, which is fixed at true, so this reports one row.
     */
    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }
}
