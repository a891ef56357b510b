package com.evdanor.itb.common;

import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.db.entities.User;

import org.koin.java.KoinJavaComponent;

import notification.ApplicationHolder;

/**
 * The application with the signed-in user at hand.
 */
public abstract class BaseApplication extends ApplicationHolder {

    public static BaseApplication getInstance() {
        return (BaseApplication) instance;
    }

    /**
     * The signed-in user held by the user repository, or null. Not getUser(): ContextWrapper holds a
     * getUser() that returns a UserHandle.
     */
    public User getCurrentUser() {
        return KoinJavaComponent.<UserRepository>get(UserRepository.class).getCachedUser();
    }
}
