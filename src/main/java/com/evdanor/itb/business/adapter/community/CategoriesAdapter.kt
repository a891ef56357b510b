/*
 * Lists category strings, each row showing a hashtag icon and the text; the row at
 * selectedPosition gets the filled icon and every other row the empty one.
 */
package com.evdanor.itb.business.adapter.community

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemCategoriesBinding
import com.evdanor.itb.common.adapter.BaseBindingAdapter
import com.evdanor.itb.common.adapter.BaseBindingViewHolder

class CategoriesAdapter : BaseBindingAdapter<ItemCategoriesBinding, String>() {
    /**
     * -1 matches no position, so by default every row shows the empty icon.
     */
    var selectedPosition = -1
    override fun getLayoutId() = R.layout.item_category

    override fun bindItem(holder: BaseBindingViewHolder<ItemCategoriesBinding>, position: Int) {
        holder.binding.icon.setImageResource(
            if (selectedPosition == position) R.drawable.ic_hashtag_filled else R.drawable.ic_hashtag_empty)
        holder.binding.content.text = items[position] as String
    }
}
