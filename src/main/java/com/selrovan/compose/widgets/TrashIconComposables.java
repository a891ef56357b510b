/*
 * Holds one untracked ComposableLambda, built at class load, wrapping the block returned by
 * TrashIconContentKt.getTrashIconContent.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TrashIconComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1767590187, false, TrashIconContentKt.getTrashIconContent());
}
