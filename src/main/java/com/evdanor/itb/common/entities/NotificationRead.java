/*
 * Notification read request: Gson writes the ids under the JSON key "read", next to an all flag.
 */
package com.evdanor.itb.common.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationRead {

    @SerializedName("read")
    public List<String> ids;

    public boolean all;

    public NotificationRead(List<String> ids, boolean all) {
        this.ids = ids;
        this.all = all;
    }


}
