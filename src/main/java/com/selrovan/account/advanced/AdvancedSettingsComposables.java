/*
 * Holds nine shared Compose lambdas built once at class load. Each pairs a fixed integer key with
 * one piece of content, such as cancel-subscription, delete-account, close-icon, keep-pro and
 * section content. The content each lambda draws is set by its third argument, not by its field
 * name.
 */
package com.selrovan.account.advanced;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AdvancedSettingsComposables {
    /**
     * The integer is the group key Compose uses for the lambda, and false marks it as untracked;
     * every key in this class is distinct.
     */
    public static final ComposableLambda headerLambda =
            ComposableLambdaKt.composableLambdaInstance(-1418715302, false, CancelSubscriptionButtonContent.INSTANCE);
    public static final ComposableLambda rowLambda =
            ComposableLambdaKt.composableLambdaInstance(-715499311, false, DeleteAccountButtonContent.INSTANCE);
    /**
     * toggleLambda, dialogLambda and switchLambda each wrap a different one of the three
     * CloseIconContent variants.
     */
    public static final ComposableLambda toggleLambda =
            ComposableLambdaKt.composableLambdaInstance(-1914377847, false, CloseIconContent.closeIconA);
    public static final ComposableLambda dialogLambda =
            ComposableLambdaKt.composableLambdaInstance(-1610285839, false, CloseIconContent.closeIconB);
    public static final ComposableLambda footerLambda =
            ComposableLambdaKt.composableLambdaInstance(1906193877, false, CancelButtonContent.INSTANCE);
    public static final ComposableLambda sectionLambda =
            ComposableLambdaKt.composableLambdaInstance(929000510, false, SectionContent.INSTANCE);
    public static final ComposableLambda switchLambda =
            ComposableLambdaKt.composableLambdaInstance(-422672539, false, CloseIconContent.closeIconC);
    public static final ComposableLambda buttonLambda =
            ComposableLambdaKt.composableLambdaInstance(822446665, false, KeepProButtonContent.INSTANCE);
    public static final ComposableLambda previewLambda =
            ComposableLambdaKt.composableLambdaInstance(-731681998, false, CancelSubsButtonContent.INSTANCE);
}
