package app.tracker

/**
 * Holds the create-activity screen for HomeActionRunnable kind 5, which closes it once its saved activity is tracked,
 * and the track-activity screen for kinds 12 and 13 (its close; its entry saved).
 * Written from that kind: only the fragment it reads.
 */
class ActivityTrackHolder(val fragment: Any)
