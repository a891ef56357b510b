/*
 * Continuation for AdvancedSettingsProdViewModel.refreshSettings. It keeps the label, the resumed
 * result and one saved local in L$0, then re-enters refreshSettings with itself when resumed.
 */
package com.selrovan.account.advanced;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class UpdateSettingsContinuation extends ContinuationImpl {

    Object L$0;
    int label;
    Object result;
    final AdvancedSettingsProdViewModel this$0;

    public UpdateSettingsContinuation(AdvancedSettingsProdViewModel advancedSettingsProdViewModel, Continuation<? super UpdateSettingsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = advancedSettingsProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets the sign bit, the same value as 1 << 31 in the streak
        // continuations, and marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSettings(this);
    }
}
