/*
 * Wraps the macro ring chart data as one entry of a ListItem list.
 */
package app.foodlog

import com.selrovan.compose.widgets.MacrosRingData

data class MacroRingsItem(val macroRingsData: MacrosRingData) : ListItem {
    override fun toString(): String = "MacroRings(macroRingsData=$macroRingsData)"
}
