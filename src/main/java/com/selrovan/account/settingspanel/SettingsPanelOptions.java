package com.selrovan.account.settingspanel;

import app.util4.AppUtils;

import enums.EnumEntryList;

import com.evdanor.itb.common.db.enums.StepTrackingType;

public abstract class SettingsPanelOptions {
    /**
     * Built from StepTrackingType.values(), which lists the constants in their declaration order.
     */
    public static final EnumEntryList itemEntries = AppUtils.enumEntries(StepTrackingType.values());
}
