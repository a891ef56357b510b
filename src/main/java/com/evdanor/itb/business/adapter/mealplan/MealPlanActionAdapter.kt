/*
 * Binds a single action button whose label, click action and row background depend on the list
 * item's type. A CreatePlanItem shows "add day" on a transparent row and calls addDay. A
 * DaysHeaderItem shows "remove last day" on a white row and calls removeDay. Both calls go to the
 * MealPlanDetailsObserver given to the constructor.
 */
package com.evdanor.itb.business.adapter.mealplan

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding

import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemMealplanActionBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter

import mealplanitems.CreatePlanItem
import mealplanitems.DaysHeaderItem
import mealplanitems.ListItem

import app.mealplan.callbacks.MealPlanDetailsObserver

@StabilityInferred(parameters = 1)
class MealPlanActionAdapter(private val onItemClicked: MealPlanDetailsObserver) :
    ViewBindingAdapter<ItemMealplanActionBinding, ListItem>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return ItemMealplanActionBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ViewBinding, data: Any, position: Int) {
        binding as ItemMealplanActionBinding
        data as ListItem

        binding.btAction.run {
            // This when is used as a value with no else branch, which Kotlin accepts only if
            // CreatePlanItem and DaysHeaderItem together cover every ListItem.
            setText(
                when (data) {
                    is CreatePlanItem -> R.string.action_add_day
                    is DaysHeaderItem -> R.string.action_remove_last_day
                }
            )
            // The click lambda checks the item captured at bind time, so a recycled view acts for
            // the item it currently shows.
            setOnClickListener {
                when (data) {
                    is CreatePlanItem -> onItemClicked.addDay()
                    is DaysHeaderItem -> onItemClicked.removeDay()
                }
            }
        }

        binding.root.setBackgroundColor(
            when (data) {
                is CreatePlanItem -> Color.TRANSPARENT
                is DaysHeaderItem -> Color.WHITE
            }
        )
    }
}
