/*
 * Holds one shared ComposableLambda for the cancel-button label, built once in the static
 * initializer under a fixed key.
 */
package com.quabetro.spoonacular.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CancelButtonLabelComposable {
    public static final ComposableLambda composable;

    static {
        composable = ComposableLambdaKt.composableLambdaInstance(366092364, false, CancelButtonLabelKt.getCancelButtonLabel());
    }
}
