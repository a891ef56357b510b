/*
 * Rebuilds ShortcutItem.Activity from a Parcel by reading past one int and then returning the
 * single shared object, never a fresh instance.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class ActivityShortcutCreator : Parcelable.Creator<ShortcutItem.Activity> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.Activity {
        parcel.readInt()
        return ShortcutItem.Activity
    }

    override fun newArray(size: Int): Array<ShortcutItem.Activity?> = arrayOfNulls(size)
}
