// Stand-in for the in-app survey SDK's (com.teldaro, not served) display settings of a question; this version
// reads none.
package com.teldaro.internal.network.responses;

public final class Properties implements java.io.Serializable {
}
