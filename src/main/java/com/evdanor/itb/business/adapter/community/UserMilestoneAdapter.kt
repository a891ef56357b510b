/*
 * Binds milestone badges in the profile, one row per MilestoneType: the badge image always, plus a
 * percent overlay only for types that have one.
 */
package com.evdanor.itb.business.adapter.community

import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UserMilestoneBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.milestone.badge
import com.evdanor.itb.widget.milestone.percentImg

class UserMilestoneAdapter : BaseVLayoutAdapter<UserMilestoneBinding, MilestoneType>() {
    override fun getLayoutId(): Int = R.layout.item_milestone

    override fun bindItem(holder: BaseBindingViewHolder<UserMilestoneBinding>, position: Int) {
        val binding = holder.binding
        val item = items[position]
        binding.ivMilestone.setImageResource(item.badge())
        // When percentImg() returns null, the overlay is hidden, so a recycled row never keeps an
        // earlier item's percent image.
        item.percentImg()?.let {
            binding.ivPercent.setImageResource(it)
            binding.ivPercent.show()
        } ?: binding.ivPercent.gone()
    }
}
