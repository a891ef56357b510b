/*
 * Holds two untracked ComposableLambda instances made at class load, one around
 * StatusBarSpacerLambda and one around StatusBarSpacer, each under its own key.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StatusBarSpacerComposables {
    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(553322738, false, StatusBarSpacerLambda.INSTANCE);
    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(-1048043652, false, StatusBarSpacer.INSTANCE);
}
