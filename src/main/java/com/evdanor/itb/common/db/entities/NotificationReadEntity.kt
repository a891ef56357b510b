/*
 * Room entity whose only column, and primary key, is a notification id, which Gson maps as
 * "notificationId".
 */
package com.evdanor.itb.common.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class NotificationReadEntity(
    @PrimaryKey
    @SerializedName("notificationId") val notificationId: String
)
