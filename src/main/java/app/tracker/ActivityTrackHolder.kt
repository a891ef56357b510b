package app.tracker

/**
 * Holds the create-activity screen for HomeActionRunnable kind 5, which closes it once its activity is saved.
 * Written from that kind: only the fragment it reads.
 */
class ActivityTrackHolder(val fragment: Any)
