/*
 * Holds three singleton composable lambdas, each wrapping a content object's INSTANCE under a
 * fixed group key with tracking turned off.
 */
package com.quabetro.scanner;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScannerComposables {
    /**
     * Compose tells these lambdas' groups apart by the integer keys, so each key must stay fixed
     * and distinct.
     */
    public static final ComposableLambda overlayContent = ComposableLambdaKt.composableLambdaInstance(-1703484328, false, MultipleItemsTitle.INSTANCE);
    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(-2113989714, false, NextButton.INSTANCE);
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(-357087537, false, MultipleItemsDescription.INSTANCE);
}
