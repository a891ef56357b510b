/*
 * The sync reply: per-entity lists, user info, a subscription, a modified value, an echoed query
 * and paging numbers.
 */
package com.evdanor.itb.common.entities;

import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.GlobalAction;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;

import java.util.List;

public class SyncResponse {
    public List<Checks> check;
    public User userInfo;
    public List<Food> food;
    public List<Feature> features;
    public List<Recipe> recipe;
    public List<Progress> progress;
    public List<TrackerItem> trackerItem;
    public List<Recipe> savedRecipe;
    public List<Recipe> favoriteRecipe;
    public List<Activity> activity;
    public List<GlobalAction> globalAction;
    public Subscription subscription;
    public long modified;
    public String query;
    public int totalPage;
    public int currentPage;

    /**
     * Sets only the query. Every list and object stays null and every number stays 0, so callers
     * must null-check the lists before iterating.
     */
    public static SyncResponse emptyDataObject(String query) {
        SyncResponse data = new SyncResponse();
        data.query = query;
        return data;
    }
}
