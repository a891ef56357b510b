package com.evdanor.itb.business.bean

/**
 * A new filter starts at PostType.ALL with empty category and tag.
 */
class FilterPostBean : FilterBean() {
    var postType: PostType = PostType.ALL
    var category: String = ""
    var tag: String = ""
    /** A group picked on the feed filter screen: the feed shows that group's posts. */
    var groupId: String = ""
}
