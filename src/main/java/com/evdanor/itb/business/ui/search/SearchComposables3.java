/*
 * Holds ten composable lambdas as static fields, each built once when the class loads and then
 * shared by every caller that reads it. Each wraps a ready content object from this package under
 * its own integer group key, with tracking switched off. Because the fields are static and final,
 * the content each one wraps is fixed for the life of the process.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables3 {
    /**
     * SearchIconContent is wrapped three times in this class: NO_OP_ICON here, CLOSE_ICON on the
     * next line and CREATE_RECIPE_EMPTY_ICON in searchSheetLambda.
     */
    public static final ComposableLambda searchBarLambda = ComposableLambdaKt.composableLambdaInstance(-121805346, false, SearchIconContent.NO_OP_ICON);
    public static final ComposableLambda searchResultsLambda = ComposableLambdaKt.composableLambdaInstance(-277167236, false, SearchIconContent.CLOSE_ICON);
    public static final ComposableLambda searchFilterLambda = ComposableLambdaKt.composableLambdaInstance(-533962967, false, SeeAllTextContent.INSTANCE);
    public static final ComposableLambda searchEmptyLambda = ComposableLambdaKt.composableLambdaInstance(847885777, false, LoadingIndicatorItem.INSTANCE);
    public static final ComposableLambda searchHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1704416102, false, CreateFoodButtonContent.INSTANCE);
    public static final ComposableLambda searchFooterLambda = ComposableLambdaKt.composableLambdaInstance(2071103579, false, LoadingIndicatorItem2.INSTANCE);
    public static final ComposableLambda searchItemLambda = ComposableLambdaKt.composableLambdaInstance(-2146166001, false, CreateRecipeButton.INSTANCE);
    public static final ComposableLambda searchToolbarLambda = ComposableLambdaKt.composableLambdaInstance(1875617649, false, MyFoodSectionContent.INSTANCE);
    public static final ComposableLambda searchDialogLambda = ComposableLambdaKt.composableLambdaInstance(1952458911, false, SearchBodyContent.INSTANCE);
    public static final ComposableLambda searchSheetLambda = ComposableLambdaKt.composableLambdaInstance(227782181, false, SearchIconContent.CREATE_RECIPE_EMPTY_ICON);
}
