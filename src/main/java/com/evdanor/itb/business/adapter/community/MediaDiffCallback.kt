/*
 * Compares an old and a new MediaItem list for DiffUtil. Items count as the same when they are
 * equal by ==, while their contents are always reported as changed.
 */
package com.evdanor.itb.business.adapter.community

import androidx.recyclerview.widget.DiffUtil
import com.evdanor.itb.business.utils.MediaItem

class MediaDiffCallback(oldList: List<MediaItem>, newList: List<MediaItem>) : DiffUtil.Callback() {

    /**
     * 旧列表
     */
    private val oldList: List<MediaItem> = oldList

    /**
     * 新列表
     */
    private val newList: List<MediaItem> = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Returning false makes DiffUtil report a change for every matched item, so each one is
     * rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
}
