/*
 * Supplies one static composable lambda, built at class load, that wraps the shared
 * RecipeIngredientsHeader content under a fixed group key.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchPlaceholderComposables {
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(1943780873, false, RecipeIngredientsHeader.INSTANCE);
}
