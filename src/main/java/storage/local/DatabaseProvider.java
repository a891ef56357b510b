package storage.local;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.room.Room;

import com.evdanor.itb.common.db.ITrackBitesDB;
import com.evdanor.itb.common.db.MigrationHelper;

/**
 * Opens the app database once per process. {@link #database} is filled when this class loads,
 * from the running Application, so DbHolder (which reads the field once) always sees an open
 * database; {@link #init(Context)} does the same explicitly and may be called from
 * Application.onCreate before anything touches the database.
 */
public final class DatabaseProvider {
    /** The open database, or null while no Application is running yet. */
    @Nullable
    public static volatile ITrackBitesDB database;

    static {
        Application app = currentApplication();
        if (app != null) {
            database = build(app, ITrackBitesDB.DATABASE_NAME);
        }
    }

    private DatabaseProvider() {
    }

    /** Opens the database with the application context if it is not open yet, and returns it. */
    @NonNull
    public static synchronized ITrackBitesDB init(@NonNull Context context) {
        ITrackBitesDB db = database;
        if (db == null) {
            db = build(context.getApplicationContext(), ITrackBitesDB.DATABASE_NAME);
            database = db;
        }
        return db;
    }

    /** The open database; opens it from the running Application when needed. */
    @NonNull
    public static ITrackBitesDB get() {
        ITrackBitesDB db = database;
        if (db != null) return db;
        Application app = currentApplication();
        if (app == null) {
            throw new IllegalStateException("DatabaseProvider: no Application yet; call init(context)");
        }
        return init(app);
    }

    /**
     * Builds the database file {@code name} with every manual migration the app has (the
     * auto-migrations come from ITrackBitesDB_Impl). Queries on the main thread are allowed, as
     * older code reads the user synchronously.
     */
    @NonNull
    public static ITrackBitesDB build(@NonNull Context context, @Nullable String name) {
        return Room.databaseBuilder(context, ITrackBitesDB.class, name)
                .addMigrations(MigrationHelper.ALL)
                .allowMainThreadQueries()
                .build();
    }

    /** Closes and forgets the database (tests). */
    @VisibleForTesting
    public static synchronized void reset() {
        ITrackBitesDB db = database;
        database = null;
        if (db != null) db.close();
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    @Nullable
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
