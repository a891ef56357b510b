/*
 * Mutable paging state. copy overwrites all three fields in place, so every holder of this
 * instance sees the change.
 */
package com.evdanor.itb.common.entities

class ZeroBitesPagination(
    var currentPage: Int = 0,
    var pageSize: Int = 0,
    var totalPage: Int? = null,
) {
    fun copy(other: ZeroBitesPagination) {
        currentPage = other.currentPage
        pageSize = other.pageSize
        totalPage = other.totalPage
    }
}
