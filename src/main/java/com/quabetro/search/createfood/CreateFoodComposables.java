/*
 * Declares five static composable lambdas for the create-food screen. Two wrap the preview content
 * variants and one wraps the spacer item. The other two are lazy-list item lambdas that forward to
 * nutrition section headers.
 */
package com.quabetro.search.createfood;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class CreateFoodComposables {
    /**
     * The first argument is the group key, and false turns off tracking. The field names do not
     * follow from the bodies: the empty-state lambda wraps MOCK_PREVIEW and the error lambda wraps
     * DEFAULT_PREVIEW.
     */
    public static final ComposableLambda emptyStateContent = ComposableLambdaKt.composableLambdaInstance(21693333, false, CreateFoodPreviewContent.MOCK_PREVIEW);
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-1639169473, false, CreateFoodPreviewContent.DEFAULT_PREVIEW);
    public static final ComposableLambda listContent = ComposableLambdaKt.composableLambdaInstance(1924971878, false, CreateFoodSpacerItemKt.getCreateFoodSpacerItem());
    /**
     * Hands the item scope, composer and changed flags unchanged to the NUTRITION_INFORMATION
     * header and returns Unit. titleContent does the same with FOOD_INFORMATION.
     */
    public static final ComposableLambda searchBarContent = ComposableLambdaKt.composableLambdaInstance(-1896759768, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        NutritionSectionHeader.NUTRITION_INFORMATION.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(-984772830, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        NutritionSectionHeader.FOOD_INFORMATION.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
}
