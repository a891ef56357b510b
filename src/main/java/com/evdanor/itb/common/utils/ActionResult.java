/*
 * Outcomes that ProfileCompletenessChecker and CancelOnBackKeyListener emit to their subscribers.
 */
package com.evdanor.itb.common.utils;

public enum ActionResult {
    SUCCESS,
    NON_PRO,
    INCOMPLETE,
    CANCEL;

    ActionResult() {
    }
}
