/*
 * Builds a one-row section that hosts a nested list of categories. The outer adapter holds a
 * single placeholder item, so its bind only attaches the shared GroupCategoryAdapter to the inner
 * RecyclerView, shows the title when that inner list has data and adds a divider once. Callers
 * fill categories through categoryAdapter; the nested adapter binds name and description per row
 * and forwards clicks to the listener given to the outer constructor.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsHomeCategoryBinding
import com.evdanor.itb.business.databinding.ItemGroupsHomeCategoryItemBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Category
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import tracker.CategoryClickListener

class GroupsHomeCategoryAdapter(
    onCategoryClick: CategoryClickListener
) : ViewBindingAdapter<ItemGroupsHomeCategoryBinding, Any>() {

    /**
     * Created once and reused on every bind, so rebinding the outer row keeps the same inner
     * adapter and its data.
     */
    val categoryAdapter = GroupCategoryAdapter(onCategoryClick)

    init {
        // A single Unit entry makes the outer adapter report one row; the item's value is never
        // read.
        setData(listOf(Unit))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemGroupsHomeCategoryBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemGroupsHomeCategoryBinding, data: Any, position: Int) {
        with(binding) {
            rvGroupsCategory.adapter = categoryAdapter
            // Title visibility is computed only here, so changing categoryAdapter's data does not
            // update it until this row is rebound.
            tvTitle.isVisible = categoryAdapter.data.isNotEmpty()

            // The guard stops each rebind from stacking another divider decoration.
            if (rvGroupsCategory.itemDecorationCount == 0) {
                rvGroupsCategory.addItemDecoration(
                    VerticalSpaceDecoration(
                        root.context,
                        false,
                        1,
                        R.color.grey_6,
                    )
                )
            }
        }
    }

    class GroupCategoryAdapter(
        onCategoryClick: CategoryClickListener
    ) : ViewBindingAdapter<ItemGroupsHomeCategoryItemBinding, Category>() {

        val onCategoryClick: CategoryClickListener

        init {
            this.onCategoryClick = onCategoryClick
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ItemGroupsHomeCategoryItemBinding.inflate(inflater, parent, false)

        override fun onBind(binding: ItemGroupsHomeCategoryItemBinding, data: Category, position: Int) {
            with(binding) {
                // The category comes from this adapter's own list by position, and the click
                // lambda captures that instance, so the listener receives the item shown in the
                // row.
                val category = this@GroupCategoryAdapter.data[position]
                tvCategoryName.text = category.name
                tvCategoryDescription.text = category.description
                root.setOnClickListener { onCategoryClick(category) }
            }
        }
    }
}
