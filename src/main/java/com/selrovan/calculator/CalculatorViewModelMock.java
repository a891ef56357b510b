package com.selrovan.calculator;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.utils.EmptyStringProvider;

import users.UserProvider;

/**
 * Passes a provider with no user and a string lookup giving empty strings to the real view model.
 */
@StabilityInferred(parameters = 1)
public final class CalculatorViewModelMock extends CalculatorViewModel {
    public CalculatorViewModelMock() {
        super(new UserProvider(), new EmptyStringProvider());
    }
}
