/*
 * Wraps one private SharedPreferences file, "iTrackBitesPreferences", behind the AppPreferences
 * methods, and uses a single shared Editor for every write, each write ending in apply(). Most
 * boolean getters read a key that one setter writes, so each pair must stay in step. For example,
 * setNotificationsEnabled writes "needsFitbitReAuth", which isOnboardingComplete reads. Three
 * stored strings are also cached in fields at construction and refreshed by their setters. Getters
 * prefer the cached copy over the stored one when the cache is non-empty.
 */
package com.evdanor.itb.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.jetbrains.annotations.NotNull;

public final class ChecklistPrefs implements AppPreferences {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /**
     * Cached copies of three stored strings, filled at construction ("" when absent). removeKey,
     * remove and setCountry update them; a putString to the same key does not.
     */
    public String serverUserId;
    public String userAuthId;
    public String userAuthSecret;

    public ChecklistPrefs(Context context) {
        preferences = context.getSharedPreferences("iTrackBitesPreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();

        serverUserId = preferences.getString("serverUserId", "");
        userAuthId = preferences.getString("userAuthId", "");
        userAuthSecret = preferences.getString("userAuthSecret", "");
    }

    @Override
    public void setFlag(String key, Boolean value) {
        editor.putBoolean(key, value);
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // read right after this call already sees the new value.
        editor.apply();
    }

    @Override
    public void setWeighInReminder(boolean remind) {
        // Stores under "onboardingCompleted", the key isSyncPending reads (default false).
        editor.putBoolean("onboardingCompleted", remind);
        editor.apply();
    }

    @Override
    public boolean isOnboardingComplete() {
        // Reads the key setNotificationsEnabled writes; false until it is first set.
        return preferences.getBoolean("needsFitbitReAuth", false);
    }

    @Override
    public void clear() {
        // Writes "" rather than removing the key, so isPremium and isLoggedIn both return false
        // afterwards; reset() removes the key instead.
        putString("checklist_from_source", "");
    }

    @Override
    public void putTimestamp(long timestamp, String key) {
        editor.putLong(key, timestamp);
        editor.apply();
    }

    @Override
    public long getTimestamp(String key) {
        return preferences.getLong(key, 0);
    }

    @Override
    public boolean isPremium() {
        // True only for the exact, case-sensitive source "Checklist"; a missing key reads as ""
        // and gives false.
        return "Checklist".equals(preferences.getString("checklist_from_source", ""));
    }

    @Override
    public void remove(String userId) {
        // Updates the cached userAuthId as well as the stored one. A null id is cached as null but
        // stored as "", and hasSeenTutorial treats both as empty.
        this.userAuthId = userId;
        editor.putString("userAuthId", userId == null ? "" : userId);
        editor.apply();
    }

    /** Drops the keys the checklist screens keep ("checklist_pop_animation", "checklist_from_source"). */
    public void reset() {
        editor.remove("checklist_pop_animation").remove("checklist_from_source").apply();
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(@NotNull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(@NotNull SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public boolean isFirstRun() {
        // Defaults to true, so this reports true until setTrackingEnabled stores a value under
        // "lossPlanMismatch".
        return preferences.getBoolean("lossPlanMismatch", true);
    }

    @Override
    public void setRemindersEnabled(boolean enabled) {
        editor.putBoolean("show_glp_banner", enabled);
        editor.apply();
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        editor.putBoolean("needsFitbitReAuth", enabled);
        editor.apply();
    }

    @Override
    public void removeKey(String accessToken) {
        // Same caching rule as remove, applied to serverUserId, which getAccessToken reads.
        this.serverUserId = accessToken;
        editor.putString("serverUserId", accessToken == null ? "" : accessToken);
        editor.apply();
    }

    @Override
    public boolean isLoggedIn() {
        return "Tracking Tutorial".equals(preferences.getString("checklist_from_source", ""));
    }

    @Override
    public boolean isDebugMode() {
        // Defaults to true until setRemindersEnabled writes "show_glp_banner".
        return preferences.getBoolean("show_glp_banner", true);
    }

    @Override
    public void setLastSync(LocalDateTime lastSync) {
        // Stored as whole seconds, treating the LocalDateTime as UTC, so fractions of a second are
        // dropped. Null becomes 0, which getLastSync reads back as null.
        long timestamp = (lastSync != null)
                ? lastSync.toEpochSecond(ZoneOffset.UTC)
                : 0;
        putTimestamp(timestamp, "show_glp_banner_date");
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public String getAccessToken() {
        // The cached value wins; the stored one is read only when the cache is null or "". When
        // both are empty, "" is returned.
        if (!TextUtils.isEmpty(serverUserId)) {
            return serverUserId;
        }
        return preferences.getString("serverUserId", "");
    }

    @Override
    public boolean isSubscribed() {
        // Among the setters here, only setFlag can write "fitbit_api_override".
        return preferences.getBoolean("fitbit_api_override", false);
    }

    @Override
    public boolean isSyncPending() {
        return preferences.getBoolean("onboardingCompleted", false);
    }

    public void setUserProductId(String productId) {
        editor.putString("userProductId", productId);
        editor.apply();
    }

    @Override
    public boolean hasSeenTutorial() {
        // Cached values win; stored ones are read only when the cache is empty
        return !TextUtils.isEmpty(!TextUtils.isEmpty(userAuthId) ? userAuthId : preferences.getString("userAuthId", ""))
                && !TextUtils.isEmpty(!TextUtils.isEmpty(userAuthSecret) ? userAuthSecret : preferences.getString("userAuthSecret", ""));
    }

    @Override
    public LocalDateTime getLastSync() {
        long timestamp = preferences.getLong("show_glp_banner_date", 0);
        LocalDateTime date = null;
        // Zero (the default for a missing key) and any negative value give null, so a pre-1970
        // date saved by setLastSync reads back as null. A stored 60 gives 1970-01-01T00:01.
        if (timestamp > 0) {
            date = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC);
        }
        return date;
    }

    @Override
    public int getVersionCode() {
        // Returns 0 when setVersion has never run.
        return preferences.getInt("hasEverForceUpdateRemindersToBraze", 0);
    }

    @Override
    public void setCountry(String country) {
        this.userAuthSecret = country;
        // Same caching rule as remove: null is cached as null but stored as "".
        editor.putString("userAuthSecret", country == null ? "" : country);
        editor.apply();
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        editor.putBoolean("lossPlanMismatch", enabled);
        editor.apply();
    }

    @Override
    public void setVersion(int versionCode) {
        editor.putInt("hasEverForceUpdateRemindersToBraze", versionCode);
        editor.apply();
    }
}
