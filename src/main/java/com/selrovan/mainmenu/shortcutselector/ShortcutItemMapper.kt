/*
 * Maps each ShortcutItem to how it is shown: its icon, its text key, an optional tint, its title
 * string, a title line limit and whether it is highlighted. Every function is a pure lookup on the
 * item's type, with no state and no required call order. The icon, key and title lookups list
 * every subtype with no else branch, so the compiler makes a new subtype be added there. The tint,
 * line limit and highlight lookups fall back through else, so a new subtype silently gets null,
 * null or false.
 */
package com.selrovan.mainmenu.shortcutselector

import com.selrovan.mainmenu.R

object ShortcutItemMapper {

    /**
     * Returns a drawable resource id. CreateFood and CreateRecipe share the pencil icon, so the
     * icon alone does not tell those two items apart.
     */
    fun iconResId(item: ShortcutItem): Int = when (item) {
        is ShortcutItem.Notes -> R.drawable.vec_tracker_add_note
        is ShortcutItem.Calculator -> R.drawable.ic_calculator
        is ShortcutItem.ZeroBites -> R.drawable.ic_zerobites
        is ShortcutItem.VoiceTracking -> R.drawable.vec_voice
        is ShortcutItem.Activity -> R.drawable.ic_activity
        is ShortcutItem.Snacks -> R.drawable.ic_snacks
        is ShortcutItem.Beers -> R.drawable.ic_beer
        is ShortcutItem.BarcodeScanner -> R.drawable.ic_barcode
        is ShortcutItem.MyFood -> R.drawable.ic_myfood
        is ShortcutItem.MyFavorites -> R.drawable.ic_star
        is ShortcutItem.MyRecipes -> R.drawable.ic_myrecipe
        is ShortcutItem.CreateFood,
        is ShortcutItem.CreateRecipe -> R.drawable.ic_pencil
        is ShortcutItem.MyGroups -> R.drawable.ic_groups
        is ShortcutItem.CommunityNotifications -> R.drawable.ic_bell
        is ShortcutItem.PostInCommunity -> R.drawable.ic_feed
    }

    /**
     * Gives every subtype its own distinct string, for example key(ShortcutItem.MyFood) returns
     * "myFood"; a new entry needs a string that no other item already uses.
     */
    fun key(item: ShortcutItem): String = when (item) {
        is ShortcutItem.Notes -> "notes"
        is ShortcutItem.Calculator -> "calculator"
        is ShortcutItem.ZeroBites -> "zeroBites"
        is ShortcutItem.VoiceTracking -> "voiceTracking"
        is ShortcutItem.Activity -> "activity"
        is ShortcutItem.Snacks -> "snacks"
        is ShortcutItem.Beers -> "beers"
        is ShortcutItem.BarcodeScanner -> "barcodeScanner"
        is ShortcutItem.MyFood -> "myFood"
        is ShortcutItem.MyFavorites -> "myFavorites"
        is ShortcutItem.MyRecipes -> "myRecipes"
        is ShortcutItem.CreateFood -> "createFood"
        is ShortcutItem.CreateRecipe -> "createRecipe"
        is ShortcutItem.MyGroups -> "myGroups"
        is ShortcutItem.CommunityNotifications -> "communityNotifications"
        is ShortcutItem.PostInCommunity -> "postInCommunity"
    }

    /**
     * Returns a color resource id, not a color value. CreateFood, CreateRecipe, MyFavorites,
     * VoiceTracking and BarcodeScanner all get calorie_command_2, and every other item gets null,
     * which leaves it untinted.
     */
    fun tintColor(item: ShortcutItem): Int? = when (item) {
        is ShortcutItem.CreateFood,
        is ShortcutItem.CreateRecipe,
        is ShortcutItem.MyFavorites,
        is ShortcutItem.VoiceTracking,
        is ShortcutItem.BarcodeScanner -> R.color.calorie_command_2
        else -> null
    }

    /**
     * The most lines the shortcut's title may take: one for CommunityNotifications. Every other
     * item's title has no limit.
     */
    fun titleMaxLines(item: ShortcutItem): Int? = when (item) {
        is ShortcutItem.CommunityNotifications -> 1
        else -> null
    }

    /**
     * Returns a string resource id, one for each subtype, so the caller resolves the text for the
     * current locale.
     */
    fun titleResId(item: ShortcutItem): Int = when (item) {
        is ShortcutItem.Notes -> R.string.notes_title
        is ShortcutItem.Calculator -> R.string.calculator_title
        is ShortcutItem.ZeroBites -> R.string.zero_bites_title
        is ShortcutItem.VoiceTracking -> R.string.voice_tracking_title
        is ShortcutItem.Activity -> R.string.activity_title
        is ShortcutItem.Snacks -> R.string.snacks_title
        is ShortcutItem.Beers -> R.string.beers_title
        is ShortcutItem.BarcodeScanner -> R.string.barcode_scanner_title
        is ShortcutItem.MyFood -> R.string.my_food_title
        is ShortcutItem.MyFavorites -> R.string.my_favorites_title
        is ShortcutItem.MyRecipes -> R.string.my_recipes_title
        is ShortcutItem.CreateFood -> R.string.create_food_title
        is ShortcutItem.CreateRecipe -> R.string.create_recipe_title
        is ShortcutItem.MyGroups -> R.string.my_groups_title
        is ShortcutItem.CommunityNotifications -> R.string.community_notifications_title
        is ShortcutItem.PostInCommunity -> R.string.post_in_community_title
    }

    /**
     * Returns true for six items: VoiceTracking matched by type, and Snacks, Beers, MyRecipes,
     * CreateRecipe and PostInCommunity matched by equality with their objects. For example,
     * isHighlighted(ShortcutItem.Notes) reaches else and returns false.
     */
    fun isHighlighted(item: ShortcutItem): Boolean = when (item) {
        is ShortcutItem.VoiceTracking,
        ShortcutItem.Snacks,
        ShortcutItem.Beers,
        ShortcutItem.MyRecipes,
        ShortcutItem.CreateRecipe,
        ShortcutItem.PostInCommunity -> true
        else -> false
    }
}
