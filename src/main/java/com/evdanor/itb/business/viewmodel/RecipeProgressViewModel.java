package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps no state, because nothing made in the constructor is stored.
 */
@StabilityInferred(parameters = 0)
public final class RecipeProgressViewModel extends ViewModel {

    public RecipeProgressViewModel() {
        // created but not stored
        new MutableLiveData<>();
    }
}
