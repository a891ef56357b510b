/*
 * Gson model of a token's state, with issue and expiry times as UNIX values. getScopes turns the
 * raw scope string into lowercase names.
 */
package com.evdanor.itb.common.entities;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;

public class FitbitStateInfo {
    private Boolean active;
    @SerializedName("client_id")
    private String clientId;
//    long	UNIX time of when the token expires
    @SerializedName("exp")
    private long expirationDate;
//    long	UNIX time of when the token was issued
    @SerializedName("iat")
    private long issuedDate;
    private String scope;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("user_id")
    private String userId;


    public List<String> getScopes() {
        // Returns null for an inactive token rather than an empty list.
        if (!active) {
            return null;
        }
        List<String> scopes = new ArrayList<>();
        // Drops the first and last characters, splits on commas and keeps the lowercased text
        // before each "=". For example, "{ACTIVITY=READ, SLEEP=WRITE}" gives [activity, sleep].
        // Every item must contain "=".
        String temp = scope.substring(1, scope.length() - 1);
        for (String item : Splitter.on(",").trimResults().split(temp)) {
            scopes.add(item.substring(0, item.indexOf("=")).toLowerCase());
        }
        return scopes;
    }

    public boolean isActive() {
        return active;
    }
}
