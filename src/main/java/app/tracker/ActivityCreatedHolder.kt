package app.tracker

/**
 * Holds the create-activity screen, its user and the activity just saved for HomeActionRunnable kind 4, the
 * "activity added" dialog. Written from that kind: only the fields it reads.
 */
class ActivityCreatedHolder(val fragment: Any, val user: Any, val activity: Any)
