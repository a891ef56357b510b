/*
 * MainMenuViewModel that builds its own dependencies: UnsupportedPreferences for both the pro
 * status store and the settings argument, and a UserProvider given a fixed user.
 */
package com.selrovan.mainmenu.mainmenu;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.utils.UnsupportedPreferences;

import mainmenu.ui.ProStatusRepository;
import users.UserProvider;

@StabilityInferred(parameters = 1)
public final class MainMenuViewModelNoShortcuts extends MainMenuViewModel {

    public MainMenuViewModelNoShortcuts() {
        super(new ProStatusRepository(new UnsupportedPreferences()), new UserProvider(createProUser()), new UnsupportedPreferences());
    }

    /**
     * Builds a new User whose only field set here is a Subscription with pro set to true.
     */
    private static User createProUser() {
        User user = new User();
        Subscription subscription = new Subscription();
        subscription.pro = true;
        user.subscription = subscription;
        return user;
    }
}
