/*
 * Gson holder for an unread notification count, read from the JSON key "unread".
 */
package com.evdanor.itb.common.entities;

import com.google.gson.annotations.SerializedName;

public class NotificationUnread {

    @SerializedName("unread")
    public int count;
}
