/*
 * Recreates ShortcutItem.MyFavorites from a Parcel by reading and ignoring one int, then returning
 * the shared object rather than building another.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class MyFavoritesShortcutCreator : Parcelable.Creator<ShortcutItem.MyFavorites> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.MyFavorites {
        parcel.readInt()
        return ShortcutItem.MyFavorites
    }

    override fun newArray(size: Int): Array<ShortcutItem.MyFavorites?> = arrayOfNulls(size)
}
