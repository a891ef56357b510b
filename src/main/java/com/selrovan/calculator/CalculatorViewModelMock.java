package com.selrovan.calculator;

import androidx.compose.runtime.internal.StabilityInferred;

import api.ApiService;

import com.evdanor.itb.common.utils.ActivityTrigger;

/**
 * Passes fresh ApiService and ActivityTrigger instances to the real view model.
 */
@StabilityInferred(parameters = 1)
public final class CalculatorViewModelMock extends CalculatorViewModel {
    public CalculatorViewModelMock() {
        super(new ApiService(), new ActivityTrigger());
    }
}
