package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.db.entities.Food;

import java.util.List;

import types.TypeCapture;

/**
 * Subclass keeps List<? extends Food> as its generic superclass, readable at runtime.
 */
public final class FoodListType extends TypeCapture<List<? extends Food>> {
}
