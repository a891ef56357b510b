package com.evdanor.itb.business.adapter.community

import androidx.recyclerview.widget.DiffUtil
import com.evdanor.itb.business.utils.MediaItem

class MediaDiffCallback : DiffUtil.Callback() {

    /**
     * 旧列表
     */
    private lateinit var oldList: List<MediaItem>

    /**
     * 新列表
     */
    private lateinit var newList: List<MediaItem>

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Item identity rests entirely on MediaItem equality.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Always false, so every matched item is still rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
}
