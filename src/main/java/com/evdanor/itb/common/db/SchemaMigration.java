/*
 * A Room Migration in which a variant number picks one fixed SQL change to apply between its start
 * and end versions; ITrackBitesDB_Impl creates one per version step. Variant 2 runs three ALTER
 * statements in order, and every other variant runs exactly one.
 */
package com.evdanor.itb.common.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
   // Selects which schema change this migration applies.
   public final int variant;

   public SchemaMigration(int startVersion, int endVersion, int variant) {
      super(startVersion, endVersion);
      this.variant = variant;
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      String sql;
      // Any variant other than 0, 1 or 2, such as the 3 used for 33 to 34, falls through to the
      // Subscription column change.
      switch (this.variant) {
         case 0:
            sql = "CREATE TABLE IF NOT EXISTS `SyncData` (`userId` TEXT NOT NULL, `tableName` TEXT NOT NULL, `currentPage` INTEGER NOT NULL, `lastPage` INTEGER NOT NULL, `lastSyncTimestamp` INTEGER NOT NULL, PRIMARY KEY(`tableName`, `userId`))";
            break;
         case 1:
            sql = "ALTER TABLE `Food` ADD COLUMN `partnerId` TEXT DEFAULT NULL";
            break;
         case 2:
            // The two User columns are added first, then the Food column through the shared
            // execSQL below; SQLite stores DEFAULT true as 1.
            database.execSQL("ALTER TABLE `User` ADD COLUMN `showStreaks` INTEGER NOT NULL DEFAULT true");
            database.execSQL("ALTER TABLE `User` ADD COLUMN `showWaterTracking` INTEGER NOT NULL DEFAULT true");
            sql = "ALTER TABLE `Food` ADD COLUMN `brandName` TEXT DEFAULT NULL";
            break;
         default:
            sql = "ALTER TABLE `Subscription` ADD COLUMN `quabetroCare` TEXT DEFAULT NULL";
      }

      database.execSQL(sql);
   }
}
