/*
 * Room entity recording one search item for a user, keyed by id and userId together. The id
 * defaults to a random UUID, so each new instance becomes a distinct row unless id is reassigned.
 */
package com.evdanor.itb.common.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.TypeConverters;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ItemType2;

import java.util.UUID;

import org.joda.time.DateTime;

@Entity(
        foreignKeys = @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId"),
        indices = @Index(value = {"userId"}),
        primaryKeys = {"id", "userId"}
)
public class SearchHistory {
    @NonNull
    public String id = UUID.randomUUID().toString();
    @NonNull
    public String userId;
    public String name;
    public String logo;
    public String recipeId;
    @TypeConverters({DbConverters.class})
    public ItemType2 type;
    public DateTime updatedDate;

    // userId is part of the composite primary key, so it is required at construction.
    public SearchHistory(@NonNull String userId) {
        this.userId = userId;
    }
}
