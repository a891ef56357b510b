package com.evdanor.itb.common.entities;

import annotations.SerializedKey;

/**
 * All three values stay raw strings, and the keys match the field names.
 */
public class ProInfo {

    @SerializedKey("status")
    public String status;

    @SerializedKey("feature")
    public String feature;

    @SerializedKey("modified")
    public String modified;

}
