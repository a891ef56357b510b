package com.quabetro.spoonacular.hub.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas built once at class load and shared by every caller.
 */
public abstract class ObroRexComposableLambdas {

    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda errorLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda itemLambda;
    public static final ComposableLambda loadingLambda;
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda sectionLambda;

    static {
        // Compose uses each key to identify its lambda's group, so every key must stay distinct
        // and unchanged. All are created untracked.
        Object featuredTitleText = FeaturedTitleTextKt.getFeaturedTitleText();
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-815493187, false, featuredTitleText);

        Object dividerItem = DividerItemKt.getDividerItem();
        loadingLambda = ComposableLambdaKt.composableLambdaInstance(-1503084412, false, dividerItem);

        Object dividerItem2 = DividerItem2Kt.getDividerItem2Content();
        sectionLambda = ComposableLambdaKt.composableLambdaInstance(704775291, false, dividerItem2);

        Object dividerItemAlt = DividerItemAltKt.getDividerItemAltContent();
        errorLambda = ComposableLambdaKt.composableLambdaInstance(-2069923527, false, dividerItemAlt);

        Object gridDividerItem = GridDividerItem.INSTANCE.getOnRender();
        itemLambda = ComposableLambdaKt.composableLambdaInstance(-549655049, false, gridDividerItem);

        Object recommendedHeaderItem = RecommendedHeaderItem.INSTANCE.getOnRender();
        headerLambda = ComposableLambdaKt.composableLambdaInstance(210479190, false, recommendedHeaderItem);

        // Reading INSTANCE runs ObroRexPreviewContent's static initializer first, so the
        // value passed here is never null.
        ObroRexPreviewContent obroRexPreviewContent = ObroRexPreviewContent.INSTANCE;
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-1808613961, false, obroRexPreviewContent);
    }
}
