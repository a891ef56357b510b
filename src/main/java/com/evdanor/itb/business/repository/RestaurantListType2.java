/*
 * A Gson type token for List<? extends Restaurant>, so the element type is kept at runtime.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.Restaurant;

import java.util.List;

public final class RestaurantListType2 extends com.google.gson.reflect.TypeToken<List<? extends Restaurant>> {
}
