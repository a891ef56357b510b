/*
 * Lets DiffUtil compare two lists of DiffableItem. Items count as the same entry when their
 * identifier values are equal, and as unchanged when areContentsTheSame returns true.
 */
package com.evdanor.itb.common.utils

import androidx.recyclerview.widget.DiffUtil

class DiffableUtilsCallback<T : DiffableItem>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val left = oldList[oldItemPosition]
        val right = newList[newItemPosition]
        return left.identifier == right.identifier
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val left = oldList[oldItemPosition]
        val right = newList[newItemPosition]
        // DiffUtil calls this only for pairs that areItemsTheSame already matched, so it compares
        // two versions of the same entry.
        return left.areContentsTheSame(right)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
