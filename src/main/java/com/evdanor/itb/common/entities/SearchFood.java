/*
 * Food search results, with one list per source. Gson reads the main list from "result" and its
 * paging from "Pagination". Transient fields are skipped by Gson and are filled locally instead.
 */
package com.evdanor.itb.common.entities;

import com.evdanor.itb.common.db.entities.Food;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchFood {
    public List<Food> online;
    public List<Food> usda;
    @SerializedName("result")
    public List<Food> results;
    public List<Food> pocket;

    @SerializedName("Pagination")
    public Pagination pagination;
    public Pagination usdaPagination;
    public Pagination pocketPagination;

    public transient List<Food> mine;
    public transient List<Restaurant> restaurants;
    public transient List<Food> recent;
    public transient List<Food> favorite;
    public transient List<Food> scan;
    public transient boolean restaurantDataChanged = false;

    /**
     * True only when the list is non-null and has at least one item.
     */
    public boolean hasUSDAData() {
        return usda != null && usda.size() > 0;
    }

    public void setRestaurants(List<Restaurant> restaurants) {
        // The flag records only changes between empty and non-empty. null to [a] gives true, [a]
        // to [b] gives false, and null to [] gives false.
        boolean oldIsEmpty = this.restaurants == null || this.restaurants.size() == 0;
        boolean newIsEmpty = restaurants == null || restaurants.size() == 0;
        restaurantDataChanged = oldIsEmpty != newIsEmpty;
        this.restaurants = restaurants;
    }
}
