/*
 * Filter state for loading the comments under one parent, with a loading-more flag.
 */
package com.evdanor.itb.business.bean

class FilterCommentBean(
    var parentId: String,
    var isloadingMore: Boolean = true
) : FilterBean()
