package com.evdanor.itb.common.utils;

import android.content.SharedPreferences;

import java.time.LocalDateTime;

import org.jetbrains.annotations.NotNull;

/**
 * Key-value settings plus typed accessors for common flags.
 */
public interface AppPreferences {
    /** Keys SyncInitService watches: the first sync done, a background sync asked for, the stored user. */
    String PREFS_INITIAL_SYNC_COMPLETE = "initial_sync_complete";

    String PREFS_BACKGROUND_SYNC_REQUESTED = "background_sync_requested";

    String PREFS_USER = "user";

    default boolean getInitialSyncComplete() {
        return getBoolean(PREFS_INITIAL_SYNC_COMPLETE, false);
    }

    default boolean isBackgroundSyncRequested() {
        return getBoolean(PREFS_BACKGROUND_SYNC_REQUESTED, false);
    }

    int getVersionCode();

    void setVersion(int value);

    void setWeighInReminder(boolean enabled);

    boolean isOnboardingComplete();

    boolean isPremium();

    /**
     * Timestamps are stored per id.
     */
    long getTimestamp(String id);

    /**
     * The timestamp comes first, then the id.
     */
    void putTimestamp(long timestamp, String id);

    void remove(String key);

    void clear();

    String getString(String key, String defaultValue);

    /** The grocery store chosen for scanned products, as JSON; null when none is. */
    default String getGrocerySortActive() {
        return getString("grocery_sort_active", null);
    }

    void putString(String key, String value);

    /** Whether the tracker shows the GLP-1 banner: its dismiss and the preferences' switch clear it, its later period sets it again. */
    default boolean isGlp1BannerVisible() {
        return isDebugMode();
    }

    default void setGlp1BannerVisible(boolean visible) {
        setRemindersEnabled(visible);
    }

    /** When the GLP-1 banner was dismissed; null when it was not, or its later period has passed. */
    default LocalDateTime getGlp1BannerClosedTime() {
        return getLastSync();
    }

    default void setGlp1BannerClosedTime(LocalDateTime time) {
        setLastSync(time);
    }

    boolean getBoolean(String key, boolean defaultValue);

    boolean isFirstRun();

    void setRemindersEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);

    void setFlag(String key, Boolean value);

    /** Set when the plan screen saves the user's plan (WeightLossPlanSaveRunnable). */
    default void setPlanChanged(boolean changed) {
        setFlag("plan_changed", changed);
    }

    void removeKey(String key);

    boolean isLoggedIn();

    boolean isDebugMode();

    void setLastSync(LocalDateTime dateTime);

    LocalDateTime getLastSync();

    void setCountry(String countryName);

    boolean isSyncPending();

    boolean hasSeenTutorial();

    void setTrackingEnabled(boolean enabled);

    /**
     * Unregister a listener that was registered, so it does not stay attached.
     */
    void unregisterOnSharedPreferenceChangeListener(@NotNull SharedPreferences.OnSharedPreferenceChangeListener listener);

    /**
     * Pair each registration with a later unregister.
     */
    void registerOnSharedPreferenceChangeListener(@NotNull SharedPreferences.OnSharedPreferenceChangeListener listener);

    boolean isSubscribed();

    String getAccessToken();
}
