package com.evdanor.itb.common.eventbus

/** Posted on the EventBus when a sync run is scheduled; subscribers react to its type. */
object SyncScheduledEvent
