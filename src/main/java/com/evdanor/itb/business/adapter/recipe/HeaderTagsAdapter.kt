/*
 * Fills a list from tag strings: each row uses the tags layout, and its single text view shows the
 * tag. The base adapter starts with no data (null). A null item or holder leaves the row unbound.
 */
package com.evdanor.itb.business.adapter.recipe

import android.content.Context
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder

class HeaderTagsAdapter(context: Context) : BaseRecyclerAdapter<String>(context, null) {

    override fun getItemLayoutId(viewType: Int) = R.layout.item_view_recipe_tags

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: String?) {
        if (item != null) {
            holder?.setText(R.id.tv_header_tags, item)
        }
    }
}
