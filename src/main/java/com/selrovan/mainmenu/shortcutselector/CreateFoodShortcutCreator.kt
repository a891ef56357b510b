/*
 * Rebuilds ShortcutItem.CreateFood from a Parcel by consuming one unused int and returning the
 * shared object; newArray gives an array of nulls.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class CreateFoodShortcutCreator : Parcelable.Creator<ShortcutItem.CreateFood> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.CreateFood {
        parcel.readInt()
        return ShortcutItem.CreateFood
    }

    override fun newArray(size: Int): Array<ShortcutItem.CreateFood?> = arrayOfNulls(size)
}
