/*
 * Defines app-wide event payloads: a user action identified by an int, a network connectivity
 * flag, and a request to share a recipe, meal plan or milestone. The ACTION_ constants are plain
 * ints spaced ten apart. UserActionEvent accepts any int and never checks it against them.
 */
package com.evdanor.itb.common.eventbus;

import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.entities.MealPlan;
import com.evdanor.itb.common.entities.MilestoneType;

import logging.Logger2;

public class GlobalEvent {
    public static final int ACTION_LOGIN = 10;
    public static final int ACTION_UPDATE = 20;
    public static final int ACTION_UPGRADE = 30;
    public static final int ACTION_EXIT = 40;

    public static class UserActionEvent {
        public int type;
        public String tipMessage;

        /**
         * Logs the type at debug level and leaves tipMessage null. The two-argument constructor
         * below logs nothing.
         */
        public UserActionEvent(int type) {
            this.type = type;
            Logger2.debug("UserActionEvent-->" + type);
        }

        public UserActionEvent(int type, String tipMessage) {
            this.type = type;
            this.tipMessage = tipMessage;
        }
    }

    public static class NetChangeEvent {
        public boolean connected;

        public NetChangeEvent(boolean connected) {
            this.connected = connected;
        }
    }

    public static class ShareOnCommunityEvent {
        public Recipe recipe;
        public SpoonacularRecipe spoonacularRecipe;
        public MealPlan mealPlan;
        public String photoPath;
        public MilestoneType milestoneType;

        /**
         * Each constructor fills only its own field, or its pair of fields, and leaves the rest
         * null. A subscriber therefore finds the shared item by checking which field is set.
         * photoPath is set only together with a meal plan.
         */
        public ShareOnCommunityEvent(MilestoneType milestoneType) {
            this.milestoneType = milestoneType;
        }

        public ShareOnCommunityEvent(Recipe recipe) {
            this.recipe = recipe;
        }

        public ShareOnCommunityEvent(SpoonacularRecipe recipe) {
            this.spoonacularRecipe = recipe;
        }

        public ShareOnCommunityEvent(MealPlan mealPlan, String photoPath) {
            this.mealPlan = mealPlan;
            this.photoPath = photoPath;
        }
    }
}
