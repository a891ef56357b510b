/*
 * Creates seven ComposableLambda singletons in one static initializer, run the first time the
 * class is used. Each one wraps a content object taken from a widget class, together with its own
 * fixed integer key and a tracked flag of false. The keys are distinct, so each lambda forms a
 * separate Compose group.
 */
package com.quabetro.spoonacular.hub.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ObroRexComposableLambdas {

    /**
     * Fields are declared in a different order from the one the initializer assigns them in. All
     * seven are set before any can be read from outside.
     */
    public static final ComposableLambda featuredTitleTextLambda;
    public static final ComposableLambda dividerItemAltLambda;
    public static final ComposableLambda recommendedHeaderItemLambda;
    public static final ComposableLambda gridDividerItemLambda;
    public static final ComposableLambda dividerItemLambda;
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda dividerItem2Lambda;

    static {
        Object featuredTitleText = FeaturedTitleTextKt.getFeaturedTitleText();
        // The arguments are the group key, the tracked flag and the content block. Here the block
        // is whatever FeaturedTitleTextKt.getFeaturedTitleText returns.
        featuredTitleTextLambda = ComposableLambdaKt.composableLambdaInstance(-815493187, false, featuredTitleText);

        Object dividerItem = DividerItemKt.getDividerItem();
        dividerItemLambda = ComposableLambdaKt.composableLambdaInstance(-1503084412, false, dividerItem);

        Object dividerItem2 = DividerItem2Kt.getDividerItem2Content();
        dividerItem2Lambda = ComposableLambdaKt.composableLambdaInstance(704775291, false, dividerItem2);

        Object dividerItemAlt = DividerItemAltKt.getDividerItemAltContent();
        dividerItemAltLambda = ComposableLambdaKt.composableLambdaInstance(-2069923527, false, dividerItemAlt);

        // GridDividerItem and RecommendedHeaderItem supply their content through an INSTANCE
        // singleton's getOnRender, unlike the top-level getters used above.
        Object gridDividerItem = GridDividerItem.INSTANCE.getOnRender();
        gridDividerItemLambda = ComposableLambdaKt.composableLambdaInstance(-549655049, false, gridDividerItem);

        Object recommendedHeaderItem = RecommendedHeaderItem.INSTANCE.getOnRender();
        recommendedHeaderItemLambda = ComposableLambdaKt.composableLambdaInstance(210479190, false, recommendedHeaderItem);

        // Reading INSTANCE runs ObroRexPreviewContent's static initializer first, so the
        // value passed here is never null.
        ObroRexPreviewContent obroRexPreviewContent = ObroRexPreviewContent.INSTANCE;
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-1808613961, false, obroRexPreviewContent);
    }
}
