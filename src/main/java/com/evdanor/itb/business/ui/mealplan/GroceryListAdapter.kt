/*
 * Shows a grocery list as one vlayout sub-adapter per aisle inside a DelegateAdapter: setGroceries
 * groups the items by aisle and replaces all sections, and each GroceryListVirtualAdapter inflates
 * and binds the rows of its aisle. Binding builds the view binding by hand from the item layout
 * and formats the amount with its unit for each row. A tap on a row's checkbox goes to a
 * ViewClickHandler that carries the item, the binding and this outer adapter, while the checked
 * listener is only stored here.
 */
package com.evdanor.itb.business.ui.mealplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroceryListBinding
import com.evdanor.itb.business.ui.home.ViewClickHandler
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.GroceryListItem
import com.google.android.material.textview.MaterialTextView
import app.mealplan.callbacks.GroceryCheckedListener
import kotlin.math.ceil
import kotlin.math.floor

class GroceryListAdapter(
    manager: VirtualLayoutManager,
    showHeader: Boolean
) : DelegateAdapter(manager, showHeader) {

    var groceryItemCheckedListener: GroceryCheckedListener? = null


    fun setOnGroceryItemCheckedStateChangedListener(callback: GroceryCheckedListener?) {
        groceryItemCheckedListener = callback
    }

    /** One section an aisle, in the order the aisles first come; each section's first row shows its aisle. */
    fun setGroceries(groceries: List<GroceryListItem>) {
        // groupBy keeps the aisles in the order they first appear, and each call replaces every
        // section; an empty list leaves no sections.
        setAdapters(groceries.groupBy { it.aisle }.values.map { GroceryListVirtualAdapter().apply { setData(it) } })
    }

    inner class GroceryListVirtualAdapter : ViewBindingAdapter<ItemGroceryListBinding, GroceryListItem>() {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroceryListBinding {
            val root: View = inflater.inflate(R.layout.item_grocery_list, parent, false)
            val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.chck_grocery_item)
            val tvAmountUnits = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tv_amount_units)
            val tvGroup = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tv_group)
            val tvName = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tv_name)

            // Each view is required; the first missing one, checked in the order checkbox, amount,
            // group, name, is reported by its resource name.
            if (checkBox == null || tvAmountUnits == null || tvGroup == null || tvName == null) {
                val missingId = when {
                    checkBox == null -> R.id.chck_grocery_item
                    tvAmountUnits == null -> R.id.tv_amount_units
                    tvGroup == null -> R.id.tv_group
                    else -> R.id.tv_name
                }
                val missingName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingName")
            }

            // The cast assumes the root of the layout is a LinearLayout and throws otherwise.
            return ItemGroceryListBinding(
                root as LinearLayout,
                checkBox,
                tvAmountUnits,
                tvGroup,
                tvName
            )
        }

        override fun onBind(binding: ItemGroceryListBinding, item: GroceryListItem, position: Int) {
            val context = binding.root.context

            // Group
            binding.tvGroup.isVisible = position == 0
            binding.tvGroup.text = item.aisle

            // Check box
            binding.chckGroceryItem.isChecked = item.isChecked

            // Amount / Unit
            val amount = item.amount
            // A null unit becomes empty text, so only the amount remains.
            val units = item.unit ?: ""
            // Whole amounts take the integer format: 2.0 passes the ceil/floor check and is passed
            // as 2, while 1.5 takes the decimal format; with no amount only the unit shows, and
            // toInt clamps amounts beyond the Int range.
            binding.tvAmountUnits.text = when {
                amount != null && ceil(amount) == floor(amount) -> context.getString(R.string.fmt_amount_units_int, amount.toInt(), units)
                amount != null -> context.getString(R.string.fmt_amount_units_decimal, amount, units)
                else -> units
            }

            // Name
            binding.tvName.text = item.name

            // Listeners
            binding.chckGroceryItem.setOnClickListener(
                ViewClickHandler(item, 4, binding, this@GroceryListAdapter)
            )
        }
    }
}
