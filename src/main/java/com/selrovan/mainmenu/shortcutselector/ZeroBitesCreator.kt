/*
 * Recreates the ZeroBites singleton when unparcelling, so every read returns the same object.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class ZeroBitesCreator: Parcelable.Creator<ShortcutItem.ZeroBites> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.ZeroBites {
        // Reads and discards one int, advancing the parcel's position.
        parcel.readInt()
        return ShortcutItem.ZeroBites
    }

    override fun newArray(size: Int): Array<ShortcutItem.ZeroBites?> {
        return arrayOfNulls(size)
    }
}
