/*
 * Restores ShortcutItem.Calculator from a Parcel by reading and discarding one int, then handing
 * back the shared object instead of a copy.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class CalculatorShortcutCreator : Parcelable.Creator<ShortcutItem.Calculator> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.Calculator {
        parcel.readInt()
        return ShortcutItem.Calculator
    }

    override fun newArray(size: Int): Array<ShortcutItem.Calculator?> = arrayOfNulls(size)
}
