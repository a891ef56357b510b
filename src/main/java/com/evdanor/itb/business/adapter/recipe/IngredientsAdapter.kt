package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import android.widget.ImageButton
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.IngredientFood
import com.evdanor.itb.common.utils.FormatUtils

/**
 * Shows at most five ingredients until expanded, then adds a trailing expand/collapse row whose
 * click flips the shared expanded flag and redraws the list.
 */
class IngredientsAdapter(context: Context) : BaseRecyclerAdapter<IngredientFood>(context, null) {

    private var expanded = false

    /**
     * For 8 ingredients the count is 6 collapsed (five ingredients plus the toggle row) and 9
     * expanded (all plus the toggle row). Five or fewer get no toggle row.
     */
    override fun getItemCount(): Int {
        val size = mData?.size ?: 0
        return if (size <= 5) {
            size
        } else if (expanded) {
            size + 1
        } else {
            6
        }
    }

    /**
     * View type 20 marks the toggle row. Every other type gets the ingredient layout.
     */
    override fun getItemLayoutId(viewType: Int) = if (viewType == 20) {
        R.layout.item_recipe_expand
    } else {
        R.layout.item_recipe_ingredient
    }

    override fun getItemViewType(position: Int): Int {
        val size = mData?.size ?: 0
        // The expand/collapse row follows the last shown ingredient
        return if (size > 5 && (expanded && position == size || !expanded && position == 5)) {
            20
        } else {
            10
        }
    }

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: IngredientFood) {
        holder?.setText(R.id.tv_ingredient_name, FormatUtils.formatIngredientName(item.name))
        holder?.setText(R.id.tv_ingredient_desc, FormatUtils.formatIngredientDesc(item))
    }

    /**
     * The toggle row is always last, so mData[position] is only read for positions below the data
     * size.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (holder.itemViewType == 20) {
            val view = holder.findView(R.id.ib_recipe_expand) as ImageButton
            view.isSelected = expanded
            // Clicking flips expanded, and notifyDataSetChanged makes getItemCount and
            // getItemViewType recompute with the new state.
            view.setOnClickListener {
                expanded = !expanded
                notifyDataSetChanged()
            }
        } else {
            bindData(holder, position, mData[position])
        }
    }
}
