/*
 * Holds five composable lambdas, each built once at class load under its own fixed group key and
 * not tracked for recomposition.
 */
package com.selrovan.calculator;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalculatorComposables {

    /**
     * The first three take their bodies from CalculatorPreviewFactory fields; the last two wrap
     * singleton lambda instances.
     */
    public static final ComposableLambda contentLambdaA = ComposableLambdaKt.composableLambdaInstance(1273733417, false, CalculatorPreviewFactory.firstBody);

    public static final ComposableLambda contentLambdaB = ComposableLambdaKt.composableLambdaInstance(744388705, false, CalculatorPreviewFactory.secondBody);

    public static final ComposableLambda contentLambdaC = ComposableLambdaKt.composableLambdaInstance(1520636259, false, CalculatorPreviewFactory.thirdBody);

    public static final ComposableLambda contentLambdaD = ComposableLambdaKt.composableLambdaInstance(79468287, false, CalculatorPreviewContent.INSTANCE);

    /**
     * Its body renders the calculator content with a mock view model.
     */
    public static final ComposableLambda contentLambdaE = ComposableLambdaKt.composableLambdaInstance(785922356, false, CalculatorPreviewLambda.INSTANCE);
}
