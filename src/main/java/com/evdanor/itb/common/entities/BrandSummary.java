package com.evdanor.itb.common.entities;

import java.util.List;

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
     * Counts as empty when all three lists are null or empty. A single non-empty list makes it
     * non-empty.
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
}
