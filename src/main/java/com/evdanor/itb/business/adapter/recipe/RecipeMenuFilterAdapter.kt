package com.evdanor.itb.business.adapter.recipe

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.click as onClick
import listener.OnMenuItemClickListener

/**
 * Drives a horizontal filter bar from a list of RecipeFilter. Position 0 uses the total layout,
 * and the remaining positions show filter types. When any filter holds data, one extra reset row
 * is appended. Each row's click goes to the menu listener: total opens more filters with a copy of
 * the list, type rows pass their filter, and reset clears every filter's data first.
 * setSelectedDishes and replaceFilters change the list and then redraw everything.
 */
class RecipeMenuFilterAdapter(
    context: Context,
    sourceList: MutableList<RecipeFilter>
) : BaseRecyclerAdapter<RecipeFilter>(context, sourceList) {

    /**
     * This is the same list reference given to the base constructor. setSelectedDishes and
     * replaceFilters change it in place.
     */
    private val filters: MutableList<RecipeFilter> = sourceList

    private var menuItemClickListener: OnMenuItemClickListener? = null

    /**
     * Maps the view types chosen in getItemViewType to layouts: 10 for the total row, 30 for the
     * reset row, and anything else for a filter type row.
     */
    override fun getItemLayoutId(viewType: Int) = when (viewType) {
        10 -> {
            R.layout.item_filter_total
        }
        30 -> {
            R.layout.item_filter_reset
        }
        else -> {
            R.layout.item_filter_type
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: RecipeFilter) {
        val key = item.type
        val value = item.data

        val tvType: TextView? = holder.findView(R.id.tv_filter_type) as TextView?
        val selected = !value.isNullOrEmpty()

        tvType?.isSelected = selected

        // A selected single-choice filter shows a left sort icon and the label "key: filtered".
        if (selected && item.isMulti == false) {
            tvType?.compoundDrawablePadding = DisplayUtils.dpToPx(3, holder.view.context)
            tvType?.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.vec_filter_sort,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ 0
            )
            tvType?.text = "$key: ${item.filtered}"
        } else if (selected && item.hasShowText()) {
            tvType?.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ R.drawable.selector_menu_indicator,
                /* bottom = */ 0
            )
            tvType?.text = "$key: ${item.filtered}"
        } else {
            tvType?.compoundDrawablePadding = DisplayUtils.dpToPx(6, holder.view.context)
            tvType?.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ R.drawable.selector_menu_indicator,
                /* bottom = */ 0
            )
            // Otherwise the label shows a count when selected, such as "Dish (2)" for two values,
            // or just the key.
            tvType?.text = if (selected) {
                "$key (${value?.size})"
            } else {
                key
            }
        }

        tvType?.onClick {
            menuItemClickListener?.onFilterClick(item)
        }
    }

    /**
     * Returns a new list holding the same RecipeFilter objects, so later add or remove calls on
     * the adapter's list do not change it.
     */
    fun getSelectedFilters(): List<RecipeFilter> {
        val selectedFilters = mutableListOf<RecipeFilter>()
        selectedFilters.addAll(filters)
        return selectedFilters
    }

    /**
     * Returns true as soon as any one filter has data. This drives the total row's selected state,
     * the extra item count and the reset row.
     */
    fun areAllFiltersSelected(): Boolean {
        for (filter in filters) {
            val list = filter.data
            // True as soon as any filter has a selection
            if (!list.isNullOrEmpty()) return true
        }
        return false
    }

    fun setSelectedDishes(selectedDishes: List<String>) {
        // The selected dishes are at position 0.
        filters[0] = RecipeFilter(type = "Dish", isMulti = true, data = selectedDishes.toMutableList())
        notifyDataSetChanged()
    }

    fun replaceFilters(newSourceList: List<RecipeFilter>) {
        filters.clear()
        filters.addAll(newSourceList)
        notifyDataSetChanged()
    }

    fun setOnMenuItemClickListener(onItemClickListener: OnMenuItemClickListener) {
        this.menuItemClickListener = onItemClickListener
    }

    /**
     * The view type decides the binding: the total row and reset row get click handlers, and
     * filter rows are bound from filters at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            10 -> {
                val tvTotal: TextView? = holder.findView(R.id.tv_filter_total) as TextView?
                tvTotal?.isSelected = areAllFiltersSelected()
                tvTotal?.onClick {
                    menuItemClickListener?.onMoreFiltersClick(getSelectedFilters())
                }
            }
            30 -> {
                val tvReset: TextView? = holder.findView(R.id.tv_filter_reset) as TextView?
                tvReset?.onClick {
                    // Each filter's data list is cleared in place before onResetClick is called.
                    for (filter in filters) {
                        filter.data?.clear()
                    }
                    menuItemClickListener?.onResetClick()
                }
            }
            else -> {
                bindData(holder, position, filters[position])
            }
        }
    }

    /**
     * Adds one row for reset when any filter has data. For example, 4 filters with one selected
     * gives 5 rows.
     */
    override fun getItemCount(): Int {
        return filters.size + if (areAllFiltersSelected()) 1 else 0
    }

    /**
     * With 4 filters and one selected, the count is 5: position 0 is 10, position 4 is 30 (reset)
     * and positions 1 to 3 are 20. With no selection, the count is 4 and position 3 is 20.
     * Position 0 is checked first, so it stays 10 even when it is also the last position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                10
            }
            itemCount - 1 -> {
                when (areAllFiltersSelected()) {
                    true -> {
                        /** Reset */
                        30
                    }
                    false -> 20
                }
            }
            else -> 20
        }
    }
}
