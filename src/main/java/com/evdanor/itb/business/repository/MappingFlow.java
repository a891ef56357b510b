package com.evdanor.itb.business.repository;

import com.evdanor.itb.business.viewmodel.ForwardingCollector;

import kotlin.Unit;

/**
 * Mode 0 wraps the collector in OptionalUnwrapFlow, and any other mode in ForwardingCollector,
 * before collecting source.
 */
public final class MappingFlow implements kotlinx.coroutines.flow.i {

    public final int mode;
    public final kotlinx.coroutines.flow.d source;

    public MappingFlow(kotlinx.coroutines.flow.d source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.j_2 collector, wf.a_2 continuation) {
        switch (mode) {
            case 0: {
                Object result;
                OptionalUnwrapFlow optionalUnwrapFlow = new OptionalUnwrapFlow(collector);
                result = source.collect(optionalUnwrapFlow, continuation);
                // COROUTINE_SUSPENDED must be passed through unchanged so the caller suspends. Any
                // other result means collection finished, which yields Unit.
                return result == kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            }
            default: {
                Object result;
                ForwardingCollector forwardingCollector = new ForwardingCollector(collector);
                result = source.collect(forwardingCollector, continuation);
                return result == kotlin.coroutines.intrinsics.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            }
        }
    }
}
