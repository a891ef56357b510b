package tracking

/** Posted on the event bus when the user's Health Connect link is switched on or off. */
class HealthKitConnectionEvent(val isConnected: Boolean)
