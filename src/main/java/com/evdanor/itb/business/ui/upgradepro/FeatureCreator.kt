/*
 * Rebuilds a Feature enum constant from a Parcel by reading its name as a string.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.os.Parcel
import android.os.Parcelable

class FeatureCreator : Parcelable.Creator<UpgradeProFragment.FeatureDisplayMode.Feature> {
    
    override fun createFromParcel(parcel: Parcel): UpgradeProFragment.FeatureDisplayMode.Feature {
        // A null string or an unknown constant name throws rather than yielding a default.
        return UpgradeProFragment.FeatureDisplayMode.Feature.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<UpgradeProFragment.FeatureDisplayMode.Feature?> {
        return arrayOfNulls(size)
    }
}
