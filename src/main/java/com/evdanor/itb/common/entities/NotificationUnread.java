package com.evdanor.itb.common.entities;

import annotations.SerializedKey;

/**
 * The count is serialized under the key "unread" and stays 0 until set.
 */
public class NotificationUnread {

    @SerializedKey("unread")
    public int count;
}
