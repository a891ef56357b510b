/*
 * Wraps a MacroItem as a plain, non-header entry of a ListItem list.
 */
package app.foodlog

import com.selrovan.compose.widgets.MacroItem

data class RowItem(val item: MacroItem) : ListItem {
    override fun toString(): String = "Row(item=$item)"
}
