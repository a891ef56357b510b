/*
 * Enumerates six search sources, FITBIT through RESTAURANT, in ordinal order.
 */
package com.evdanor.itb.common.utils;

public enum SearchSource {
    FITBIT,
    ONLINE_FOODS,
    BRANDS,
    RECIPES,
    COMMUNITY,
    RESTAURANT
}
