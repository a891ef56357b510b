package com.evdanor.itb.common.utils

import androidx.recyclerview.widget.DiffUtil

import com.evdanor.itb.common.adapter.ViewBindingAdapter

object AdapterDiffUtils {
    /**
     * Replaces the adapter's data, dispatching the computed diff between the old and new items
     */
    @JvmStatic
    fun <T : DiffableItem> setDataWithDiff(adapter: ViewBindingAdapter<*, T>, newItems: List<T>) {
        // Read before the new list is assigned, since the diff compares it against newItems.
        val oldItems = adapter.data
        val callback: DiffUtil.Callback = DiffableUtilsCallback(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(adapter)
        adapter.setData(newItems)
    }
}
