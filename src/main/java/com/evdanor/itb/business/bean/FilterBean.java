/*
 * Holds paging settings for list requests, starting at page 1.
 */
package com.evdanor.itb.business.bean;

public class FilterBean {
    public static final int DEFAULT_SIZE = 10;
    public static final int SMALL_ITEMS_SIZE = 20;

    public int page = 1;
    public int size = DEFAULT_SIZE;
}
