/*
 * Keeps four untracked, process-wide composable lambdas used by the create-recipe code. Each is
 * built once from a singleton body and a fixed key.
 */
package com.quabetro.search.createrecipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CreateRecipeSingletons {
    public static final ComposableLambda callbackState = ComposableLambdaKt.composableLambdaInstance(1165561714, false, CallbackState.INSTANCE);
    public static final ComposableLambda featureRows = ComposableLambdaKt.composableLambdaInstance(1983457075, false, FeatureRows.INSTANCE);
    public static final ComposableLambda clientHolder = ComposableLambdaKt.composableLambdaInstance(149309641, false, ClientHolder.INSTANCE);
    /**
     * InstructionPlaceholderText exposes its singleton as the field instance rather than INSTANCE.
     */
    public static final ComposableLambda instructionPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1904752725, false, InstructionPlaceholderText.instance);
}
