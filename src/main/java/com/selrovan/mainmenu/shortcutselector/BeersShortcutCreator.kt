/*
 * Turns a Parcel back into ShortcutItem.Beers by consuming one int and returning the single
 * existing object; newArray yields all-null slots.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class BeersShortcutCreator : Parcelable.Creator<ShortcutItem.Beers> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.Beers {
        parcel.readInt()
        return ShortcutItem.Beers
    }

    override fun newArray(size: Int): Array<ShortcutItem.Beers?> = arrayOfNulls(size)
}
