/*
 * Rebuilds AllFeatures display modes from a Parcel, reading a single int as their boolean flag.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.os.Parcel
import android.os.Parcelable

class AllFeaturesCreator : Parcelable.Creator<UpgradeProFragment.FeatureDisplayMode.AllFeatures> {
    
    override fun createFromParcel(parcel: Parcel): UpgradeProFragment.FeatureDisplayMode.AllFeatures {
        // Nonzero means true, and only 0 restores false.
        return UpgradeProFragment.FeatureDisplayMode.AllFeatures(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<UpgradeProFragment.FeatureDisplayMode.AllFeatures?> {
        return arrayOfNulls(size)
    }
}
