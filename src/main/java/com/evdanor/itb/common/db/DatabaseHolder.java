package com.evdanor.itb.common.db;

import androidx.annotation.NonNull;

import storage.local.DatabaseProvider;

/** Singleton access to the app database for code that has no injected one. */
public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();

    private DatabaseHolder() {
    }

    /** The open app database (opened on first use from the running Application). */
    @NonNull
    public ITrackBitesDB getDatabase() {
        return DatabaseProvider.get();
    }
}
