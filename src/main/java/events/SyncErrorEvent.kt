package events

/** Posted on the EventBus when a Fitbit sync fails with an error other than a lost connection. */
object SyncErrorEvent
