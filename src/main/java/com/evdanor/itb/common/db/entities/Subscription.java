package com.evdanor.itb.common.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import com.evdanor.itb.common.user.QuabetroCare;

import org.joda.time.DateTime;

/** The user's store subscription, one row per user in table {@code Subscription}. */
@Entity(tableName = "Subscription",
        foreignKeys = @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId"))
public class Subscription {
    @PrimaryKey
    @NonNull
    private String userId = "";
    public String feature;
    public DateTime subscriptionExpirationDate;
    public DateTime subscriptionStartDate;
    public boolean needRestore;
    public boolean pro;
    /** Stored as the text {@code "<userId>,<active>"}. */
    @ColumnInfo(defaultValue = "NULL")
    public QuabetroCare quabetroCare;

    public Subscription() {
    }

    public Subscription(@NonNull String userId) {
        setUserId(userId);
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public boolean isPro() {
        return pro;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public boolean hasQuabetroCare() {
        return quabetroCare != null && quabetroCare.getActive();
    }

    @NonNull
    @Override
    public String toString() {
        return "Subscription{userId='" + userId + "', pro=" + pro + ", feature='" + feature
                + "', expires=" + subscriptionExpirationDate + '}';
    }
}
