/*
 * Builds the single shared DbAccessor when the class loads, copying whatever
 * DatabaseProvider.database holds at that moment; later reassignments of that field do not reach
 * db.database.
 */
package com.evdanor.itb.common.db;

import storage.local.DatabaseProvider;

public abstract class DbHolder {
   public static final DbAccessor db;

   static {
      DbAccessor accessor = new DbAccessor();
      accessor.database = DatabaseProvider.database;
      db = accessor;
   }
}
