/*
 * Turns a clicked item into a navigation event. In mode 0 the argument must be a main menu item;
 * in any other mode it must be a shortcut item. Either way the sheet is dismissed first. Then, for
 * a recognised item, one HomeEvents.MenuOffEndEvent carrying the matching MenuEvent is posted on
 * the fragment's event bus.
 */
package mainmenu.ui

import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import com.selrovan.mainmenu.MainMenuSheetFragment
import com.selrovan.mainmenu.mainmenu.ChecksItem
import com.selrovan.mainmenu.mainmenu.FoodItem
import com.selrovan.mainmenu.mainmenu.MainMenuItem
import com.selrovan.mainmenu.mainmenu.RestaurantItem
import com.selrovan.mainmenu.mainmenu.WeightItem
import com.selrovan.mainmenu.shortcutselector.ShortcutItem

/**
 * Mode 0 handles a main menu item click; any other mode handles a shortcut click.
 */
class MenuItemClickHandler(private val fragment: MainMenuSheetFragment, private val mode: Int): (Any) -> Unit {
    /**
     * The argument is typed Any, so the mode decides which cast is tried. A value of the other
     * type throws ClassCastException at the cast, before anything is dismissed.
     */
    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                val menuItem = it as MainMenuItem
                // Dismissal happens before the lookup, so an item missing from the when below
                // still closes the sheet but posts nothing.
                fragment.dismiss()
                when (menuItem) {
                    // Items are matched by equality with their INSTANCE objects. For example,
                    // FoodItem.INSTANCE posts MenuOffEndEvent(MenuEvent.FOOD).
                    FoodItem.INSTANCE -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.FOOD))
                    }
                    ChecksItem.INSTANCE -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.CHECKS))
                    }
                    WeightItem.INSTANCE -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.WEIGHT))
                    }
                    RestaurantItem.INSTANCE -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.RESTAURANTS))
                    }
                }
            }
            else -> {
                val shortcut = it as ShortcutItem
                fragment.dismiss()
                // Shortcuts are matched by type with is, so any instance of a listed subtype
                // matches. As in mode 0, an unlisted subtype only dismisses the sheet.
                when (shortcut) {
                    is ShortcutItem.Notes -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.NOTES))
                    }
                    is ShortcutItem.VoiceTracking -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.VOICE_TRACK))
                    }
                    is ShortcutItem.BarcodeScanner -> {
                        // BarcodeScanner maps to MenuEvent.SCAN, not to a same-named event.
                        // Renaming one side does not rename the other, and VoiceTracking to
                        // VOICE_TRACK behaves the same way.
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.SCAN))
                    }
                    is ShortcutItem.CreateFood -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.CREATE_FOOD))
                    }
                    is ShortcutItem.CreateRecipe -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.CREATE_RECIPE))
                    }
                    is ShortcutItem.Calculator -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.CALCULATOR))
                    }
                    is ShortcutItem.ZeroBites -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.ZERO_BITES))
                    }
                    is ShortcutItem.Activity -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.ACTIVITY))
                    }
                    is ShortcutItem.Beers -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.BEERS))
                    }
                    is ShortcutItem.Snacks -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.SNACKS))
                    }
                    is ShortcutItem.MyFood -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.MY_FOOD))
                    }
                    is ShortcutItem.MyFavorites -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.MY_FAVORITES))
                    }
                    is ShortcutItem.MyRecipes -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.MY_RECIPES))
                    }
                    is ShortcutItem.MyGroups -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.MY_GROUPS))
                    }
                    is ShortcutItem.PostInCommunity -> {
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.POST_IN_COMMUNITY))
                    }
                    is ShortcutItem.CommunityNotifications -> {
                        // CommunityNotifications posts the plain NOTIFICATIONS event, the last of
                        // the sixteen shortcut mappings.
                        fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.NOTIFICATIONS))
                    }
                }
            }
        }
    }
}
