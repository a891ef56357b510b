/*
 * Exchanges an OAuth authorization code plus its PKCE code verifier for Fitbit tokens, copies the
 * access token, user id and refresh token into a FitbitResponse, and returns the sync endpoint's
 * reply to it.
 */
package com.evdanor.itb.business.repository

import api.FitbitApi
import fitbit.FitbitResponse

class AuthRepository(private val api: FitbitApi) {
    suspend fun exchangeAuthCode(
        clientId: String,
        code: String,
        redirectUri: String,
        codeVerifier: String
    ): FitbitResponse {
        val fitbitTokenResponse =
            api.fitbitToken(clientId, "authorization_code", code, redirectUri, codeVerifier)

        val fitbitData = FitbitResponse().apply {
            this.accessToken = fitbitTokenResponse.accessToken
            this.userId = fitbitTokenResponse.userId
            this.refreshToken = fitbitTokenResponse.refreshToken
        }

        return api.fitbitSync(fitbitData)
    }
}
