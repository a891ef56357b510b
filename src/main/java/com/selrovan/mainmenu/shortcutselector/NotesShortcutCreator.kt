/*
 * Rebuilds ShortcutItem.Notes from a Parcel by consuming one int it does not use and returning the
 * shared object, not a copy.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class NotesShortcutCreator : Parcelable.Creator<ShortcutItem.Notes> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.Notes {
        parcel.readInt()
        return ShortcutItem.Notes
    }

    override fun newArray(size: Int): Array<ShortcutItem.Notes?> = arrayOfNulls(size)
}
