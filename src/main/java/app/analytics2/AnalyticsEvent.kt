package app.analytics2

/**
 * A typed analytics event, handed to [AnalyticsDispatcher.dispatch].
 */
abstract class AnalyticsEvent {
    object UserTagClicked : AnalyticsEvent()
}

typealias TrackingEvent = AnalyticsEvent
