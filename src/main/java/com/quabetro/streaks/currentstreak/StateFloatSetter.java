/*
 * Two-float callback that writes its first float into a MutableState and returns Unit; the second
 * float is unboxed but discarded.
 */
package com.quabetro.streaks.currentstreak;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFloatSetter implements Function2 {
    /**
     * Picks a switch branch, but no value of it changes the result.
     */
    public final int variant;
    public final MutableState $state;

    public StateFloatSetter(MutableState mutableState, int variant) {
        this.variant = variant;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws if the argument is null or not a Float. For example, invoke(0.25f, 1f)
        // sets the state to 0.25f.
        float floatValue = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        // Both variants store the first value in the state
        switch (this.variant) {
            case 0:
                this.$state.setValue(Float.valueOf(floatValue));
                return Unit.INSTANCE;
            default:
                this.$state.setValue(Float.valueOf(floatValue));
                return Unit.INSTANCE;
        }
    }
}
