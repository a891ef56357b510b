// Stand-in for the in-app survey SDK's (com.teldaro, not served) batch of events sent late.
package com.teldaro.internal.network.requests

data class DelayedEvents(val events: List<Event>)
