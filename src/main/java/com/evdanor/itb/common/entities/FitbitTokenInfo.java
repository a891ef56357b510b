/*
 * Gson model of a user's stored access token, refresh token and Fitbit id, where the JSON key
 * "token" maps to accessToken.
 */
package com.evdanor.itb.common.entities;

import com.google.gson.annotations.SerializedName;

public class FitbitTokenInfo {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("fitbit_id")
    public String fitbitId;

    @Override
    public String toString() {
        // Prints all four fields in declaration order, each quoted. A null field shows as null.
        return "FitbitTokenInfo{" +
                "userId='" + userId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", fitbitId='" + fitbitId + '\'' +
                '}';
    }
}
