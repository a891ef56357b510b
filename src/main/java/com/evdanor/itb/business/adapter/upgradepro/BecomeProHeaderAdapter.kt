/*
 * Supplies the single header row of the upgrade screen: getItemCount is fixed at 1, and
 * createViewBinding inflates the header layout without attaching it to the parent.
 */
package com.evdanor.itb.business.adapter.upgradepro

import android.view.LayoutInflater
import android.view.ViewGroup
import billing.acknowledge.SubscriptionVariant
import com.evdanor.itb.business.databinding.ItemBecomeProHeaderBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.adapter.ViewBindingViewHolder

class BecomeProHeaderAdapter  :
    ViewBindingAdapter<ItemBecomeProHeaderBinding, Any>() {

    init {
        val priceVariant: SubscriptionVariant = SubscriptionVariant.SIDE_BY_SIDE
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBecomeProHeaderBinding {
        return ItemBecomeProHeaderBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemBecomeProHeaderBinding, item: Any, position: Int) {

    }

    /**
     * Empty and with no super call, so nothing is bound into the header here and the base class's
     * binding on this path is skipped.
     */
    override fun onBindViewHolder(holder: ViewBindingViewHolder<ItemBecomeProHeaderBinding>, position: Int) {

    }
}
