/*
 * Keeps one shared composable lambda, created at class load and not tracked, that renders
 * PlayStoreBadgeContent.INSTANCE.
 */
package com.selrovan.health;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HealthComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
            -752485769,
            false,
            PlayStoreBadgeContent.INSTANCE
    );
}
