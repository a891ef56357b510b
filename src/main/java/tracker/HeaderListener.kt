package tracker

/**
 * The listener of the tracker's header (HeaderTrackerAdapter); the tracker screen's is TrackerHeaderCallbacks.
 */
interface HeaderListener
