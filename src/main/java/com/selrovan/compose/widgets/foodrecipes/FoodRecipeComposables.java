package com.selrovan.compose.widgets.foodrecipes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FoodRecipeComposables {
    /**
     * stepsLambda wraps kind 0, surfaceLambda wraps kind 1, surfaceLambda2 wraps kind 2 and
     * stepsLambda2 wraps kind 3. The field names do not follow that pairing.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1229789952, false, InstructionRowContentKt.getInstructionRowContent());
    public static final ComposableLambda stepsLambda = ComposableLambdaKt.composableLambdaInstance(-1296306134, false, FoodRecipesComposable.stepsNoSurface);
    public static final ComposableLambda surfaceLambda = ComposableLambdaKt.composableLambdaInstance(-898017306, false, FoodRecipesComposable.surfaceLambda);
    public static final ComposableLambda surfaceLambda2 = ComposableLambdaKt.composableLambdaInstance(386990832, false, FoodRecipesComposable.stepsWithSurface);
    public static final ComposableLambda stepsLambda2 = ComposableLambdaKt.composableLambdaInstance(1449561780, false, FoodRecipesComposable.surfaceLambdaAlt);
}
