/*
 * Captures List of Food subtypes as a Gson TypeToken keeping the generic type.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.db.entities.Food;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FoodListType extends TypeToken<List<? extends Food>> {
}
