// Stand-in for the in-app survey SDK's (com.teldaro, not served) comparisons of a routing rule: the answer equals
// the rule's value, or a comparison this version does not know.
package com.teldaro.internal.network.responses

enum class RoutingComparator {
    equal, other
}
