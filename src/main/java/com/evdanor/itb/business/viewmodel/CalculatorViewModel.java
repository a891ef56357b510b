package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

/**
 * Holds no fields or logic of its own.
 */
@StabilityInferred(parameters = 0)
public final class CalculatorViewModel extends ViewModel {
    public CalculatorViewModel() {
    }

}
