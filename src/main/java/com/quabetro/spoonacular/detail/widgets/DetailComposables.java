/*
 * Publishes ten composable lambdas, each built once during class initialization by pairing a fixed
 * integer key with existing content. Seven wrap spacer items taken from
 * SpacerItemContent.INSTANCE, and three wrap the PreviewContent functions. All are created with
 * tracked set to false, and since the fields are static final, every reader shares the same
 * instances.
 */
package com.quabetro.spoonacular.detail.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DetailComposables {

    public static final ComposableLambda loadingContent = ComposableLambdaKt.composableLambdaInstance(805660819, false, SpacerItemContent.INSTANCE.getSpacer20Item0());

    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(1012552728, false, SpacerItemContent.INSTANCE.getSpacer20Item1());

    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-1969037999, false, SpacerItemContent.INSTANCE.getSpacer20Item2());

    public static final ComposableLambda detailContent = ComposableLambdaKt.composableLambdaInstance(1203111302, false, SpacerItemContent.INSTANCE.getSpacer20Item3());

    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(-1208903760, false, SpacerItemContent.INSTANCE.getSpacer20Item4());

    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(-1647827432, false, SpacerItemContent.INSTANCE.getSpacer20Item5());

    /**
     * Takes getSpacer150Item rather than one of the six getSpacer20Item getters used above.
     */
    public static final ComposableLambda bodyContent = ComposableLambdaKt.composableLambdaInstance(311364718, false, SpacerItemContent.INSTANCE.getSpacer150Item());

    /**
     * Reading PreviewContent.previewLoading first runs PreviewContent's static initializer, so the
     * field is set before it is wrapped. The function it holds is variant 1, whose mock view model
     * is built with no arguments.
     */
    public static final ComposableLambda sectionContent = ComposableLambdaKt.composableLambdaInstance(-1875119036, false, PreviewContent.previewLoading);

    /**
     * Holds variant 2, the mock built with MealPlanState.Success(false).
     */
    public static final ComposableLambda summaryContent = ComposableLambdaKt.composableLambdaInstance(-783405052, false, PreviewContent.previewEmpty);

    /**
     * Holds variant 0, the mock built with MealPlanState.Success(true).
     */
    public static final ComposableLambda actionContent = ComposableLambdaKt.composableLambdaInstance(896810756, false, PreviewContent.previewFull);
}
