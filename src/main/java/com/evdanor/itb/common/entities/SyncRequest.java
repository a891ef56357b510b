/*
 * The request body for a sync. It carries a lastModified value, which is 0 unless set, and a
 * Packet that holds one list per entity type.
 */
package com.evdanor.itb.common.entities;

import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.GlobalAction;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.TrackerItem;

import java.util.List;

@SuppressWarnings("unused")
public class SyncRequest {
    public long lastModified = 0;
    public Packet packet;

    /**
     * Every list starts as null. A list that is never set stays null instead of becoming empty.
     */
    public static class Packet {
        public List<Checks> check;
        public List<Food> food;
        public List<Activity> activity;
        public List<GlobalAction> globalAction;
        public List<Feature> features;
        public List<Recipe> recipe;
        public List<Progress> progress;
        public List<TrackerItem> trackerItem;
    }
}
