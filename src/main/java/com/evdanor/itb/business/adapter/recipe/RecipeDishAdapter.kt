/*
 * Shows a fixed grid of nine dish categories, each pairing an icon with a label at the same index.
 * Selection is kept per position in a SparseBooleanArray. Tapping a card flips its entry, redraws
 * that card and sends the current labels to the listener. applyFilter and clearSelection rebuild
 * the selection from outside and redraw every card.
 */
package com.evdanor.itb.business.adapter.recipe

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseBooleanArray
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FilterDishItemBinding
import com.evdanor.itb.common.adapter.BaseBindingAdapter
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.common.utils.click as onClick
import listener.OnDishFilterUpdatedListener

class RecipeDishAdapter : BaseBindingAdapter<FilterDishItemBinding, Any>() {

    override fun getLayoutId() = R.layout.item_filter_dish

    /**
     * The count is fixed at nine to match the sizes of dishIconIds and dishLabels.
     */
    override fun getItemCount() = 9

    private val dishIconIds = listOf(
        R.drawable.selector_recipe_dish_appetizers,
        R.drawable.selector_recipe_dish_sides,
        R.drawable.selector_recipe_dish_desserts,
        R.drawable.selector_recipe_dish_breakfast,
        R.drawable.selector_recipe_dish_beverage,
        R.drawable.selector_recipe_dish_salad,
        R.drawable.selector_recipe_dish_snack,
        R.drawable.selector_recipe_dish_soup,
        R.drawable.selector_recipe_dish_main_course,
    )

    private val dishLabels = listOf(
        "Appetizers",
        "Sides",
        "Desserts",
        "Breakfast",
        "Beverage",
        "Salad",
        "Snack",
        "Soup",
        "Main Course"
    )

    /**
     * Keys are positions. A position missing from the array reads as not selected.
     */
    private val selectedDishes = SparseBooleanArray(9)

    private var filterUpdatedListener: OnDishFilterUpdatedListener? = null

    override fun bindItem(holder: BaseBindingViewHolder<FilterDishItemBinding>, position: Int) {
        val isSelected = selectedDishes[position]

        holder.binding.ivDish.setImageResource(dishIconIds[position])
        // The selected state takes the first color, and any other state falls back to the second.
        holder.binding.ivDish.imageTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ), intArrayOf(
                Color.parseColor("#005174"),
                Color.parseColor("#102843")
            )
        )
        holder.binding.ivDish.isSelected = isSelected

        holder.binding.tvDish.text = dishLabels[position]
        holder.binding.tvDish.isSelected = isSelected

        // isSelected is captured at bind time. notifyItemChanged rebinds the card, so the next
        // click sees the new value.
        holder.binding.cardRoot.onClick {
            selectedDishes.put(position, !isSelected)

            notifyItemChanged(position)

            // The listener receives the full current selection as labels, not just the card that
            // changed.
            filterUpdatedListener?.apply {
                filterUpdatedListener?.onDishFilterUpdated(getSelectedDishes())
            }
        }
    }

    /**
     * Walks the stored entries in key order and skips those set to false, so the labels follow
     * grid order. For example, toggling Soup and then Sides gives ["Sides", "Soup"].
     */
    fun getSelectedDishes(): List<String> {
        val selectedItems = mutableListOf<String>()
        for (i in 0 until selectedDishes.size()) {
            if (selectedDishes.valueAt(i)) {
                selectedItems.add(dishLabels[selectedDishes.keyAt(i)])
            }
        }
        return selectedItems
    }

    fun clearSelection() {
        selectedDishes.clear()
        notifyDataSetChanged()
    }

    /**
     * Joins the filter's data into one string and marks each label that appears in it, ignoring
     * case. For example, ["salad", "Main Course"] selects positions 5 and 8. When data is null,
     * the joined value is null and its toString is "null", which matches no label.
     */
    fun applyFilter(filter: RecipeFilter) {
        val filterString = filter.data?.joinToString()

        selectedDishes.clear()
        for (i in dishLabels.indices) {
            if (filterString.toString().contains(dishLabels[i], ignoreCase = true)) {
                selectedDishes.put(i, true)
            }
        }
        notifyDataSetChanged()
    }

    fun setOnDishFilterUpdatedListener(onDishFilterUpdatedListener: OnDishFilterUpdatedListener) {
        this.filterUpdatedListener = onDishFilterUpdatedListener
    }
}
