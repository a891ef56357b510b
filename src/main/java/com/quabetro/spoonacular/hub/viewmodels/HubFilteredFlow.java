/*
 * A Flow over a MutableStateFlow that, when collected, routes each value through a collector
 * chosen by kind. Each collector is built from the downstream collector and the
 * ObroRexProdViewModel. Kind 0 uses RecipeMappingCollector, kind 1 uses RecipeMappingCollectorAlt,
 * and any other kind uses RecipeMappingCollectorLegacy.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HubFilteredFlow implements Flow {

    public final MutableStateFlow source;
    public final ObroRexProdViewModel model;
    public final int kind;

    public HubFilteredFlow(MutableStateFlow source, ObroRexProdViewModel model, int kind) {
        this.kind = kind;
        this.source = source;
        this.model = model;
    }

    @Override

    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {

        // A new wrapping collector is made on every collect call. For example, kinds 2 and -1 both
        // fall to the default branch.
        switch (this.kind) {
            case 0: {

                Object result;
                RecipeMappingCollector collector = new RecipeMappingCollector(flowCollector, this.model);

                result = source.collect(collector, continuation);

                // The suspension marker is returned as is, so the caller suspends. Any other
                // result is replaced with Unit, because collect's result carries no data.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {

                Object result;
                RecipeMappingCollectorAlt collectorAlt = new RecipeMappingCollectorAlt(flowCollector, this.model);

                result = source.collect(collectorAlt, continuation);

                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {

                Object result;
                RecipeMappingCollectorLegacy collectorLegacy = new RecipeMappingCollectorLegacy(flowCollector, this.model);

                result = source.collect(collectorLegacy, continuation);

                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
