/*
 * Wraps a MacroItem as a header-style entry of a ListItem list.
 */
package app.foodlog

import com.selrovan.compose.widgets.MacroItem

data class HeaderItem(val item: MacroItem) : ListItem {
    override fun toString(): String = "Header(item=$item)"
}
