/*
 * Holds two shared Compose lambdas built at class load, wrapping the share-button content and the
 * current-streak preview content read from ShareButtonKt and CurrentStreakPreviewKt.
 */
package com.quabetro.streaks.currentstreak;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CurrentStreakComposables {
    public static final ComposableLambda currentStreakLambda =
            ComposableLambdaKt.composableLambdaInstance(842321608, false, ShareButtonKt.getShareButtonContent());
    public static final ComposableLambda currentStreakPreviewLambda =
            ComposableLambdaKt.composableLambdaInstance(623232694, false, CurrentStreakPreviewKt.getCurrentStreakPreviewContent());
}
