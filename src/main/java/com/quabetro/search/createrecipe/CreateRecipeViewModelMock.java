/*
 * A CreateRecipeViewModel whose saveRecipe returns null straight away, without suspending,
 * touching the continuation or storing anything.
 */
package com.quabetro.search.createrecipe;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 1)
public final class CreateRecipeViewModelMock extends CreateRecipeViewModel {
    @Override
    public final Object saveRecipe(Continuation continuation) {
        return null;
    }
}
