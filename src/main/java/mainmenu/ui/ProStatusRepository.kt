package mainmenu.ui

import com.evdanor.itb.common.utils.AppPreferences
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import com.selrovan.mainmenu.shortcutselector.ShortcutItemMapper

/**
 * The menu's shortcuts the user picked (the preference "active_shortcuts", their keys in order) and the
 * subscription flag the menu's events report. Written from its callers (MainMenuViewModel, ShortcutSelectorViewModel).
 */
class ProStatusRepository(private val preferences: AppPreferences) {

    /** The saved shortcuts in their order, or null when the user never saved any. */
    val shortcuts: List<ShortcutItem>?
        get() = preferences.getString("active_shortcuts", null)?.let { saved ->
            saved.split(',').mapNotNull { key -> all.firstOrNull { ShortcutItemMapper.key(it) == key } }
        }

    fun saveShortcuts(shortcuts: List<ShortcutItem>) {
        preferences.putString("active_shortcuts", shortcuts.joinToString(",") { ShortcutItemMapper.key(it) })
    }

    /** Non-null when the logged-in user is a subscriber. */
    fun isLoggedInUserSubscribed(): Boolean? = preferences.isPremium().takeIf { it }

    private val all = listOf(
        ShortcutItem.Notes, ShortcutItem.Calculator, ShortcutItem.ZeroBites, ShortcutItem.VoiceTracking,
        ShortcutItem.Activity, ShortcutItem.Snacks, ShortcutItem.Beers, ShortcutItem.BarcodeScanner, ShortcutItem.MyFood,
        ShortcutItem.MyFavorites, ShortcutItem.MyRecipes, ShortcutItem.CreateFood, ShortcutItem.CreateRecipe,
        ShortcutItem.MyGroups, ShortcutItem.CommunityNotifications, ShortcutItem.PostInCommunity,
    )
}
