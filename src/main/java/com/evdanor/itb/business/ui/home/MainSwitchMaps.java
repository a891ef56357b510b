/*
 * Builds int tables once, at class initialization, that turn enum constants into small case
 * numbers for switch statements elsewhere. Each array is sized by its enum's values().length and
 * indexed by ordinal, so a switch reads table[e.ordinal()] and branches on the stored number. A
 * constant that is not listed keeps the default 0. Each store sits in its own try, so a constant
 * missing from the enum at run time throws NoSuchFieldError and is skipped, while the other
 * entries are still filled.
 */
package com.evdanor.itb.business.ui.home;

import com.evdanor.itb.common.entities.Status;
import com.evdanor.itb.common.eventbus.MenuEvent;
import com.evdanor.itb.widget.MainFragmentTypes;

// Ordinal lookup tables for switches over Status, MainFragmentTypes and MenuEvent
public abstract class MainSwitchMaps {
    /**
     * Only SUCCESS is listed, as case 1, so START or any other Status reads 0 and falls to a
     * switch's default branch.
     */
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;
    /**
     * Case numbers follow listing order, HOME 1 to MENU 5, not ordinal order: if MENU were
     * declared first, slot 0 would still hold 5.
     */
    public static final int[] $SwitchMap$com$evdanor$itb$widget$MainFragmentTypes;
    /**
     * Twenty-one MenuEvent constants map to cases 1 to 21; for example SCAN stores 4, so a switch
     * on SCAN runs case 4.
     */
    public static final int[] $SwitchMap$com$evdanor$itb$common$eventbus$MenuEvent;

    static {
        // Sizing by values().length gives one slot per constant, so every ordinal indexes in
        // range.
        int[] statusMap = new int[Status.values().length];
        try {
            statusMap[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        // The static final field is assigned only after its table is filled, so a reader never
        // sees a partly filled table.
        $SwitchMap$com$evdanor$itb$common$entities$Status = statusMap;
        int[] fragmentTypeMap = new int[MainFragmentTypes.values().length];
        try {
            fragmentTypeMap[MainFragmentTypes.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            fragmentTypeMap[MainFragmentTypes.RECIPES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            fragmentTypeMap[MainFragmentTypes.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            fragmentTypeMap[MainFragmentTypes.PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            fragmentTypeMap[MainFragmentTypes.MENU.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$evdanor$itb$widget$MainFragmentTypes = fragmentTypeMap;
        int[] menuEventMap = new int[MenuEvent.values().length];
        try {
            menuEventMap[MenuEvent.ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.FOOD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.WEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.SCAN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.CALCULATOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.CHECKS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.VOICE_TRACK.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.NOTES.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.ZERO_BITES.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.RESTAURANTS.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.MY_FAVORITES.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.MY_FOOD.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.MY_RECIPES.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.SNACKS.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.BEERS.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.CREATE_RECIPE.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.CREATE_FOOD.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.POST_IN_COMMUNITY.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.NOTIFICATIONS.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.UPGRADE_PRO.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            menuEventMap[MenuEvent.MY_GROUPS.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$evdanor$itb$common$eventbus$MenuEvent = menuEventMap;
    }
}
