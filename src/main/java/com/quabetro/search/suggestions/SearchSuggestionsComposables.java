/*
 * Holds two static composable lambdas, both untracked. suggestionsLambda wraps DividerItemKt's
 * divider item and previewLambda wraps SearchSuggestionsPreviewContent.INSTANCE.
 */
package com.quabetro.search.suggestions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchSuggestionsComposables {

    public static final ComposableLambda previewLambda;

    public static final ComposableLambda suggestionsLambda;

    static {
        // Set first, in the static block, before previewLambda.
        suggestionsLambda = ComposableLambdaKt.composableLambdaInstance(938081989, false, DividerItemKt.getDividerItem());
        previewLambda = ComposableLambdaKt.composableLambdaInstance(1142338728, false, SearchSuggestionsPreviewContent.INSTANCE);
    }
}
