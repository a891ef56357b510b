/*
 * Renders the calculator content with a fresh mock view model and a fixed callback lambda, through
 * one stateless singleton body.
 */
package com.selrovan.calculator;

import androidx.compose.runtime.Composer;

import com.quabetro.spoonacular.detail.widgets.PreviewLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalculatorPreviewLambda implements Function2 {

    public static final CalculatorPreviewLambda INSTANCE = new CalculatorPreviewLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Each run that is not skipped builds a new mock view model; 384 is passed as the changed
        // flags.
        CalculatorScreenKt.CalculatorContent(new CalculatorViewModelMock(), new PreviewLambda(19), composer, 384);
        return Unit.INSTANCE;
    }
}
