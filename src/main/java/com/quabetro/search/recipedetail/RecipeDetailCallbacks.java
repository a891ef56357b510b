package com.quabetro.search.recipedetail;

/**
 * Declares no members, so implementing it imposes no obligations.
 */
public interface RecipeDetailCallbacks {
}
