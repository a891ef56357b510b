/*
 * Shows one placeholder row with an icon and a title for an empty community list. The row count is
 * 1 while the visible flag is set and 0 after setVisible(false), so the caller hides the
 * placeholder by switching that flag.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import layout.DefaultLayoutParams
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder

class CommunityEmptyAdapter(
    layoutHelper: DefaultLayoutParams,
    context: Context,
    @DrawableRes private val iconRes: Int,
    @StringRes private val titleRes: Int
) :
    BaseDelegateAdapter<String>(layoutHelper, context, null) {

    private var visible = true

    override fun bindView(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        holder.setImageResource(R.id.iv_empty_image, iconRes)
        // The title resource is turned into a string at bind time, through the adapter's context.
        holder.setText(R.id.tv_empty_title, context.resources.getString(titleRes))
    }

    override fun getItemCount() = if (visible) 1 else 0

    override fun getItemViewType(position: Int) = 2

    override fun getLayoutId(viewType: Int)= R.layout.layout_community_post_empty

    /**
     * Only stores the flag; getItemCount reads it the next time the list asks for its size.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
    }
}
