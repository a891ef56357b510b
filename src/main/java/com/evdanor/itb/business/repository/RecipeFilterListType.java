/*
 * A Gson type token for List<? extends RecipeFilter>, so the element type is kept at runtime.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.RecipeFilter;

import java.util.List;

public final class RecipeFilterListType extends com.google.gson.reflect.TypeToken<List<? extends RecipeFilter>> {
}
