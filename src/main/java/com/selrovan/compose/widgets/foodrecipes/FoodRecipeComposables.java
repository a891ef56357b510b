/*
 * Holds five ComposableLambda singletons created when the class initializes. Four wrap the
 * FoodRecipesComposable instances, and one wraps the instruction row content.
 */
package com.selrovan.compose.widgets.foodrecipes;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FoodRecipeComposables {
    /**
     * instructionsLambda wraps kind 0, instructionsOnSurfaceLambda kind 1, disabledInstructionsLambda
     * kind 2 and disabledInstructionsOnSurfaceLambda kind 3.
     */
    public static final ComposableLambda instructionRowLambda = ComposableLambdaKt.composableLambdaInstance(1229789952, false, InstructionRowContentKt.getInstructionRowContent());
    /**
     * Kind 1 reads this field when it runs, so instructionsOnSurfaceLambda draws through this
     * lambda, and the same holds for the disabled pair below.
     */
    public static final ComposableLambda instructionsLambda = ComposableLambdaKt.composableLambdaInstance(-1296306134, false, FoodRecipesComposable.instructions);
    public static final ComposableLambda instructionsOnSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(-898017306, false, FoodRecipesComposable.instructionsOnSurface);
    /**
     * Each lambda gets its own fixed key and false for the tracked flag.
     */
    public static final ComposableLambda disabledInstructionsLambda = ComposableLambdaKt.composableLambdaInstance(386990832, false, FoodRecipesComposable.disabledInstructions);
    public static final ComposableLambda disabledInstructionsOnSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(1449561780, false, FoodRecipesComposable.disabledInstructionsOnSurface);
}
