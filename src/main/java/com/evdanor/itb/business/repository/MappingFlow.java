/*
 * Collects a source flow through an adapter that mode selects. Mode 0 wraps the downstream
 * collector in an OptionalUnwrapFlow, and any other mode wraps it in a ForwardingCollector. Either
 * way, the source is collected through the adapter.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.business.viewmodel.ForwardingCollector;

import kotlin.Unit;

public final class MappingFlow implements kotlinx.coroutines.flow.Flow {

    public final int mode;
    public final kotlinx.coroutines.flow.Flow source;

    public MappingFlow(kotlinx.coroutines.flow.Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0: {
                Object result;
                OptionalUnwrapFlow optionalUnwrapFlow = new OptionalUnwrapFlow(collector);
                result = source.collect(optionalUnwrapFlow, continuation);
                // COROUTINE_SUSPENDED has to be returned as it is so the caller suspends too; any
                // other result means collection is finished and is reported as Unit.
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                Object result;
                ForwardingCollector forwardingCollector = new ForwardingCollector(collector);
                result = source.collect(forwardingCollector, continuation);
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
    }
}
