package fitbit

import com.google.gson.annotations.SerializedName

/**
 * Answer of Fitbit's OAuth2 token endpoint (ItbApi.exchangeFitbitToken, FitbitApi.fitbitToken).
 */
class FitbitTokenResponse {
    @JvmField
    @SerializedName("access_token")
    var accessToken: String? = null

    @JvmField
    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @JvmField
    @SerializedName("user_id")
    var userId: String? = null
}
