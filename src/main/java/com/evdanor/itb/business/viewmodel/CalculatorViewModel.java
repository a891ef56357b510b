package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.evdanor.itb.business.repository.UserRepository;

/**
 * The old calculator's view model: it holds the user repository that the screen reads its user from.
 */
@StabilityInferred(parameters = 0)
public final class CalculatorViewModel extends ViewModel {
    public final UserRepository userRepository;

    public CalculatorViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

}
