/*
 * Accumulates paged food search results. replace swaps in a new first page, and add appends a
 * page. Both copy pagination in place and record the size of the incoming page.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.Food
import com.google.gson.annotations.SerializedName

class ZeroBitesSearch(
    @SerializedName("Pagination")
    val pagination: ZeroBitesPagination = ZeroBitesPagination(),

    @SerializedName("result")
    val results: MutableList<Food> = mutableListOf()
) {

    private var lastPageSize = results.size

    fun replace(other: ZeroBitesSearch) {
        lastPageSize = other.results.size
        results.clear()
        results.addAll(other.results)
        pagination.copy(other.pagination)
    }

    fun add(other: ZeroBitesSearch) {
        lastPageSize = other.results.size
        results.addAll(other.results)
        pagination.copy(other.pagination)
    }

    /**
     * When the total page count is known, the current page is compared against it. Otherwise an
     * empty last page ends paging.
     */
    fun hasMorePages(): Boolean {
        return if (pagination.totalPage != null) {
            pagination.currentPage < pagination.totalPage!!
        } else {
            lastPageSize > 0
        }
    }
}
