// Stand-in for the in-app survey SDK's (com.teldaro, not served) base of the requests a worker sends later.
package com.teldaro.internal.network.delayed

internal abstract class Queueable
