/*
 * Display item for a pro feature: a drawable resource id, a name and a description, all set by the
 * constructor.
 */
package com.evdanor.itb.common.entities;

import androidx.annotation.DrawableRes;

public class ExploreProFeature {
    @DrawableRes
    public int resId;
    public String featureName;
    public String featureDesc;

    public ExploreProFeature(@DrawableRes int resId, String featureName, String featureDesc) {
        this.resId = resId;
        this.featureName = featureName;
        this.featureDesc = featureDesc;
    }
}
