/*
 * Holds two shared ComposableLambda instances, each built once with a fixed key, that wrap the
 * barcode and mic icon bodies from SearchIconContent.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables {
    public static final ComposableLambda barcodeIconComposable = ComposableLambdaKt.composableLambdaInstance(-1265956245, false, SearchIconContent.barcodeIcon);
    public static final ComposableLambda micIconComposable = ComposableLambdaKt.composableLambdaInstance(-1370359665, false, SearchIconContent.micIcon);
}
