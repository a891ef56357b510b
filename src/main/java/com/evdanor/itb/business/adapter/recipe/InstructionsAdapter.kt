package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import android.widget.ImageButton
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder

/**
 * Lists recipe steps, showing three until expanded. A trailing expand/collapse row is added only
 * when there are more than three steps. Its click flips the expanded flag and redraws the list.
 */
class InstructionsAdapter(context: Context) : BaseRecyclerAdapter<String>(context, null) {

    private var expanded = false

    /**
     * With 6 steps the count is 4 collapsed (three steps plus the toggle row) and 7 expanded.
     */
    override fun getItemCount(): Int {
        val size = mData?.size ?: 0
        return if (size <= 3) {
            size
        } else if (expanded) {
            size + 1
        } else {
            4
        }
    }

    override fun getItemLayoutId(viewType: Int) = if (viewType == 20) {
        R.layout.item_recipe_expand
    } else {
        R.layout.item_recipe_instructions
    }

    /**
     * With 6 steps collapsed, position 3 is the toggle row (20). Expanded, position 6 is the
     * toggle row. All other positions are steps (30).
     */
    override fun getItemViewType(position: Int): Int {
        val size = mData?.size ?: 0
        // The expand/collapse row follows the last shown instruction
        return if (size > 3 && (expanded && position == size || !expanded && position == 3)) {
            20
        } else {
            30
        }
    }

    /**
     * The step number is one-based, so position 0 shows "1". A null step shows as empty text.
     */
    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: String?) {
        if (holder != null) {
            holder.setText(R.id.tv_direction_position, (position + 1).toString())
        }
        if (holder != null) {
            holder.setText(R.id.tv_recipe_instruction, item ?: "")
        }
    }

    /**
     * Step rows index mData directly. The toggle row is always the last position, so this never
     * reads past the data.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (holder.itemViewType == 20) {
            val view: ImageButton = holder.findView(R.id.ib_recipe_expand) as ImageButton
            view.isSelected = expanded
            view.setOnClickListener {
                expanded = !expanded
                notifyDataSetChanged()
            }
        } else {
            bindData(holder, position, mData[position])
        }
    }
}
