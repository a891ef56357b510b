/*
 * Flow that forwards collect to source after wrapping the downstream collector: kind 0 uses
 * EmptyTextCollector, and any other kind uses TextLengthLimitFlow. Kind is fixed at construction,
 * so one instance applies the same wrapper on every collect. The result of source.collect decides
 * the return: the suspension marker goes back unchanged, and anything else becomes Unit.
 */
package com.evdanor.itb.business.viewmodel;

import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    // 0 wraps the collector in EmptyTextCollector, any other value in TextLengthLimitFlow
    public final int kind;
    public final ViewModelFlowWrapper source;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult;
        switch (this.kind){
            case 0:
                collectResult = this.source.collect((FlowCollector) new EmptyTextCollector(collector), continuation);

                // Passing COROUTINE_SUSPENDED through lets the caller suspend, whereas returning
                // Unit instead would report collection as finished while it is still pending.
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                } else {
                    return Unit.INSTANCE;
                }
            default:
                collectResult = this.source.collect((FlowCollector) new TextLengthLimitFlow(collector), continuation);

                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                } else {
                    return Unit.INSTANCE;
                }

        }
    }


    public FlowCollectorWrapper(ViewModelFlowWrapper source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
