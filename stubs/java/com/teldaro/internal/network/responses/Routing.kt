// Stand-in for the in-app survey SDK's (com.teldaro, not served) routing of a question: its rules.
package com.teldaro.internal.network.responses

data class Routing(val options: List<RoutingOption>?)
