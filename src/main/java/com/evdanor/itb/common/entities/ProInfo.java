/*
 * Gson holder for three strings: status, feature and modified. Each maps to the JSON key of the
 * same name.
 */
package com.evdanor.itb.common.entities;

import com.google.gson.annotations.SerializedName;

public class ProInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("feature")
    public String feature;

    @SerializedName("modified")
    public String modified;

}
