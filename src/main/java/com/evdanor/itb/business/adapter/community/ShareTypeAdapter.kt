/*
 * Binds each pair to a share-option row: first becomes the label text and second is used as the
 * icon's drawable resource id.
 */
package com.evdanor.itb.business.adapter.community

import androidx.core.util.Pair
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemShareTypeBinding
import com.evdanor.itb.common.adapter.BaseBindingAdapter
import com.evdanor.itb.common.adapter.BaseBindingViewHolder

class ShareTypeAdapter :
    BaseBindingAdapter<ItemShareTypeBinding, Pair<String, Int>>() {

    override fun getLayoutId(): Int = R.layout.item_share_type

    override fun bindItem(holder: BaseBindingViewHolder<ItemShareTypeBinding>, position: Int) {
        val item = items[position] as Pair<String, Int>
        holder.binding.apply {
            label.setText(item.first)
            icon.setImageResource(item.second)
        }
    }
}
