/*
 * Recompose callback that re-runs one of three composables with stored change flags. Compose calls
 * it with a Composer and a changed-bits Integer. The kind field picks the target: 0 runs
 * showLoading, 1 runs showEmptyRecipes, and any other value runs WhiteSurface.
 */
package com.quabetro.spoonacular.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selrovan.compose.widgets.WhiteSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchContentRecomposer implements Function2 {
    public final int kind;
    public final int flags;

    /**
     * The constructor takes flags first and kind second, the reverse of the field order.
     */
    public SearchContentRecomposer(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int flags = this.flags;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        changed.intValue();
        // kind selects which composable is recomposed
        switch (kind) {
            case 0:
                // Each branch sets bit 1 in the stored flags before updateChangedFlags; for
                // example, flags 4 becomes 5.
                SearchScreensKt.showLoading(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                SearchScreensKt.showEmptyRecipes(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                WhiteSurfaceKt.WhiteSurface(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
