/*
 * Binds a profile row that lists a user's meal plans in a nested list. The row's items, read as
 * MealPlan, decide whether the title and the "more" button show and what data the nested adapter
 * gets.
 */
package com.evdanor.itb.business.adapter.community

import android.view.View
import app.callbacks.ItemsData
import app.imageloader.ImageLoader
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show as visible
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.mealplan.MealPlansAdapter
import com.evdanor.itb.business.databinding.UserMealPlansBinding
import com.evdanor.itb.business.ui.community.UserProfileMealPlanListener
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.MealPlan

class UserMealPlansAdapter(
    val imageLoader: ImageLoader,
    val listener: UserProfileMealPlanListener,
) : BaseVLayoutAdapter<UserMealPlansBinding, ItemsData>() {
    
    override fun getLayoutId(): Int = R.layout.item_profile_user_mealplans

    override fun bindItem(holder: BaseBindingViewHolder<UserMealPlansBinding>, position: Int) {
        val binding = holder.binding
        @Suppress("UNCHECKED_CAST")
        val data = items[position].items as MutableList<MealPlan>
        binding.btnMore.setOnClickListener {
            listener.seeAll()
        }
        binding.tvTitle.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        // The "more" button, which calls listener.seeAll(), shows only with five or more plans;
        // with four, only the title and list show, and with none the title hides too.
        if (data.isNotEmpty() && data.size >= 5) {
            binding.btnMore.visible()
        } else {
            binding.btnMore.gone()
        }
        binding.list.isNestedScrollingEnabled = false

        // A recycled row already holds its MealPlansAdapter, so that adapter is reused and only
        // given the new data instead of being rebuilt on each bind.
        val adapter = binding.list.adapter
        if (adapter == null) {
            binding.list.adapter = MealPlansAdapter(
                imageLoader,
                listener
            ).apply {
                setData(data)
            }
        } else (adapter as? MealPlansAdapter)?.setData(data)
    }
}
