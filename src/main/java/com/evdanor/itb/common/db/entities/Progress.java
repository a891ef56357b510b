/*
 * Room entity for one weight entry of a user on a tracker date, with flags for sync state and soft
 * deletion. createProgressForWeight seeds a new entry with a random UUID, the current creation
 * time and the user's start weight. hitMilestones and milestoneType are marked @Ignore, so Room
 * does not store them.
 */
package com.evdanor.itb.common.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.evdanor.itb.common.entities.MilestoneType;

import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

@Entity(
        foreignKeys = @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId"),
        indices = {@Index("userId")}
)
public class Progress {
    @NonNull
    @PrimaryKey
    public String id;
    public DateTime trackerDate;
    // When reading, Gson accepts either "userId" or "user_id"; when writing, it uses "userId".
    @SerializedName(value = "userId", alternate = {"user_id"})
    public String userId;
    public double weightLbs;
    public boolean isSynced;
    public boolean isDeleted;
    public DateTime dateCreated;
    // transient also leaves this out of Gson output by default, while milestoneType below is still
    // serialized.
    @Ignore
    public transient List<MilestoneType> hitMilestones;
    @Ignore
    public MilestoneType milestoneType;

    public static Progress createProgressForWeight(DateTime datetime, User user) {
        Progress progress = new Progress();
        progress.id = UUID.randomUUID().toString();
        progress.trackerDate = datetime;
        progress.userId = user.getId();
        progress.dateCreated = DateTime.now();
        progress.weightLbs = user.startWeightLbs;
        return progress;
    }

    @Override
    public String toString() {
        return "Progress{" +
                "weightLbs=" + weightLbs +
                ", trackerDate=" + trackerDate.toString("MM-dd") +
                '}';
    }
}
