/*
 * A Flow whose collect behaviour depends on a mode fixed at construction. Modes 0 and 1 hold a
 * MutableStateFlow, a SearchTab and a SearchV2ViewModel, and collect the state flow through a
 * collector built around the downstream one. Mode 1 uses SearchResultsCollector and mode 0 uses
 * SearchResultsMapper. Mode 2 holds two flows and a three-argument transform and collects
 * FlowKt.combine of them. The same three fields serve every mode, so their runtime types depend on
 * mode.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import searchmodel.SearchTab;

public final class CombinedFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final Object filter;
    public final Object viewModel;

    /**
     * n picks the branch in collect: 1 wraps the downstream collector in SearchResultsCollector
     * and 0 wraps it in SearchResultsMapper.
     */
    public CombinedFlow(MutableStateFlow mutableStateFlow, SearchTab t, SearchV2ViewModel v, int n) {
        this.mode = n;
        this.source = mutableStateFlow;
        this.filter = t;
        this.viewModel = v;
    }

    // Mode 2 combines two flows through the given transform.
    public CombinedFlow(Flow flow, Flow other, Function3 transform) {
        this.mode = 2;
        this.source = flow;
        this.filter = other;
        // The transform is kept in the viewModel field and must be a SuspendLambda, or this cast
        // throws ClassCastException.
        this.viewModel = (SuspendLambda) transform;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object v = this.viewModel;
        Object t = this.filter;
        Object v2 = this.source;
        switch (this.mode) {
            case 1: {
                Object result = ((MutableStateFlow) v2).collect(
                        new SearchResultsCollector(flowCollector, (SearchTab) t, (SearchV2ViewModel) v), continuation);
                // A COROUTINE_SUSPENDED result is passed straight up so the caller suspends as
                // well; any completed result is replaced with Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }
            case 0: {
                Object result = ((MutableStateFlow) v2).collect(
                        new SearchResultsMapper(flowCollector, (SearchTab) t, (SearchV2ViewModel) v), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }
            default: {
                // combine emits the transform's output whenever either flow produces a value, once
                // both have produced at least one.
                Object result = FlowKt.combine((Flow) v2, (Flow) t, (Function3) (SuspendLambda) v).collect(flowCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : Unit.INSTANCE;
            }
        }
    }
}
