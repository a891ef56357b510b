package analytics

import app.analytics2.TrackingEvent

/**
 * The onboarding paywall was shown.
 */
object UpgradeScreenViewed : TrackingEvent()
