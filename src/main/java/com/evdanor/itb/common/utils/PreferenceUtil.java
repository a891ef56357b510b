package com.evdanor.itb.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored log-in's preferences under the name the older screens call: one instance over
 * ChecklistPrefsHolder.defaultInstance ("iTrackBitesPreferences"). The user id is the server user id
 * that ChecklistPrefs.getAccessToken reads; token and secret are its userAuthId and userAuthSecret.
 */
public final class PreferenceUtil {
    private static final String KEY_SEARCH_FOOD_HISTORY = "search_food_history";
    private static final int SEARCH_FOOD_HISTORY_SIZE = 10;
    private static PreferenceUtil instance;

    private final ChecklistPrefs prefs;

    private PreferenceUtil(ChecklistPrefs prefs) {
        this.prefs = prefs;
    }

    public static synchronized PreferenceUtil getInstance() {
        if (instance == null || instance.prefs != ChecklistPrefsHolder.defaultInstance) {
            instance = new PreferenceUtil(ChecklistPrefsHolder.defaultInstance);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.preferences.getInt(key, defValue);
    }

    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            prefs.editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            prefs.editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            prefs.editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            prefs.editor.putFloat(key, (Float) value);
        } else {
            prefs.editor.putString(key, value == null ? null : value.toString());
        }
        prefs.editor.apply();
    }

    public String getUserId() {
        return prefs.getAccessToken();
    }

    public void setUserId(String userId) {
        prefs.serverUserId = userId;
        prefs.putString("serverUserId", userId == null ? "" : userId);
    }

    public void setAccessToken(String token) {
        prefs.userAuthId = token;
        prefs.putString("userAuthId", token == null ? "" : token);
    }

    public void setTokenSecret(String secret) {
        prefs.userAuthSecret = secret;
        prefs.putString("userAuthSecret", secret == null ? "" : secret);
    }

    /** The searched food names, newest first, each once. */
    public List<String> getSearchFoodHistory() {
        List<String> history = new ArrayList<>();
        String stored = prefs.getString(KEY_SEARCH_FOOD_HISTORY, "");
        for (String name : stored.split("\n")) {
            if (!name.isEmpty()) {
                history.add(name);
            }
        }
        return history;
    }

    public void addSearchFoodHistory(String name) {
        List<String> history = getSearchFoodHistory();
        history.remove(name);
        history.add(0, name);
        while (history.size() > SEARCH_FOOD_HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        prefs.putString(KEY_SEARCH_FOOD_HISTORY, String.join("\n", history));
    }
}
