/*
 * Turns a Parcel back into ShortcutItem.PostInCommunity: one int is read and dropped, then the
 * single shared object is returned instead of a new instance.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class PostInCommunityShortcutCreator : Parcelable.Creator<ShortcutItem.PostInCommunity> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.PostInCommunity {
        parcel.readInt()
        return ShortcutItem.PostInCommunity
    }

    override fun newArray(size: Int): Array<ShortcutItem.PostInCommunity?> = arrayOfNulls(size)
}
