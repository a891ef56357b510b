/*
 * Click callback that takes no arguments and reports one brand food to its search fragment as a
 * beer item. The fragment and the food are fixed at construction and reused on every call.
 */
package com.evdanor.itb.business.ui.search;

import com.evdanor.itb.common.entities.BrandFood;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeerBrandFoodAction implements Function0 {
    public final SearchFragment fragment;
    public final BrandFood brandFood;

    public BeerBrandFoodAction(SearchFragment searchFragment, BrandFood brandFood) {
        this.fragment = searchFragment;
        this.brandFood = brandFood;
    }

    @Override
    public final Object invoke() {
        this.fragment.onBrandFoodClicked(this.brandFood, BrandFoodType.Beer.INSTANCE);
        // Returns Unit because the Kotlin Function0 contract expects a value, even though the call
        // is made only for its effect.
        return Unit.INSTANCE;
    }
}
