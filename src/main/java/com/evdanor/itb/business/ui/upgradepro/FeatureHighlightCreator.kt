/*
 * Rebuilds a FeatureHighlight from a Parcel by reusing FeatureCreator for its single Feature, so
 * both read the same string-encoded layout.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.os.Parcel
import android.os.Parcelable

class FeatureHighlightCreator : Parcelable.Creator<UpgradeProFragment.FeatureDisplayMode.FeatureHighlight> {
    
    override fun createFromParcel(parcel: Parcel): UpgradeProFragment.FeatureDisplayMode.FeatureHighlight {
        // A fresh FeatureCreator per call is enough because it holds no state.
        return UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
            FeatureCreator().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<UpgradeProFragment.FeatureDisplayMode.FeatureHighlight?> {
        return arrayOfNulls(size)
    }
}
