/*
 * Restores ShortcutItem.CommunityNotifications from a Parcel: the reader moves past one int that
 * is ignored, and the one shared object is returned each time.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class CommunityNotificationsShortcutCreator : Parcelable.Creator<ShortcutItem.CommunityNotifications> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.CommunityNotifications {
        parcel.readInt()
        return ShortcutItem.CommunityNotifications
    }

    override fun newArray(size: Int): Array<ShortcutItem.CommunityNotifications?> = arrayOfNulls(size)
}
