/*
 * Holds a FoodDao as cacheStore and a SpoonacularApi as syncStore; both fields are final and are
 * set once in the constructor.
 */
package com.evdanor.itb.business.repository;

import app.db.dao.FoodDao;

import api2.SpoonacularApi;

import com.evdanor.itb.common.utils.AppPreferences;

public final class RepositoryProvider {
    public final FoodDao cacheStore;
    public final SpoonacularApi syncStore;

    public RepositoryProvider(AppPreferences preferences, FoodDao foodDao, SpoonacularApi apiService) {
        preferences.getAccessToken();
        cacheStore = foodDao;
        syncStore = apiService;
    }
}
