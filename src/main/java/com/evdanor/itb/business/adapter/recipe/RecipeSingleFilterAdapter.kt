package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.recipe.OnCheckItemListener
import com.evdanor.itb.business.ui.recipe.RecipeSingleFilterFragment
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder

@StabilityInferred(parameters = 0)
class RecipeSingleFilterAdapter(
    context: Context?,
    val checkItemListener: OnCheckItemListener) : BaseRecyclerAdapter<String>(context, ArrayList()) {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_recipe_filter
    }

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: Any?) {
        // For a null item the text is not written, but selection is still updated below.
        val itemValue = item as String?
        val tvItem = holder?.getView(R.id.tv_filter_text) as TextView?

        if (itemValue != null) {
            tvItem?.text = itemValue
        }

        // Selection comes from the fragment's chosen values. The cast requires the listener to be
        // a RecipeSingleFilterFragment.
        tvItem?.isSelected = (checkItemListener as RecipeSingleFilterFragment)
            .containsValue(itemValue)
    }
}
