/*
 * Holds two shared, untracked composable lambdas made once at class load: one wraps the close menu
 * button content, the other the main menu content value.
 */
package com.selrovan.mainmenu.mainmenu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainMenuComposables {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(86173896, false, CloseMenuButtonKt.getCloseMenuButtonContent());
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-170952567, false, MainMenuContentKt.getMainMenuContentValue());
}
