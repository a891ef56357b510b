/*
 * Records, per user and table, how far a paged initial sync has got, and moves it forward through
 * a fixed table order. Rows are keyed on the pair of tableName and userId, so each table holds one
 * row per user. firstTable starts at FOOD, page 1 of 1. nextPage steps through that table's pages
 * until it returns null; nextTable then moves on to the following InitSyncTables entry, and a null
 * from nextTable means every table is done.
 */
package com.evdanor.itb.common.db.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone

@Entity(primaryKeys = ["tableName", "userId"])
data class SyncData(
  @SerializedName(value = "userId")
  val userId: String,
  @SerializedName(value = "tableName")
  val tableName: String,
  @SerializedName(value = "currentPage")
  val currentPage: Int,
  @SerializedName(value = "lastPage")
  val lastPage: Int,
  @SerializedName(value = "lastSyncTimestamp")
  val lastSyncTimestamp: Long
) {
  /**
   * Reads the stored epoch milliseconds as wall-clock time in the device's current default zone,
   * so the same row shows a different time after a zone change.
   */
  val lastSyncLocalDateTime: LocalDateTime
    get() {
      return LocalDateTime.ofInstant(Instant.ofEpochMilli(lastSyncTimestamp), TimeZone.getDefault().toZoneId())
    }

  /**
   * Each known table maps to its enum position divided by nine, which is the share of tables
   * before it: FOOD gives 0, RECIPE 1/9 and GLOBAL_ACTION 8/9. An unknown name gives 1, and any
   * change to InitSyncTables needs these values changed too.
   */
  val percentProgress: Float
    get() {
      return when (InitSyncTables.itemForName(tableName)) {
        InitSyncTables.FOOD -> {
          0.0f
        }
        InitSyncTables.RECIPE -> {
          0.11111111f
        }
        InitSyncTables.SAVED_RECIPE -> {
          0.22222222f
        }
        InitSyncTables.FAVORITE_RECIPE -> {
          0.33333334f
        }
        InitSyncTables.CHECK -> {
          0.44444445f
        }
        InitSyncTables.TACKER_ITEM -> {
          0.5555556f
        }
        InitSyncTables.ACTIVITY -> {
          0.6666667f
        }
        InitSyncTables.PROGRESS -> {
          0.7777778f
        }
        InitSyncTables.GLOBAL_ACTION -> {
          0.8888889f
        }
        else -> {
          1f
        }
      }
    }

  /**
   * Declaration order is the sync order, because nextItem steps by ordinal.
   */
  enum class InitSyncTables(val tableName: String) {
    FOOD("food"),
    RECIPE("recipe"),
    SAVED_RECIPE("savedRecipe"),
    FAVORITE_RECIPE("favoriteRecipe"),
    CHECK("check"),
    TACKER_ITEM("trackerItem"),
    ACTIVITY("activity"),
    PROGRESS("progress"),
    GLOBAL_ACTION("globalAction");

    companion object {
      fun itemForName(tableName: String): InitSyncTables? {
        values().forEach {
          if (it.tableName == tableName) {
            return it
          }
        }
        return null
      }

      /**
       * Returns the entry after the matching one; the last entry, GLOBAL_ACTION, and any unknown
       * name both give null.
       */
      fun nextItem(tableName: String): InitSyncTables? {
        val all = values()
        all.forEach {
          if (it.tableName == tableName) {
            return if (it.ordinal < all.lastIndex) { all[it.ordinal + 1] } else { null }
          }
        }
        return null
      }
    }
  }

  companion object {
    /**
     * Page 1 of 1, stamped with the current instant in epoch milliseconds.
     */
    fun firstDataForTable(userId: String, tableName: String): SyncData {
      return SyncData(
        userId,
        tableName,
        1,
        1,
        LocalDateTime.now().atZone(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli())
    }

    fun firstTable(userId: String): SyncData {
      return SyncData(
        userId,
        InitSyncTables.FOOD.tableName,
        1,
        1,
        LocalDateTime.now().atZone(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli())
    }

    /**
     * Pages run 1, then the last page, then downward to 2. With lastPage 5 the sequence is 1, 5,
     * 4, 3, 2 and then null, and with lastPage 1 the table ends after page 1. The timestamp
     * carries over unchanged.
     */
    fun nextPage(syncData: SyncData): SyncData? {
      if (syncData.currentPage < syncData.lastPage && syncData.currentPage == 1) {
        // There is more data to request.
        //  Store the next request data.
        return SyncData(
          userId = syncData.userId,
          tableName = syncData.tableName,
          currentPage = syncData.lastPage,
          lastPage = syncData.lastPage,
          lastSyncTimestamp = syncData.lastSyncTimestamp)
      } else if (syncData.currentPage <= syncData.lastPage && syncData.currentPage - 1 > 1) {
        // There is more data to request.
        //  Store the next request data.
        return SyncData(
          userId = syncData.userId,
          tableName = syncData.tableName,
          currentPage = syncData.currentPage - 1,
          lastPage = syncData.lastPage,
          lastSyncTimestamp = syncData.lastSyncTimestamp)

      } else {
        // The table is completely synced.
        return null
      }
    }

    /**
     * Starts the next table at page 1 of 1 with a fresh timestamp; after GLOBAL_ACTION, or for an
     * unknown table name, it returns null.
     */
    fun nextTable(syncData: SyncData): SyncData? {
      val next = InitSyncTables.nextItem(syncData.tableName)
      if (next != null) {
        // More tables exist.
        //  Store the first pages of the next table.
        return SyncData(
          userId = syncData.userId,
          tableName = next.tableName,
          currentPage = 1,
          lastPage = 1,
          lastSyncTimestamp = LocalDateTime.now().atZone(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli())
      } else {
        // All tables are synced.
        return null
      }
    }
  }
}
