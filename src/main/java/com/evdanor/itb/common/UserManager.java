package com.evdanor.itb.common;

import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.db.DatabaseHolder;
import com.evdanor.itb.common.db.ITrackBitesDB;
import com.evdanor.itb.common.db.entities.User;

import org.koin.java.KoinJavaComponent;

/**
 * The current user as UserRepository (Koin's single) holds it, and the app's open database.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        UserRepository repository = KoinJavaComponent.get(UserRepository.class);
        return repository.getUser();
    }

    public void setUser(User user) {
        UserRepository repository = KoinJavaComponent.get(UserRepository.class);
        repository.setUser(user);
    }

    public ITrackBitesDB getDatabase() {
        return DatabaseHolder.INSTANCE.getDatabase();
    }
}
