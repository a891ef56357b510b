package com.selrovan.compose.widgets;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that hands each value of the upstream flow to a CyclicListCollector
 * built from the given index and items.
 */
public final class IndexedListFlow implements Flow {
    public final Flow upstream;
    public final int index;
    public final List items;
    
    public IndexedListFlow(Flow upstream, int index, List items) {
        super();
        this.upstream = upstream;
        this.index = index;
        this.items = items;
    }
    
    /**
     * Every collect call builds its own CyclicListCollector around the downstream collector. A
     * suspended upstream result is passed through unchanged; anything else becomes Unit.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        java.lang.Object _result = upstream.collect(new CyclicListCollector(collector, index, items), $completion);
        return _result == CoroutineSingletons.COROUTINE_SUSPENDED ? _result : Unit.INSTANCE;
    }
}
