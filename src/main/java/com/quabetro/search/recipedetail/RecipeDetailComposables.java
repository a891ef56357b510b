/*
 * Keeps two static composable lambdas, both created untracked. screenContent wraps the divider
 * item from DividerItemKt, and previewContent wraps RecipeDetailPreviewContent.INSTANCE.
 */
package com.quabetro.search.recipedetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RecipeDetailComposables {

    public static final ComposableLambda screenContent = ComposableLambdaKt.composableLambdaInstance(-1217169298, false, DividerItemKt.getDividerItem());

    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(-1539961699, false, RecipeDetailPreviewContent.INSTANCE);
}
