/*
 * Holds one untracked ComposableLambda, created at class load with a fixed key, around the
 * ImageLoadingPlaceholder singleton.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ImageLoadingPlaceholderComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-254956488, false, ImageLoadingPlaceholder.INSTANCE);
}
