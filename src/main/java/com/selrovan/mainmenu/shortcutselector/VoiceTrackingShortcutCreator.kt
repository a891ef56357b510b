/*
 * Restores ShortcutItem.VoiceTracking from a Parcel: one int is consumed and ignored, then the
 * shared object is returned rather than a newly built one.
 */
package com.selrovan.mainmenu.shortcutselector

import android.os.Parcel
import android.os.Parcelable

class VoiceTrackingShortcutCreator : Parcelable.Creator<ShortcutItem.VoiceTracking> {
    override fun createFromParcel(parcel: Parcel): ShortcutItem.VoiceTracking {
        parcel.readInt()
        return ShortcutItem.VoiceTracking
    }

    override fun newArray(size: Int): Array<ShortcutItem.VoiceTracking?> = arrayOfNulls(size)
}
