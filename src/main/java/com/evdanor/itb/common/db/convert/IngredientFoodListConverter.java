/*
 * Gson type token that keeps the List<? extends IngredientFood> element type past erasure.
 */
package com.evdanor.itb.common.db.convert;

import com.evdanor.itb.common.entities.IngredientFood;

import java.util.List;

public final class IngredientFoodListConverter extends com.google.gson.reflect.TypeToken<List<? extends IngredientFood>> { }
