/*
 * Fills onboarding rows for suggested groups with a logo, a name, a pluralised member count and a
 * join toggle. Both the toggle's text and its selected state come from item.isJoined. A tap only
 * notifies the listener set through setOnGroupItemClickListener, and the handler itself leaves the
 * row unchanged, so the look changes only when the row is bound again with updated data.
 */
package com.evdanor.itb.business.adapter.onboarding

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.ImageLoader
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.OnboardingSuggestedGroupsItemBinding
import com.evdanor.itb.common.adapter.BaseBindingAdapter
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.entities.Group
import onboarding.OnGroupItemClickListener

@StabilityInferred(parameters = 0)
class OnboardingSuggestedGroupsAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader,
): BaseBindingAdapter<OnboardingSuggestedGroupsItemBinding, Group>() {
    override fun getLayoutId(): Int = R.layout.item_onboarding_suggested_groups
    /**
     * Stays null until setOnGroupItemClickListener is called, and the safe call ignores taps made
     * before that.
     */
    private var groupItemClickListener: OnGroupItemClickListener? = null

    override fun bindItem(holder: BaseBindingViewHolder<OnboardingSuggestedGroupsItemBinding>, position: Int) {
        val item = items[position] as Group

        imageLoader.loadPlaceholder(context, item.logo, holder.binding.logoView)

        holder.binding.groupNameView.text = item.name

        // memberAmount is passed twice: the first copy chooses the plural form from the resource,
        // and the second fills the number into the chosen string.
        holder.binding.memberCountView.text = context.resources.getQuantityString(
            R.plurals.member_amount, item.memberAmount, item.memberAmount
        )

        holder.binding.joinView.apply {
            // Text and selected state are both set on every bind, so a recycled view never keeps
            // another group's joined look.
            setText(if (item.isJoined) R.string.text_joined else R.string.text_join)
            isSelected = item.isJoined
            setOnClickListener {
                groupItemClickListener?.onClick(item)
            }
        }
    }

    /**
     * This replaces any earlier listener, and rows bound before the call still reach the new one
     * because the handler reads the field when tapped.
     */
    fun setOnGroupItemClickListener(onGroupItemClickListener: OnGroupItemClickListener) {
        groupItemClickListener = onGroupItemClickListener
    }
}
