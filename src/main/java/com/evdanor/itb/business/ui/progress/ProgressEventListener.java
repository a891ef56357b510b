package com.evdanor.itb.business.ui.progress;

/**
 * Hears which measure the activity card switched its chart to.
 */
public interface ProgressEventListener {
    /** The activity measure the card now shows ("Steps" or the points unit). */
    void setActivityMessage(String activity);
}
