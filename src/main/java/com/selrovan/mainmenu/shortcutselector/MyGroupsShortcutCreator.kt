/*
 * Rebuilds ShortcutItem.MyGroups from a Parcel: one int is read and discarded, then the existing
 * shared object is returned, never a new one.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class MyGroupsShortcutCreator : Parcelable.Creator<ShortcutItem.MyGroups> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.MyGroups {
        parcel.readInt()
        return ShortcutItem.MyGroups
    }

    override fun newArray(size: Int): Array<ShortcutItem.MyGroups?> = arrayOfNulls(size)
}
