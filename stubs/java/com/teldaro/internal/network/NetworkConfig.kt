// Stand-in for the in-app survey SDK's (com.teldaro, not served) settings: the survey host, the workspace key
// that authenticates the app to it, the visitor (this device) and the environment.
package com.teldaro.internal.network

import java.util.UUID

class NetworkConfig private constructor() {
    /** The survey host; the system property survey.base.url points it at a host on this machine. */
    val baseUrl: String
        get() = System.getProperty("survey.base.url") ?: "https://surveys.teldaro.example/"
    var workspaceKey: String? = null
    var visitorId: String = UUID.randomUUID().toString()
    var environmentName: String? = null

    fun authentication(): String? = workspaceKey

    fun visitor(): String = visitorId

    fun environment(): String? = environmentName

    companion object {
        @JvmStatic
        val instance = NetworkConfig()
    }
}
