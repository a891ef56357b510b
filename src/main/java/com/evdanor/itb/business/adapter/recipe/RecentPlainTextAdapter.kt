/*
 * Shows recent search history entries as text rows, reusing the plain-text item layout with its
 * icon hidden and only the entry name filled in.
 */
package com.evdanor.itb.business.adapter.recipe

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.RecipeSearchItemPlainTextBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.SearchHistory

@StabilityInferred(parameters = 0)
class RecentPlainTextAdapter : BaseVLayoutAdapter<RecipeSearchItemPlainTextBinding, SearchHistory>() {
    override fun getLayoutId(): Int = R.layout.item_recipe_search_plain_text

    override fun bindItem(holder: BaseBindingViewHolder<RecipeSearchItemPlainTextBinding>, position: Int) {
        // The shared layout has an icon slot; GONE rather than INVISIBLE keeps the row from
        // reserving space for it.
        holder.binding.ivIcon.visibility = View.GONE
        holder.binding.tvName.text = items[position].name
    }
}
