/*
 * Holder that wraps a single user id string.
 */
package com.evdanor.itb.common.entities;

public class UserIdInfo {

    public String userId;

    public UserIdInfo(String userId) {
        this.userId = userId;
    }
}
