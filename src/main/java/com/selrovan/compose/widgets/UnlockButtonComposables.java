/*
 * Holds one untracked ComposableLambda, built at class load with a fixed key, around
 * UnlockButtonContent.INSTANCE.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UnlockButtonComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-902732897, false, UnlockButtonContent.INSTANCE);
}
