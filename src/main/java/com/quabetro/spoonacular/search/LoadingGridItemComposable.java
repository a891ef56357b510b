/*
 * Exposes one shared ComposableLambda for the loading grid item, built once at class load from the
 * LoadingGridItemKt content.
 */
package com.quabetro.spoonacular.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoadingGridItemComposable {
    public static final ComposableLambda composable;

    static {
        composable = ComposableLambdaKt.composableLambdaInstance(-632269867, false, LoadingGridItemKt.getLoadingGridItem());
    }
}
