package com.selrovan.calculator;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of an emit call on the nutrition mapper while it is suspended, so that call
 * can resume.
 */
public final class NutritionMapperEmitContinuation extends ContinuationImpl {
    final NutritionMapper nutritionMapper;

    Object result;
    int label;
    Object value;

    public NutritionMapperEmitContinuation(NutritionMapper nutritionMapper, Continuation continuation) {
        super(continuation);
        this.nutritionMapper = nutritionMapper;
    }

    /**
     * Stores the resumed result, then re-enters emit, which continues from the saved label.
     */
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit tells emit that it is being resumed
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.nutritionMapper.emit(null, this);
    }
}
