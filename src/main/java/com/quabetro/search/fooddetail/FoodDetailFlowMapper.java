/*
 * Adapts a source by wrapping each downstream collector in one of four collector types chosen by
 * kind, then collecting the source through that wrapper. Kind 0 uses FoodStateFlowCollector, kind
 * 1 ItemStateCollector, kind 2 ItemStateEmitter, and anything else NonNullFavoriteCollector.
 * collect returns Unit once the source finishes, or the suspended marker when it suspends.
 */
package com.quabetro.search.fooddetail;

import com.quabetro.search.recipedetail.ItemStateCollector;
import com.quabetro.search.recipedetail.ItemStateEmitter;
import com.quabetro.spoonacular.detail.NonNullFavoriteCollector;

import coroutines.Continuation;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.a2_2;

/** @noinspection unchecked*/
@SuppressWarnings("Convert2Lambda")
public final class FoodDetailFlowMapper implements kotlinx.coroutines.flow.i {
    /**
     * Fixed at construction; values outside 0 to 2, negatives included, take the default branch.
     */
    public final int kind;
    public final a2_2 source;

    public FoodDetailFlowMapper(a2_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.j_2 collector, Continuation continuation) {
        switch (kind) {
            case 0:
                // A new wrapper is built on each collect call, around that call's own collector.
                Object collect = source.collect(
                        new FoodStateFlowCollector(collector),
                        continuation
                );

                // Any value other than the suspended marker means the source completed here, so it
                // is swapped for Unit. The marker itself is passed up so the caller suspends too.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = source.collect(
                        new ItemStateCollector(collector),
                        continuation
                );

                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
            case 2:
                Object collect3 = source.collect(
                        new ItemStateEmitter(collector),
                        continuation
                );

                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
            default:
                Object collect4 = source.collect(
                        new NonNullFavoriteCollector(collector),
                        continuation
                );

                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect4;
        }
    }
}
