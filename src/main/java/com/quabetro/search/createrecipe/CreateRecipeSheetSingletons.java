/*
 * Groups three reusable composable icons for the create-recipe sheet: two delete icons and an
 * add-instruction icon. Each wraps a singleton body under a fixed key and is created once, when
 * the class initializes.
 */
package com.quabetro.search.createrecipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CreateRecipeSheetSingletons {
    public static final ComposableLambda deleteSwipeIcon = ComposableLambdaKt.composableLambdaInstance(-241792139, false, DeleteSwipeIcon.INSTANCE);
    public static final ComposableLambda deleteIconEnd = ComposableLambdaKt.composableLambdaInstance(-700427658, false, DeleteIconEnd.INSTANCE);
    /**
     * Untracked like its siblings. The same instance is handed out wherever it is referenced.
     */
    public static final ComposableLambda addInstructionIcon = ComposableLambdaKt.composableLambdaInstance(895220820, false, AddInstructionIcon.INSTANCE);
}
