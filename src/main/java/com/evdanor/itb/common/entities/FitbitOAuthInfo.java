package com.evdanor.itb.common.entities;

/**
 * Token response fields; scope is the only one without a key tag.
 */
public class FitbitOAuthInfo {
    @p9.b_2("access_token")
    public String accessToken;
    @p9.b_2("expires_in")
    public long expiresIn;
    @p9.b_2("refresh_token")
    public String refreshToken;
    public String scope;
    @p9.b_2("token_type")
    public String tokenType;
    @p9.b_2("user_id")
    public String userId;
}
