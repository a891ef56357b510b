/*
 * Holds event payloads for tracking food, recipes and activity: voice-tracking results, toast
 * text, back navigation, search, tracking and upgrade sources, and operate or multi-select actions
 * on food pages. The ACTION_ constants 0, 1 and 2 are plain ints, and VoiceTrackingEvent.action
 * accepts any int.
 */
package com.evdanor.itb.common.eventbus;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.TrackerItem;

public class TrackEvents {
    public static final int ACTION_ADD = 0;
    public static final int ACTION_UPDATE = 1;
    public static final int ACTION_REPLACE = 2;

    /**
     * Which fields are filled depends on the constructor. The keyword form leaves food, recipe and
     * trackerItem null, while each item form sets exactly one of food or recipe.
     */
    public static class VoiceTrackingEvent {
        public int action;
        public String keyword;
        public Food food;
        public Recipe recipe;
        public TrackerItem trackerItem;
        public int position;

        /**
         * position stays 0 here and in the keyword constructor, the same value an explicit
         * position of 0 gives.
         */
        public VoiceTrackingEvent(int action) {
            this.action = action;
        }

        public VoiceTrackingEvent(int action, String keyword) {
            this.action = action;
            this.keyword = keyword;
        }

        /**
         * This overload and the Food one differ only in the second parameter, so a literal null
         * there is ambiguous and needs a cast to compile.
         */
        public VoiceTrackingEvent(int action, Recipe recipe, TrackerItem trackerItem, int position) {
            this.action = action;
            this.recipe = recipe;
            this.trackerItem = trackerItem;
            this.position = position;
        }

        public VoiceTrackingEvent(int action, Food food, TrackerItem trackerItem, int position) {
            this.action = action;
            this.food = food;
            this.trackerItem = trackerItem;
            this.position = position;
        }
    }

    public static class ToastEvent {
        public String content;

        public ToastEvent(String content) {
            this.content = content;
        }
    }

    public static class PopBackEvent {
    }

    public static class ActivityTrackingEvent {
        public String source;

        public ActivityTrackingEvent(String source) {
            this.source = source;
        }
    }

    public static class FoodSearchEvent {
        public String searchKey;
        public String source;
        public String meal;

        public FoodSearchEvent(String searchKey, String source, String meal) {
            this.searchKey = searchKey;
            this.source = source;
            this.meal = meal;
        }
    }

    public static class FoodTrackingEvent {
        public String source;
        public String method;

        public FoodTrackingEvent(String source, String method) {
            this.source = source;
            this.method = method;
        }
    }

    public static class FoodUpgradeEvent {
        public String source;

        public FoodUpgradeEvent(String source) {
            this.source = source;
        }
    }

    public static class FoodOperateEvent {
        public int operateType;
        public int eventPage;

        /**
         * Takes eventPage then operateType, both int, so swapped arguments still compile.
         */
        public FoodOperateEvent(int eventPage, int operateType) {
            this.eventPage = eventPage;
            this.operateType = operateType;
        }
    }

    public static class FoodMultiChoiceEvent {
        public int choiceType;
        /**
         * A boxed Boolean that no constructor sets, so it is null until assigned, and unboxing it
         * before then throws NullPointerException.
         */
        public Boolean onlyRecentSelected;
        public int eventPage;

        public FoodMultiChoiceEvent(int eventPage, int choiceType) {
            this.eventPage = eventPage;
            this.choiceType = choiceType;
        }
    }
}
