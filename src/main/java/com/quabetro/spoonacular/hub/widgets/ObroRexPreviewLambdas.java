/*
 * Holds one ComposableLambda, built once when the class is first used. It wraps the content
 * returned by SeeAllButtonTextKt.getSeeAllButtonText under a fixed key, with tracking off.
 */
package com.quabetro.spoonacular.hub.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ObroRexPreviewLambdas {

    public static final ComposableLambda seeAllButtonTextLambda;

    static {
        Object instance = SeeAllButtonTextKt.getSeeAllButtonText();
        seeAllButtonTextLambda = ComposableLambdaKt.composableLambdaInstance(-151241644, false, instance);
    }
}
