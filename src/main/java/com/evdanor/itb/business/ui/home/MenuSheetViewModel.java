package com.evdanor.itb.business.ui.home;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.evdanor.itb.business.repository.UserRepository;

/**
 * Holds the user repository, whose user's loss plan decides which menu items show.
 */
@StabilityInferred(parameters = 0)
public final class MenuSheetViewModel extends ViewModel {
    private final UserRepository userRepository;

    public MenuSheetViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public final UserRepository getUserRepository() {
        return userRepository;
    }
}
