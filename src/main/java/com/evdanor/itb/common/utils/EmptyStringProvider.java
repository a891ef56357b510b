/*
 * AnalyticsTracker that ignores the resource id and returns an empty string for every call.
 */
package com.evdanor.itb.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class EmptyStringProvider implements AnalyticsTracker {
    @Override
    @NonNull
    public final String getString(@StringRes int resId) {
        return "";
    }
}
