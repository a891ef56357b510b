/*
 * Holds six ComposableLambda singletons for the followees screen. Each is created once, when the
 * class initializes, by wrapping a shared content object under a fixed key with the tracked flag
 * set to false. Callers such as FolloweesButtonLambda and FolloweesScreenLambda pass these
 * straight to buttons as content.
 */
package com.selrovan.account.publicprofile.followees;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FolloweesComposables {
    public static final ComposableLambda HeaderContent =
            ComposableLambdaKt.composableLambdaInstance(1157511745, false, SearchIconContent.INSTANCE);

    public static final ComposableLambda RowContent =
            ComposableLambdaKt.composableLambdaInstance(-196189699, false, ButtonContent.cancelButton);

    /**
     * Shown inside the TextButton that the default variant of FolloweesScreenLambda emits.
     */
    public static final ComposableLambda ActionButtonContent =
            ComposableLambdaKt.composableLambdaInstance(-1454969332, false, ButtonContent.unfollowButton);

    /**
     * Used as the content of the variant-0 TextButton in FolloweesButtonLambda.
     */
    public static final ComposableLambda FollowButtonContent =
            ComposableLambdaKt.composableLambdaInstance(-1423332210, false, ButtonContent.cancelTextButton);

    public static final ComposableLambda EmptyStateContent =
            ComposableLambdaKt.composableLambdaInstance(1206203922, false, ClientConfigurator.emptyStateContent);

    public static final ComposableLambda FooterContent =
            ComposableLambdaKt.composableLambdaInstance(-925461165, false, ClientConfigurator.footerContent);
}
