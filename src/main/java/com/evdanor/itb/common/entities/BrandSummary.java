/*
 * Holds three brand lists, for beer, snacks and restaurants, and offers an emptiness check, a name
 * filter that builds a new summary, and an in-place sort. Filtering goes through byName, which
 * applies one case-insensitive substring test to each list using a per-type name getter.
 */
package com.evdanor.itb.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public final class BrandSummary {
    private List<BrandFood> beer;
    private List<BrandFood> snack;
    private List<Restaurant> restaurant;

    public final List<BrandFood> getBeer() {
        return beer;
    }

    public final List<Restaurant> getRestaurant() {
        return restaurant;
    }

    public final List<BrandFood> getSnack() {
        return snack;
    }

    /**
     * Null and empty lists count the same, so a summary whose three lists are all null is empty.
     */
    public final boolean isEmpty() {
        return (beer == null || beer.isEmpty()) &&
               (snack == null || snack.isEmpty()) &&
               (restaurant == null || restaurant.isEmpty());
    }

    public final void setBeer(List<BrandFood> beer) {
        this.beer = beer;
    }

    public final void setRestaurant(List<Restaurant> restaurant) {
        this.restaurant = restaurant;
    }

    public final void setSnack(List<BrandFood> snack) {
        this.snack = snack;
    }

    /**
     * A new summary holding only the foods and restaurants whose name contains key, ignoring case.
     * An empty or null key keeps every entry.
     */
    public final BrandSummary filterBy(String key) {
        // Lists that byName passes through unchanged are shared with this summary, so later
        // changes to or sorting of one show in the other.
        BrandSummary filtered = new BrandSummary();
        filtered.beer = byName(beer, key, food -> food.name);
        filtered.snack = byName(snack, key, food -> food.name);
        filtered.restaurant = byName(restaurant, key, Restaurant::getName);
        return filtered;
    }

    /** Sorts each list by name (the entries' own order) and returns this summary. */
    public final BrandSummary sortBrands() {
        // Uses the elements' natural ordering; null lists are left as null.
        if (beer != null) Collections.sort(beer);
        if (snack != null) Collections.sort(snack);
        if (restaurant != null) Collections.sort(restaurant);
        return this;
    }

    /**
     * Returns items itself when there is nothing to filter and otherwise builds a new list.
     * Lowercasing both sides with Locale.ROOT keeps matching independent of the device language;
     * for example key "ALE" matches "Pale Ale". Entries with a null name are dropped.
     */
    private static <T> List<T> byName(List<T> items, String key, Function<T, String> name) {
        if (items == null || key == null || key.isEmpty()) {
            return items;
        }
        String lowerKey = key.toLowerCase(Locale.ROOT);
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            String itemName = name.apply(item);
            if (itemName != null && itemName.toLowerCase(Locale.ROOT).contains(lowerKey)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
