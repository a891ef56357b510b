package notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.init.ActivityLifecycleTracker;

/**
 * The application as the rest of the app reaches it: the running instance, the live activities
 * (keyed by hash code, held weakly) and the stack of created activities, oldest first.
 */
public abstract class ApplicationHolder extends Application {
    public static ApplicationHolder instance;
    public static ApplicationHolder INSTANCE;
    public static Application application;

    public final SparseArray<WeakReference<Activity>> activities = new SparseArray<>();
    public final List<Activity> entries = new ArrayList<>();
    /** Set once "Session Start" is logged. */
    public boolean sessionStarted;

    /** Records still waiting for the server (the tracker's unsynced sets): any starts a sync. */
    public void updateCount(int count) {
        if (count > 0) com.evdanor.itb.business.repository.SyncScheduler.INSTANCE.scheduleSync(this);
    }

    public static ApplicationHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        INSTANCE = this;
        application = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                entries.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                entries.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Called each time an activity comes to the foreground. */
    public abstract void onForeground(int count);
}
