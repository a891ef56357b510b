package com.evdanor.itb.common.entities;

/**
 * Whether the user has joined the group
 */
public class GroupJoinedStatus {

    public String groupId;
    /**
     * Defaults to false when the field is never set.
     */
    public boolean isJoined;
}
