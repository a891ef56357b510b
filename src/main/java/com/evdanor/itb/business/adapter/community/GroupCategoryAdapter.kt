/*
 * Lists categories under a "CATEGORIES" title row in a vlayout section, reusing the group row
 * layout with its avatar hidden. Position 0 is the title of type 104, and each later position p
 * shows mData[p - 1]. The count is therefore the list size plus one, or zero when there are no
 * categories, so a title never shows alone. Taps on a category row go to the shared
 * SearchGroupAdapter.OnItemClickListener.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.SearchGroupAdapter
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.Category
import de.hdodenhof.circleimageview.CircleImageView

class GroupCategoryAdapter(layoutHelper: LayoutHelper, context: Context) :
    BaseDelegateAdapter<Category>(layoutHelper, context, null) {

    private var itemClickListener: SearchGroupAdapter.OnItemClickListener? = null

    override fun getItemCount(): Int {
        return if (mData != null && mData.size > 0) mData.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 104 else 50
    }

    override fun getItemLayoutId(viewType: Int): Int {
        // getItemViewType only returns 104 or 50, so every non-title row falls to the group row
        // layout.
        return when (viewType) {
            104 -> R.layout.item_food_list_title
            40 -> R.layout.item_group_mine
            else -> R.layout.item_group_mine
        }
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        if (104 == viewType) {
            holder.setText(R.id.tv_food_list_title, "CATEGORIES")
        } else {
            // Offset by one for the title row: position 3 shows mData[2].
            val category = mData[position - 1]
            val civ = holder.getView(R.id.civ_group_profile) as CircleImageView
            // Categories have no image, so the avatar view from the shared layout is hidden.
            civ.setVisibility(View.GONE)
            holder.getConvertView().setOnClickListener { onCategoryClick(category, it) }
            holder.setText(R.id.tv_group_name, category.name)
            val description = category.description
            // The description goes into the count field, and a null or empty description becomes
            // blank text.
            holder
                .setText(R.id.tv_group_count, if (description.isNullOrEmpty()) "" else category.description)

        }
    }

    fun setOnItemClickListener(itemClickListener: SearchGroupAdapter.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    private fun onCategoryClick(category: Category, view: View) {
        itemClickListener?.onCategoryClick(category)
    }
}
