/*
 * Supplies one section row whose body is a nested RecyclerView driven by a FeatureAdapter. Each
 * bind clears the section title and attaches a fresh FeatureAdapter and LinearLayoutManager to
 * rvData.
 */
package com.evdanor.itb.business.adapter.checklist

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ExploreProItemSectionBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter

@StabilityInferred(parameters = 0)
class SectionAdapter : BaseVLayoutAdapter<ExploreProItemSectionBinding?, Any?>() {
    override fun getLayoutId(): Int {
        return R.layout.item_explore_pro_section
    }

    override fun bindItem(holder: BaseBindingViewHolder<ExploreProItemSectionBinding?>, i: Int) {
        (holder.binding as ExploreProItemSectionBinding).tvSectionName.text = null
        // A new FeatureAdapter is created on every bind, so no nested adapter state carries over
        // between binds of this row.
        val featureAdapter = FeatureAdapter()
        featureAdapter.data = null
        (holder.binding as ExploreProItemSectionBinding).rvData.layoutManager = LinearLayoutManager(null)
        (holder.binding as ExploreProItemSectionBinding).rvData.adapter = featureAdapter
    }

    /**
     * The count is fixed at a single section row.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
