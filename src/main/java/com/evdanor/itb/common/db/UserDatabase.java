package com.evdanor.itb.common.db;

import androidx.room.RoomDatabase;

import app.db.dao.UserDao;

/**
 * The user-facing view of the app database, as injected by older code
 * ({@code KoinJavaComponent.inject(UserDatabase.class)}). The only implementation is
 * {@link ITrackBitesDB}; bind the same instance to both types.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
