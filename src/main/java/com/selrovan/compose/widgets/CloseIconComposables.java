/*
 * Holds four ComposableLambda singletons, built once when the class initializes. The three
 * close-icon entries wrap CloseIconComposable, CloseIconComposable2 and CloseIconComposable3,
 * which all draw CloseIcon the same way.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CloseIconComposables {
    public static final ComposableLambda deleteFoodDialogLambda;
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda secondCloseIconLambda;
    public static final ComposableLambda thirdCloseIconLambda;

    static {
        // Each call passes a distinct fixed integer key and false for the tracked flag, together
        // with the function to wrap.
        deleteFoodDialogLambda = ComposableLambdaKt.composableLambdaInstance(2063803576, false, WidgetComposables.deleteFoodDialog);
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1641670538, false, CloseIconComposable.INSTANCE);
        secondCloseIconLambda = ComposableLambdaKt.composableLambdaInstance(-863360256, false, CloseIconComposable2.INSTANCE);
        thirdCloseIconLambda = ComposableLambdaKt.composableLambdaInstance(1231861897, false, CloseIconComposable3.INSTANCE);
    }
}
