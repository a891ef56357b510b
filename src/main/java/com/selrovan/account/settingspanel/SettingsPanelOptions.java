/*
 * Exposes the step tracking types as a list of enum entries, in declaration order.
 */
package com.selrovan.account.settingspanel;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.evdanor.itb.common.db.enums.StepTrackingType;

public abstract class SettingsPanelOptions {
    public static final EnumEntries itemEntries = EnumEntriesKt.enumEntries(StepTrackingType.values());
}
