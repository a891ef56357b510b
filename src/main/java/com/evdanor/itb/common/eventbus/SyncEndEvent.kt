package com.evdanor.itb.common.eventbus

/** Posted on the EventBus when a sync run ends, whatever its result; subscribers react to its type. */
object SyncEndEvent
