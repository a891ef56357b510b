package app.analytics2

/**
 * Logged from a weight milestone's share button; [WeightTrackDetail] names the weight-tracking
 * detail it came from.
 */
sealed class WeightScoreCompleted : TrackingEvent() {
    object WeightTrackDetail : WeightScoreCompleted()
}
