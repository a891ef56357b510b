/*
 * Holds seven untracked ComposableLambda instances, each created once at class load with a fixed
 * key and each wrapping one WidgetComposables member.
 */
package com.selrovan.compose.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TitleBarComposables {
    public static final ComposableLambda closeIconContent = ComposableLambdaKt.composableLambdaInstance(-2145705142, false, WidgetComposables.closeIcon);

    public static final ComposableLambda createButtonPrimaryContent = ComposableLambdaKt.composableLambdaInstance(-810835122, false, WidgetComposables.createButtonPrimary);

    public static final ComposableLambda createButtonSecondaryContent = ComposableLambdaKt.composableLambdaInstance(-877918288, false, WidgetComposables.createButtonSecondary);

    /**
     * Wraps the same emptyContent as EmptyContentComposables.content but under another key, so the
     * two are separate instances.
     */
    public static final ComposableLambda emptyRowContent = ComposableLambdaKt.composableLambdaInstance(2051864345, false, WidgetComposables.emptyContent);

    public static final ComposableLambda backArrowIconContent = ComposableLambdaKt.composableLambdaInstance(1504342708, false, WidgetComposables.backArrowIcon);

    public static final ComposableLambda titleBarPrimaryContent = ComposableLambdaKt.composableLambdaInstance(-98954313, false, WidgetComposables.titleBarPrimary);

    public static final ComposableLambda titleBarSecondaryContent = ComposableLambdaKt.composableLambdaInstance(1223255591, false, WidgetComposables.titleBarSecondary);
}
