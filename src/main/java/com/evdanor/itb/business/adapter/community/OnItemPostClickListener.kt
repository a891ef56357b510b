package com.evdanor.itb.business.adapter.community

import com.evdanor.itb.common.entities.Post

/** A tap on a post row. */
interface OnItemPostClickListener {
    fun onItemPostClick(post: Post?)
}
