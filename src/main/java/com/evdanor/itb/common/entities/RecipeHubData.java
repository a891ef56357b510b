/*
 * Holds a name and a type together with a payload. The payload is kept as a raw Gson JsonElement
 * under the JSON key "data", so any JSON shape is stored as-is until someone parses it.
 */
package com.evdanor.itb.common.entities;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class RecipeHubData {
    public String name;
    public String type;

    @SerializedName("data")
    public JsonElement json;


    public RecipeHubData() {
    }

    public RecipeHubData(String name, String type, JsonElement json) {
        this.name = name;
        this.type = type;
        this.json = json;
    }
}
