/*
 * Holds one untracked ComposableLambda, built at class load with a fixed key, wrapping
 * WidgetComposables.emptyContent.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EmptyContentComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1087455760, false, WidgetComposables.emptyContent);
}
