package analytics

import app.analytics2.TrackingEvent

/** The user signed out (the old profile screen's sign-out). */
object SignOutEvent : TrackingEvent()

/** The analytics session ends with the sign-out. */
object ResetSessionEvent : TrackingEvent()

/** The signed-out user's analytics properties are cleared. */
object ClearPropertiesEvent : TrackingEvent()
