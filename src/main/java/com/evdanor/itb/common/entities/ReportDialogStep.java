/*
 * Lists the steps of a report dialog. getEntries returns a cached list built once from values() in
 * declaration order.
 */
package com.evdanor.itb.common.entities;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ReportDialogStep {
    SelectReportType,
    WrongBites,
    WrongNutritionInfo,
    ReportFailure,
    ReportSuccess;
    @NotNull
    public static EnumEntries<ReportDialogStep> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ReportDialogStep> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
