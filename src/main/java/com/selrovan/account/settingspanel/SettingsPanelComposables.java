/*
 * Holds one composable lambda, built once at class load, that wraps a singleton body under a fixed
 * group key and is not tracked for recomposition.
 */
package com.selrovan.account.settingspanel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsPanelComposables {

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1147159020, false, SettingsPanelContentComposableLambda.INSTANCE);
}
