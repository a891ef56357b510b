/*
 * Wraps the loading-indicator item content in one composable lambda, kept in a static field so it
 * can be reused.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommunityPreviewLambdas {
   public static final ComposableLambda previewLambda =
      ComposableLambdaKt.composableLambdaInstance(-1164127131, false, LoadingIndicatorItemKt.getLoadingIndicatorItem());
}
