/*
 * Room entity for one migration run, linked to its owning user through a foreign key on userId,
 * which is also indexed. createDataMigration fills only the id, the creation time and the
 * not-started state. userId, both database URLs, timeTaken and dateCompleted stay unset until the
 * caller fills them.
 */
package com.evdanor.itb.common.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.UUID;

import org.joda.time.DateTime;

@Entity(
        indices = {
                @Index(value = "userId")
        },
        foreignKeys = {
                @ForeignKey(
                        entity = User.class,
                        parentColumns = "id",
                        childColumns = "userId"
                )
        }
)
public class DataMigration {
    @PrimaryKey
    @NonNull
    public String id;
    public DateTime dataCreated;
    public String v5DbUrl;
    public String v6DbUrl;
    public long timeTaken;
    /**
     * Current progress of data migration.
     */
    public int progress;
    public String attachedInfo;
    public DateTime dateCompleted;
    public boolean isCompleted;
    public String userId;

    public static DataMigration createDataMigration() {
        DataMigration dataMigration = new DataMigration();
        // A random UUID string fills the non-null primary key without a round trip to the
        // database.
        dataMigration.id = UUID.randomUUID().toString();
        dataMigration.dataCreated = DateTime.now();
        dataMigration.progress = 0;
        dataMigration.isCompleted = false;
        return dataMigration;
    }
}
