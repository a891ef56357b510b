/*
 * Binds a list of ExploreProFeature entries, one row per entry, into the item_explore_pro_feature
 * layout through the base VLayout adapter, which supplies the data list and the binding holder.
 * Each row shows the entry's icon, name and description.
 */
package com.evdanor.itb.business.adapter.checklist

import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ExploreProItemFeatureBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.ExploreProFeature

@StabilityInferred(parameters = 0)
class FeatureAdapter : BaseVLayoutAdapter<ExploreProItemFeatureBinding, ExploreProFeature>() {
    override fun getLayoutId(): Int {
        return R.layout.item_explore_pro_feature
    }

    override fun bindItem(holder: BaseBindingViewHolder<ExploreProItemFeatureBinding>, i: Int) {
        val feature = data[i]
        // resId is passed to setImageResource, so it must be a drawable resource id.
        holder.binding.ivIcon.setImageResource(feature.resId)
        holder.binding.tvFeatureDesc.setText(feature.featureDesc)
        holder.binding.tvFeatureName.setText(feature.featureName)
    }
}
