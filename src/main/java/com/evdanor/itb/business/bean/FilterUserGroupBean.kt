package com.evdanor.itb.business.bean

/**
 * One page of the groups a user belongs to, filtered by a search key.
 */
class FilterUserGroupBean : FilterBean() {
    var userId: String? = null
    var key: String? = null
}
