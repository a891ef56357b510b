package com.evdanor.itb.common.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import serialization.SerializedKey

/**
 * Each notification id is the primary key, so it's stored once.
 */
@Entity
data class NotificationReadEntity(
    @PrimaryKey
    @SerializedKey("notificationId") val notificationId: String
)
