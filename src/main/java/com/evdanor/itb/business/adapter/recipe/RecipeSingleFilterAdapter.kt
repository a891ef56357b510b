/*
 * Lists the values of one recipe filter type as selectable text rows. Assigning filter replaces
 * the rows with the values of the first entry in filters whose type matches. Each row is marked
 * selected when the checker fragment reports that it contains the value.
 */
package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.recipe.FilterValueChecker
import com.evdanor.itb.business.ui.recipe.RecipeSingleFilterFragment
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.RecipeFilter

@StabilityInferred(parameters = 0)
class RecipeSingleFilterAdapter(
    context: Context?,
    val checkItemListener: FilterValueChecker) : BaseRecyclerAdapter<String>(context, ArrayList()) {

    /** Every filter type with its values; the sheet lists the values of [filter]'s type. */
    var filters: List<RecipeFilter> = emptyList()
    var filter: RecipeFilter? = null
        set(value) {
            field = value
            // No match or a null filter gives an empty list, so filters must be set before filter
            // for any rows to appear.
            updateDataList(filters.firstOrNull { it.type == value?.type }?.data.orEmpty())
        }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_recipe_filter
    }

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: String?) {
        val itemValue = item as String?
        val tvItem = holder?.findView(R.id.tv_filter_text) as TextView?

        if (itemValue != null) {
            tvItem?.text = itemValue
        }

        tvItem?.isSelected = (checkItemListener as RecipeSingleFilterFragment)
            .containsValue(itemValue)
    }
}
