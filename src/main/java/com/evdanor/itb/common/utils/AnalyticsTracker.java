/*
 * Resolves a string resource id to a string that must never be null.
 */
package com.evdanor.itb.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public interface AnalyticsTracker {
    @NonNull
    String getString(@StringRes int resId);
}
