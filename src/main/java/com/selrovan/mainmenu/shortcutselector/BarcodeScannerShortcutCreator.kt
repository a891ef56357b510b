/*
 * Rebuilds ShortcutItem.BarcodeScanner from a Parcel: one int is read and dropped, then the shared
 * object is returned rather than a new one.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class BarcodeScannerShortcutCreator : Parcelable.Creator<ShortcutItem.BarcodeScanner> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.BarcodeScanner {
        parcel.readInt()
        return ShortcutItem.BarcodeScanner
    }

    override fun newArray(size: Int): Array<ShortcutItem.BarcodeScanner?> = arrayOfNulls(size)
}
