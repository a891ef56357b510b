/*
 * Turns a Parcel back into ShortcutItem.MyFood by consuming one unused int and returning the
 * single shared object each time.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class MyFoodShortcutCreator : Parcelable.Creator<ShortcutItem.MyFood> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.MyFood {
        parcel.readInt()
        return ShortcutItem.MyFood
    }

    override fun newArray(size: Int): Array<ShortcutItem.MyFood?> = arrayOfNulls(size)
}
