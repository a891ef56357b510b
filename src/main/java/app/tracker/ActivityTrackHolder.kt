package app.tracker

/**
 * Holds the create-activity screen for HomeActionRunnable kind 5, which closes it once its saved activity is tracked.
 * Written from that kind: only the fragment it reads.
 */
class ActivityTrackHolder(val fragment: Any)
