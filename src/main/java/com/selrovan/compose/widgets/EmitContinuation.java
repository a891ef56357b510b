/*
 * Keeps the suspension state of a CyclicListCollector's emit call: the resumed result, a label and
 * the owning collector. When resumed, it re-enters the owner's emit with itself as the
 * continuation.
 */
package com.selrovan.compose.widgets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class EmitContinuation extends ContinuationImpl {
/*synthetic*/
    Object result;
    int label;
    final CyclicListCollector owner;
    Object savedValue;
    
    public EmitContinuation(CyclicListCollector collector, Continuation continuation) {
// Chains the caller's continuation so completion propagates back to it.
super(continuation);
        this.owner = collector;
    }
    
    @Override
    public final Object invokeSuspend(@NotNull
    Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes 0x80000001, before emit
        // is re-entered with 0 as its value argument.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(0, this);
    }
}
