/*
 * Annotation whose int constants name deep-link destinations, mostly grouped by hundreds per area,
 * e.g. 2xx meals, 3xx community and 7xx add flows. Each value is distinct. Annotation-interface
 * fields are compile-time constants that callers inline, so a changed value takes effect only
 * where callers are recompiled.
 */
package com.evdanor.itb.common.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from class files, so only the constant values exist at
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DeepLinkType {
    int DEFAULT = 0;
    int OPEN_APP = 1;
    int UPGRADE = 2;
    int POST = 3;
    int RECIPE = 4;
    int SPOONACULAR_RECIPE = 5;
    /**
     * The low codes are not in numeric order: CREATE_POST is 11, while FOLLOW and OPEN_HTTP_LINK
     * take 9 and 10.
     */
    int CREATE_POST = 11;
    int FOLLOW = 9;
    int OPEN_HTTP_LINK = 10;


    int HOME = 100;

    int COMMUNITY_HOME = 300;
    int COMMUNITY_GROUPS = 301;
    int COMMUNITY_GROUP_DETAIL = 302;
    int COMMUNITY_GROUP_CATEGORY = 303;
    int COMMUNITY_NOTIFICATIONS = 304;

    int MEALS_HOME = 200;
    int MEALS_RECIPES = 201;
    int MEALS_RECIPE_DETAIL = 202;

    int MY_PROFILE_HOME = 500;
    int MY_PROFILE_PROGRESS = 501;
    int MY_PROFILE_PROGRESS_WEIGHT = 502;
    int MY_PROFILE_PROGRESS_FOOD = 503;
    int MY_PROFILE_PROGRESS_ACTIVITY = 504;

    int SETTINGS_HOME = 400;
    int SETTINGS_REMINDERS = 401;

    int USER_PROFILE_HOME = 600;

    int ADD = 700;
    int ADD_FOOD = 701;
    int ADD_FOOD_CREATE = 702;
    int ADD_FOOD_CALCULATOR = 703;
    int ADD_FOOD_QUICK_ADD = 704;
    int ADD_FOOD_SCANNER = 705;
    int ADD_FOOD_VOICE = 706;
    int ADD_WEIGHT = 707;
    int ADD_ACTIVITY = 708;
    int ADD_NOTE = 709;
    int ADD_CHECKS = 710;

    int MEAL_PLANS = 900;
    int INVITE = 800;
    int QUICK_TIP = 810;

    int DOES_LOVE_APP = 1000;
    int DOES_NOT_LOVE_APP = 1001;
}
