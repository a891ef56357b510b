package analytics

import app.analytics2.TrackingEvent

/**
 * The user's habits were set during onboarding.
 */
object HabitsUpdatedEvent : TrackingEvent()
