/*
 * Captures List of Restaurant subtypes as a Gson TypeToken with its generic type.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.Restaurant;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class RestaurantListType extends TypeToken<List<? extends Restaurant>> {
}
