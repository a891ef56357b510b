/*
 * Rebuilds ShortcutItem.Snacks from a Parcel by reading and discarding one int, then returning the
 * single shared object each time.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class SnacksShortcutCreator : Parcelable.Creator<ShortcutItem.Snacks> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.Snacks {
        parcel.readInt()
        return ShortcutItem.Snacks
    }

    override fun newArray(size: Int): Array<ShortcutItem.Snacks?> = arrayOfNulls(size)
}
