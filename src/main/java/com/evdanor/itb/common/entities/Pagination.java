/*
 * Holds paging state: the current page, the page size and the total page count.
 */
package com.evdanor.itb.common.entities;

public class Pagination {
    public int totalPage;
    public int currentPage;
    public int pageSize;

    /**
     * Sets only the page and size. totalPage stays 0 until it is assigned.
     */
    public static Pagination createPagination(int page, int pageSize) {
        Pagination pagination = new Pagination();
        pagination.currentPage = page;
        pagination.pageSize = pageSize;
        return pagination;
    }

    /**
     * Compares the two values for inequality only. Page 2 of 5 gives true and page 5 of 5 gives
     * false, but page 1 with totalPage still 0 also gives true.
     */
    public boolean hasMorePages() {
        return currentPage != totalPage;
    }
}
