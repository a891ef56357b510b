/*
 * Holds ten composable lambdas, built once when the class is first loaded. Each wraps a content
 * object from FoodDetailLabels, CommunityHost or FoodDetailPreview, so callers share one instance
 * instead of each building its own. FoodDetailButtonContent's kind 0 draws buttonLambda.
 */
package com.quabetro.search.fooddetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FoodDetailComposables {
    public static final ComposableLambda bodyLambda;
    /**
     * Wraps FoodDetailLabels.FIX; FoodDetailButtonContent kind 0 passes it as its TextButton
     * content.
     */
    public static final ComposableLambda buttonLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda saveButtonLambda;
    public static final ComposableLambda sheetLambda;
    public static final ComposableLambda topBarLambda;

    static {
        // composableLambdaInstance gets a key, tracked set to false, and the block. The ten keys
        // in this block all differ from one another, so any lambda added here needs a key of its
        // own.
        topBarLambda = ComposableLambdaKt.composableLambdaInstance(738998417, false, FoodDetailLabels.SERVING_SIZE);
        bodyLambda = ComposableLambdaKt.composableLambdaInstance(-603295480, false, FoodDetailLabels.DESCRIPTION);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-579133745, false, FoodDetailLabels.MACROS);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1737786916, false, FoodDetailLabels.DISCOVER_PRO);
        rowLambda = ComposableLambdaKt.composableLambdaInstance(-1238199826, false, FoodDetailLabels.NUTRITION);
        buttonLambda = ComposableLambdaKt.composableLambdaInstance(649412007, false, FoodDetailLabels.FIX);
        saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(1333372713, false, FoodDetailLabels.TRACK);
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1695201619, false, CommunityHost.HEADER);
        sheetLambda = ComposableLambdaKt.composableLambdaInstance(794262382, false, CommunityHost.BODY);
        emptyLambda = ComposableLambdaKt.composableLambdaInstance(134478642, false, FoodDetailPreview.INSTANCE);
    }
}
