/*
 * MainMenuViewModel built with UnsupportedPreferences for both the pro status store and settings,
 * and a UserProvider made with no user passed in.
 */
package com.selrovan.mainmenu.mainmenu;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.utils.UnsupportedPreferences;

import mainmenu.ui.ProStatusRepository;
import users.UserProvider;

@StabilityInferred(parameters = 1)
public final class MainMenuViewModelStub extends MainMenuViewModel {

    public MainMenuViewModelStub() {
        super(new ProStatusRepository(new UnsupportedPreferences()), new UserProvider(), new UnsupportedPreferences());
    }
}
