/*
 * Exposes two static composable lambdas, each made once at class load, that wrap
 * SearchIconContent's star and trash icon content under separate group keys.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchListComposables {
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(2004345333, false, SearchIconContent.starIcon);
    public static final ComposableLambda listHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1387706905, false, SearchIconContent.trashIcon);
}
