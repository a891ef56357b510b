/*
 * Room entity that records a named change event pending sync, with its payload stored as a JSON
 * string. createObjectByUser serializes the user with Gson, sets its progress member to an empty
 * array, and stores the result unsynced under ACTION_USER_CHANGE with a random UUID and the
 * current time.
 */
package com.evdanor.itb.common.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;

@Entity(
        foreignKeys = @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId"),
        indices = {@Index("userId")}
)
public class GlobalAction {
    @Ignore
    public static final String ACTION_USER_CHANGE = "userInfoChanged";
    @NonNull
    @PrimaryKey
    public String id;
    public String userId;
    public DateTime dateCreated;
    // Serialized JSON text rather than separate columns; readers must parse it.
    public String infoJson;
    public boolean isSynced;
    public String name;

    // object is only user;
    public static GlobalAction createObjectByUser(User user) {
        JsonObject userJson = new Gson().toJsonTree(user).getAsJsonObject();
        // JsonObject.add replaces any existing "progress" member, so the payload always carries an
        // empty progress array.
        userJson.add("progress", new JsonArray());
        GlobalAction object = new GlobalAction();
        object.id = UUID.randomUUID().toString();
        object.userId = user.getId();
        object.infoJson = new Gson().toJson(userJson);
        object.dateCreated = DateTime.now();
        object.name = ACTION_USER_CHANGE;
        object.isSynced = false;
        return object;
    }
}
