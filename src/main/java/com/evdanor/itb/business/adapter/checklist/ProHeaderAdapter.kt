/*
 * Declares a pro header row from the item_explore_pro_pro layout, but getItemCount reports zero,
 * so the list requests no rows from it. bindItem would hide the name, clear the member-since text
 * and read the avatar view.
 */
package com.evdanor.itb.business.adapter.checklist

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ExploreProItemHeaderProBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.google.common.base.Strings

@StabilityInferred(parameters = 0)
class ProHeaderAdapter : BaseVLayoutAdapter<ExploreProItemHeaderProBinding?, Any?>() {
    override fun getLayoutId(): Int {
        return R.layout.item_explore_pro_pro
    }

    override fun bindItem(holder: BaseBindingViewHolder<ExploreProItemHeaderProBinding?>, i: Int) {
        (holder.binding as ExploreProItemHeaderProBinding).tvName.setVisibility(View.INVISIBLE)
        (holder.binding as ExploreProItemHeaderProBinding).tvMemberSince.text = Strings.nullToEmpty(null)
        val avatar = (holder.binding as ExploreProItemHeaderProBinding).ivAvatar
        // Never reached in practice: getItemCount() returns 0
        throw NullPointerException()
    }

    /**
     * Zero means no pro header row appears in the list.
     */
    override fun getItemCount(): Int {
        return 0
    }
}
