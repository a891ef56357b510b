package fitbit

/**
 * Fitbit tokens as sent to and returned by the app's own server (fitbitsync, fitbitlogout).
 */
class FitbitResponse {
    @JvmField
    var accessToken: String? = null

    @JvmField
    var refreshToken: String? = null

    @JvmField
    var userId: String? = null
}
