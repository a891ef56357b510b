/*
 * Builds one shared ChecklistPrefs from the application context when this class first loads.
 */
package com.evdanor.itb.common.utils;

import notification.ApplicationHolder;

public abstract class ChecklistPrefsHolder {
    public final static ChecklistPrefs defaultInstance = new ChecklistPrefs(ApplicationHolder.application.getApplicationContext());
}
