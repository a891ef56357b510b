/*
 * Builds a lookup table that maps each UpgradeProFragment.FeatureDisplayMode.Feature constant's
 * ordinal to a case number, so switch code can branch on it. BETTER_BALANCE maps to 1, KETO to 2,
 * and every other constant stays 0.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment;

public abstract class FeatureModeSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$business$ui$upgradepro$UpgradeProFragment$FeatureDisplayMode$Feature;

    static {
        int[] map = new int[UpgradeProFragment.FeatureDisplayMode.Feature.values().length];
        try {
            map[UpgradeProFragment.FeatureDisplayMode.Feature.BETTER_BALANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UpgradeProFragment.FeatureDisplayMode.Feature.KETO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$business$ui$upgradepro$UpgradeProFragment$FeatureDisplayMode$Feature = map;
    }
}
