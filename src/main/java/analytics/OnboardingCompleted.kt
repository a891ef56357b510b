package analytics

import app.analytics2.TrackingEvent

/**
 * The first home screen after onboarding was reached.
 */
object OnboardingCompleted : TrackingEvent()
