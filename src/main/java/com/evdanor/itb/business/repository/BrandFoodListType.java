/*
 * Captures List of BrandFood subtypes as a Gson TypeToken, keeping the full generic type.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.BrandFood;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BrandFoodListType extends TypeToken<List<? extends BrandFood>> {
}
