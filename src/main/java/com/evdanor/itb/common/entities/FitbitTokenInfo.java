package com.evdanor.itb.common.entities;

/**
 * Unlike FitbitOAuthInfo, the access token here is tagged "token", and this class adds fitbitId.
 */
public class FitbitTokenInfo {
    @p9.b_2("user_id")
    public String userId;
    @p9.b_2("token")
    public String accessToken;
    @p9.b_2("refresh_token")
    public String refreshToken;
    @p9.b_2("fitbit_id")
    public String fitbitId;

    @Override
    public String toString() {
        return "FitbitTokenInfo{" +
                "userId='" + userId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", fitbitId='" + fitbitId + '\'' +
                '}';
    }
}
