package app.comment.media

/**
 * Marks the home tracker's result callback as the listener that `SwipeItemHelper` holds for the checklist swipe.
 * Written from its callers, which call no member on it: the swipe casts it back to `HomeTrackerResultCallback`.
 */
interface ResultListener
