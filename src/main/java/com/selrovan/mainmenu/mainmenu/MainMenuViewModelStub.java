package com.selrovan.mainmenu.mainmenu;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.utils.UnsupportedPreferences;

import menu.ShortcutsRepository;
import users.UserProvider;

@StabilityInferred(parameters = 1)
public final class MainMenuViewModelStub extends MainMenuViewModel {

    public MainMenuViewModelStub() {
        super(new ShortcutsRepository(), new UserProvider(), new UnsupportedPreferences());
    }
}
