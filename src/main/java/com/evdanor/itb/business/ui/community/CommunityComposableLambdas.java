/*
 * Holds two shared composable lambdas backed by CommunityComposables. One draws the private-group
 * message; the other draws it inside MaterialTheme by referring back to the first.
 */
package com.evdanor.itb.business.ui.community;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CommunityComposableLambdas {
   public static final ComposableLambda privateGroupLambda =
      ComposableLambdaKt.composableLambdaInstance(-1335465883, false, CommunityComposables.PRIVATE_GROUP);
   public static final ComposableLambda themeLambda =
      ComposableLambdaKt.composableLambdaInstance(1498784441, false, CommunityComposables.THEME_PREVIEW);
}
