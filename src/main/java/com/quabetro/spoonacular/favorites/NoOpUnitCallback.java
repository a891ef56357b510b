/*
 * Stateless no-argument function that only returns Unit. A single INSTANCE is created in the
 * static initializer and reused by every caller.
 */
package com.quabetro.spoonacular.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitCallback implements Function0 {

    public static final NoOpUnitCallback INSTANCE;

    static {
        NoOpUnitCallback instance = new NoOpUnitCallback();
        INSTANCE = instance;
    }

    @Override

    public final Object invoke() {

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
