/*
 * Gson model of an OAuth token response in which @SerializedName maps snake_case JSON keys onto
 * the fields, and scope keeps its own name.
 */
package com.evdanor.itb.common.entities;

import com.google.gson.annotations.SerializedName;

public class FitbitOAuthInfo {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    public String scope;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("user_id")
    public String userId;
}
