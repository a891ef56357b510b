/*
 * Supplies one title row for the feature comparison, inflated without attaching it to the parent,
 * and hides its free label when showFreeLabel is false.
 */
package com.evdanor.itb.business.adapter.upgradepro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.business.databinding.ItemBecomeProFeatureTitleBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.adapter.ViewBindingViewHolder
import views.hide

class BecomeProTitleAdapter(val showFreeLabel: Boolean) :
    ViewBindingAdapter<ItemBecomeProFeatureTitleBinding, Any>() {

    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemBecomeProFeatureTitleBinding>, position: Int) {
        // When showFreeLabel is true, field is null and the safe call leaves the label as
        // inflated. Binding only ever hides it and never shows it again.
        val field = if (showFreeLabel)
            null
        else
            holder.binding.lblFeatureFree
        field?.hide()
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBecomeProFeatureTitleBinding {
        return ItemBecomeProFeatureTitleBinding.inflate(inflater, parent, false)
    }

    /**
     * Left empty; onBindViewHolder above is overridden without calling super.
     */
    override fun onBind(binding: ItemBecomeProFeatureTitleBinding, item: Any, position: Int) {
    }
}
