/*
 * Runs a prepared Room query against the database held by a TrackerItemDao_Impl and converts the
 * resulting cursor into TrackerItem objects or a single Integer. The opcode given at construction
 * decides what call() returns. Opcodes 0, 2, 3, 4 and 5 return a List with one TrackerItem per
 * row. Opcodes 1 and 6 return only the first row's item, and every other opcode reads column 0 of
 * the first row as an Integer; these last two shapes throw EmptyResultSetException when nothing
 * comes back. Opcodes 3 to 6 delegate to private helpers with the same row mapping as the inline
 * branches, and every cursor is closed in a finally block.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.TrackerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Runs one of the tracker item queries of {@link TrackerItemDao}, selected by {@code opcode}.
 */
public final class TrackerItemQuery implements Callable<Object> {
  /**
   * Selects the branch taken in call() and in finalize(). Values 0 to 6 each have their own branch
   * in call(). Any other value, 7 included, takes the Integer path in call().
   */
  public final int opcode;

  /**
   * Only its db field is read here; that database is the one every query in this class runs
   * against.
   */
  public final TrackerItemDao_Impl dao;

  /**
   * The prepared statement with its bound arguments. Its SQL text is appended to every
   * EmptyResultSetException message. release() is called on it either at the end of call() for
   * opcode 2 or in finalize() for the opcodes that method lists.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only stores the three values; no query runs until call(), so all database work happens on
   * whichever thread invokes call().
   */
  public TrackerItemQuery(TrackerItemDao_Impl dao, RoomSQLiteQuery query, int opcode) {
    this.opcode=opcode;
    this.dao = dao;
    this.query = query;
  }

  /**
   * Backs opcode 3. It returns one TrackerItem per row, in the order the query produces them, and
   * gives an empty list rather than an exception when the query matches nothing.
   */
  private final Object fetchTrackerItems() {
    // The false flag and the null cancellation signal are passed straight through to Room's
    // DBUtil.query. The returned cursor must be closed, and the finally block below does that even
    // when a column lookup throws.
    final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
    try {
      // Each index is resolved once by name before the loop, so the order of columns in the SELECT
      // does not matter. getColumnIndexOrThrow throws if the result lacks a column, so the query
      // must return all 24 columns looked up here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
      final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
      final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
      final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
      final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
      // The initial capacity is the row count, so a 10-row result fills the list without it
      // regrowing during the loop.
      final List<TrackerItem> _result = new ArrayList<TrackerItem>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row. A zero-row cursor skips the body entirely.
      while(_cursor.moveToNext()) {
        final TrackerItem _item = new TrackerItem();
        // Text columns are tested with isNull first, so a SQL NULL leaves the field as Java null.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        // Timestamps are read as longs and wrapped in Joda DateTime as epoch milliseconds in the
        // default zone. A NULL reads as 0 from an Android cursor, which gives the epoch instant,
        // not null; 86400000 gives one day later.
        _item.trackerDate = new DateTime(_cursor.getLong(_cursorIndexOfTrackerDate));
        _item.dateCreated = new DateTime(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.dateModified = new DateTime(_cursor.getLong(_cursorIndexOfDateModified));
        _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        // plan, trackerType and foodType are stored as integer codes and turned back into their
        // types by DbConverters. Which code maps to which value is decided in that class.
        _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
        // Numeric columns use getDouble with no null test, so a NULL reads as 0.0.
        _item.points = _cursor.getDouble(_cursorIndexOfPoints);
        _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        _item.trackedId = _cursor.isNull(_cursorIndexOfTrackedId) ? null : _cursor.getString(_cursorIndexOfTrackedId);
        _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
        _item.servingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
        _item.servingSize = _cursor.isNull(_cursorIndexOfServingSize) ? null : _cursor.getString(_cursorIndexOfServingSize);
        _item.duration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight);
        _item.calories = _cursor.getDouble(_cursorIndexOfCalories);
        _item.protein = _cursor.getDouble(_cursorIndexOfProtein);
        _item.fat = _cursor.getDouble(_cursorIndexOfFat);
        _item.carbs = _cursor.getDouble(_cursorIndexOfCarbs);
        // Flags are stored as integers and any nonzero value counts as true: 1 or 2 gives true, 0
        // gives false.
        _item.filling = _cursor.getInt(_cursorIndexOfFilling) != 0;
        _item.isSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        _item.isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item.isZero = _cursor.getInt(_cursorIndexOfIsZero) != 0;
        _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
        _result.add(_item);
      }
      // The declared Object return type lets call() hand this list back unchanged.
      return _result;
    } finally {
      // The close runs on a normal return and on any exception thrown above, so the cursor never
      // outlives this method.
      _cursor.close();
    }
  }

  /**
   * Backs opcode 4, with the same all-rows mapping as opcode 3. Which rows come back depends only
   * on the query passed to the constructor.
   */
  private final Object fetchTrackerItemList() {
    // The cursor is opened against dao.db with the same arguments as in every other branch.
    final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
    try {
      // Lookups go by column name, so renaming a column in the query breaks this method at the
      // first lookup, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
      final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
      final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
      final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
      final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
      // The list is built fully in memory before returning, so its size equals the cursor's row
      // count.
      final List<TrackerItem> _result = new ArrayList<TrackerItem>(_cursor.getCount());
      // Each pass creates a new TrackerItem, so no two list entries share an instance.
      while(_cursor.moveToNext()) {
        final TrackerItem _item = new TrackerItem();
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        // None of the three timestamps is null-checked; each always receives a DateTime object.
        _item.trackerDate = new DateTime(_cursor.getLong(_cursorIndexOfTrackerDate));
        _item.dateCreated = new DateTime(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.dateModified = new DateTime(_cursor.getLong(_cursorIndexOfDateModified));
        _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
        _item.points = _cursor.getDouble(_cursorIndexOfPoints);
        _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        _item.trackedId = _cursor.isNull(_cursorIndexOfTrackedId) ? null : _cursor.getString(_cursorIndexOfTrackedId);
        _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
        _item.servingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
        // servingSize is the only text column after trackedId, and it keeps the same NULL-to-null
        // rule.
        _item.servingSize = _cursor.isNull(_cursorIndexOfServingSize) ? null : _cursor.getString(_cursorIndexOfServingSize);
        _item.duration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight);
        _item.calories = _cursor.getDouble(_cursorIndexOfCalories);
        _item.protein = _cursor.getDouble(_cursorIndexOfProtein);
        _item.fat = _cursor.getDouble(_cursorIndexOfFat);
        _item.carbs = _cursor.getDouble(_cursorIndexOfCarbs);
        _item.filling = _cursor.getInt(_cursorIndexOfFilling) != 0;
        _item.isSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        _item.isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item.isZero = _cursor.getInt(_cursorIndexOfIsZero) != 0;
        _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
        _result.add(_item);
      }
      // Returning from inside try still runs the finally, so the cursor is closed before the
      // caller receives the list.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Backs opcode 5. Like the other list helpers, it reads rows until the cursor is exhausted and
   * keeps them in query order.
   */
  private final Object fetchTrackerItemsCopy() {
    final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
    try {
      // The same 24 name lookups as the other helpers; a missing column throws here, before the
      // list is created.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
      final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
      final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
      final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
      final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
      // An empty result gives capacity 0 and an empty list is returned.
      final List<TrackerItem> _result = new ArrayList<TrackerItem>(_cursor.getCount());
      // Each row is read only through the indexes resolved above, never by position.
      while(_cursor.moveToNext()) {
        final TrackerItem _item = new TrackerItem();
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        _item.trackerDate = new DateTime(_cursor.getLong(_cursorIndexOfTrackerDate));
        _item.dateCreated = new DateTime(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.dateModified = new DateTime(_cursor.getLong(_cursorIndexOfDateModified));
        _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
        _item.points = _cursor.getDouble(_cursorIndexOfPoints);
        _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        _item.trackedId = _cursor.isNull(_cursorIndexOfTrackedId) ? null : _cursor.getString(_cursorIndexOfTrackedId);
        _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
        _item.servingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
        _item.servingSize = _cursor.isNull(_cursorIndexOfServingSize) ? null : _cursor.getString(_cursorIndexOfServingSize);
        _item.duration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight);
        _item.calories = _cursor.getDouble(_cursorIndexOfCalories);
        _item.protein = _cursor.getDouble(_cursorIndexOfProtein);
        _item.fat = _cursor.getDouble(_cursorIndexOfFat);
        _item.carbs = _cursor.getDouble(_cursorIndexOfCarbs);
        _item.filling = _cursor.getInt(_cursorIndexOfFilling) != 0;
        _item.isSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        _item.isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item.isZero = _cursor.getInt(_cursorIndexOfIsZero) != 0;
        _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
        _result.add(_item);
      }
      // A query that matches no rows returns an empty list here rather than throwing.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Backs opcode 6. Only the first row is mapped and any further rows are ignored, so a query
   * matching 3 rows yields the item built from row 0.
   */
  private final Object fetchFirstTrackerItem() {
    // The cursor is opened before the try block, so a failure inside DBUtil.query leaves nothing
    // to close.
    final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
      final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
      final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
      final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
      final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
      // _result is final and assigned in both branches, so the null test below is the single place
      // where an empty result is detected.
      final TrackerItem _result;
      // moveToFirst returns false only when the cursor has no rows, which leaves _result null.
      if(_cursor.moveToFirst()) {
        final TrackerItem _item = new TrackerItem();
        // The field mapping matches the list helpers exactly; only the loop is replaced by the
        // single row.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        _item.trackerDate = new DateTime(_cursor.getLong(_cursorIndexOfTrackerDate));
        _item.dateCreated = new DateTime(_cursor.getLong(_cursorIndexOfDateCreated));
        _item.dateModified = new DateTime(_cursor.getLong(_cursorIndexOfDateModified));
        _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
        _item.points = _cursor.getDouble(_cursorIndexOfPoints);
        _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        _item.trackedId = _cursor.isNull(_cursorIndexOfTrackedId) ? null : _cursor.getString(_cursorIndexOfTrackedId);
        _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
        _item.servingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
        _item.servingSize = _cursor.isNull(_cursorIndexOfServingSize) ? null : _cursor.getString(_cursorIndexOfServingSize);
        _item.duration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight);
        _item.calories = _cursor.getDouble(_cursorIndexOfCalories);
        _item.protein = _cursor.getDouble(_cursorIndexOfProtein);
        _item.fat = _cursor.getDouble(_cursorIndexOfFat);
        _item.carbs = _cursor.getDouble(_cursorIndexOfCarbs);
        _item.filling = _cursor.getInt(_cursorIndexOfFilling) != 0;
        _item.isSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
        _item.isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item.isZero = _cursor.getInt(_cursorIndexOfIsZero) != 0;
        _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
        _result = _item;
      } else {
        _result = null;
      }
      // An empty cursor never produces a null return. It surfaces as EmptyResultSetException with
      // the query's SQL in the message, and the finally block still closes the cursor as the
      // exception leaves.
      if (_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Dispatches on opcode and returns that branch's value as a List<TrackerItem>, a TrackerItem or
   * an Integer. EmptyResultSetException and column-lookup failures are not caught here and reach
   * the caller unchanged.
   */
  @Override
  public Object call() {
    switch (opcode) {
      // Maps all rows to a List, with the same field rules as the helpers but written out with one
      // temporary per field.
      case 0: {
        // Every branch opens its own cursor, so repeated calls each run the query again.
        final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
          final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
          final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
          final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
          final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          // The list is sized from getCount, so an empty result gives an empty list and no
          // exception.
          final List<TrackerItem> _result = new ArrayList<TrackerItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // A new item is built for each row, and every field is assigned before it is added.
            final TrackerItem _item;
            _item = new TrackerItem();
            final String _tmpId;
            // When id is NULL the item's id stays null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            // Each timestamp passes through a long temporary into DateTime: 0 gives the epoch and
            // 1000 gives one second after it.
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTrackerDate);
            _item.trackerDate = new DateTime(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            _item.dateCreated = new DateTime(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateModified);
            _item.dateModified = new DateTime(_tmp_2);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.userId = _tmpUserId;
            // The converter receives the raw integer code, with no null test; a NULL plan code
            // reads as 0.
            _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
            // Doubles go through a temporary with no null test, so a NULL points value becomes
            // 0.0.
            final double _tmpPoints;
            _tmpPoints = _cursor.getDouble(_cursorIndexOfPoints);
            _item.points = _tmpPoints;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            final String _tmpTrackedId;
            if (_cursor.isNull(_cursorIndexOfTrackedId)) {
              _tmpTrackedId = null;
            } else {
              _tmpTrackedId = _cursor.getString(_cursorIndexOfTrackedId);
            }
            _item.trackedId = _tmpTrackedId;
            _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
            final double _tmpServingQuantity;
            _tmpServingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
            _item.servingQuantity = _tmpServingQuantity;
            final String _tmpServingSize;
            if (_cursor.isNull(_cursorIndexOfServingSize)) {
              _tmpServingSize = null;
            } else {
              _tmpServingSize = _cursor.getString(_cursorIndexOfServingSize);
            }
            _item.servingSize = _tmpServingSize;
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            _item.duration = _tmpDuration;
            final double _tmpWeight;
            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            _item.weight = _tmpWeight;
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            _item.calories = _tmpCalories;
            final double _tmpProtein;
            _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            _item.protein = _tmpProtein;
            final double _tmpFat;
            _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
            _item.fat = _tmpFat;
            final double _tmpCarbs;
            _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs);
            _item.carbs = _tmpCarbs;
            // Booleans pass through an int temporary, and only 0 yields false.
            final boolean _tmpFilling;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFilling);
            _tmpFilling = _tmp_3 != 0;
            _item.filling = _tmpFilling;
            final boolean _tmpIsSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_4 != 0;
            _item.isSynced = _tmpIsSynced;
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            _item.isDeleted = _tmpIsDeleted;
            final boolean _tmpIsZero;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsZero);
            _tmpIsZero = _tmp_6 != 0;
            _item.isZero = _tmpIsZero;
            // foodType is the last column mapped. It is converted like plan and trackerType before
            // the item joins the list.
            _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
            _result.add(_item);
          }
          // The query is not released in this branch; finalize() lists opcode 0 and releases it
          // there.
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Maps only the first row, like opcode 6 but inline; no rows ends in
      // EmptyResultSetException.
      case 1: {
        final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
          final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
          final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
          final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
          final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final TrackerItem _result;
          // Rows after the first are never visited, whatever the query returns.
          if(_cursor.moveToFirst()) {
            final TrackerItem _item;
            _item = new TrackerItem();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTrackerDate);
            _item.trackerDate = new DateTime(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            _item.dateCreated = new DateTime(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateModified);
            _item.dateModified = new DateTime(_tmp_2);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.userId = _tmpUserId;
            _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
            final double _tmpPoints;
            _tmpPoints = _cursor.getDouble(_cursorIndexOfPoints);
            _item.points = _tmpPoints;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            final String _tmpTrackedId;
            if (_cursor.isNull(_cursorIndexOfTrackedId)) {
              _tmpTrackedId = null;
            } else {
              _tmpTrackedId = _cursor.getString(_cursorIndexOfTrackedId);
            }
            _item.trackedId = _tmpTrackedId;
            _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
            final double _tmpServingQuantity;
            _tmpServingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
            _item.servingQuantity = _tmpServingQuantity;
            final String _tmpServingSize;
            if (_cursor.isNull(_cursorIndexOfServingSize)) {
              _tmpServingSize = null;
            } else {
              _tmpServingSize = _cursor.getString(_cursorIndexOfServingSize);
            }
            _item.servingSize = _tmpServingSize;
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            _item.duration = _tmpDuration;
            final double _tmpWeight;
            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            _item.weight = _tmpWeight;
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            _item.calories = _tmpCalories;
            final double _tmpProtein;
            _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            _item.protein = _tmpProtein;
            final double _tmpFat;
            _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
            _item.fat = _tmpFat;
            final double _tmpCarbs;
            _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs);
            _item.carbs = _tmpCarbs;
            final boolean _tmpFilling;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFilling);
            _tmpFilling = _tmp_3 != 0;
            _item.filling = _tmpFilling;
            final boolean _tmpIsSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_4 != 0;
            _item.isSynced = _tmpIsSynced;
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            _item.isDeleted = _tmpIsDeleted;
            final boolean _tmpIsZero;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsZero);
            _tmpIsZero = _tmp_6 != 0;
            _item.isZero = _tmpIsZero;
            _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
            // The mapped item becomes the branch result only when a first row existed.
            _result = _item;
          } else {
            _result = null;
          }
          // Throwing here instead of returning null means this branch returns either a TrackerItem
          // or nothing at all.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Maps all rows to a List exactly as case 0 does, except that its finally block also
      // releases the query.
      case 2: {
        final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrackerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerDate");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTrackedId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedId");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerType");
          final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
          final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
          final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
          final int _cursorIndexOfCarbs = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
          final int _cursorIndexOfFilling = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final List<TrackerItem> _result = new ArrayList<TrackerItem>(_cursor.getCount());
          // Iteration and mapping match case 0 row for row.
          while(_cursor.moveToNext()) {
            final TrackerItem _item;
            _item = new TrackerItem();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTrackerDate);
            _item.trackerDate = new DateTime(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            _item.dateCreated = new DateTime(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateModified);
            _item.dateModified = new DateTime(_tmp_2);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.userId = _tmpUserId;
            _item.plan = DbConverters.toDietPlan(_cursor.getInt(_cursorIndexOfPlan));
            final double _tmpPoints;
            _tmpPoints = _cursor.getDouble(_cursorIndexOfPoints);
            _item.points = _tmpPoints;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            final String _tmpTrackedId;
            if (_cursor.isNull(_cursorIndexOfTrackedId)) {
              _tmpTrackedId = null;
            } else {
              _tmpTrackedId = _cursor.getString(_cursorIndexOfTrackedId);
            }
            _item.trackedId = _tmpTrackedId;
            _item.trackerType = DbConverters.toMealType(_cursor.getInt(_cursorIndexOfTrackerType));
            final double _tmpServingQuantity;
            _tmpServingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity);
            _item.servingQuantity = _tmpServingQuantity;
            final String _tmpServingSize;
            if (_cursor.isNull(_cursorIndexOfServingSize)) {
              _tmpServingSize = null;
            } else {
              _tmpServingSize = _cursor.getString(_cursorIndexOfServingSize);
            }
            _item.servingSize = _tmpServingSize;
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            _item.duration = _tmpDuration;
            final double _tmpWeight;
            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            _item.weight = _tmpWeight;
            final double _tmpCalories;
            _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
            _item.calories = _tmpCalories;
            final double _tmpProtein;
            _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein);
            _item.protein = _tmpProtein;
            final double _tmpFat;
            _tmpFat = _cursor.getDouble(_cursorIndexOfFat);
            _item.fat = _tmpFat;
            final double _tmpCarbs;
            _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs);
            _item.carbs = _tmpCarbs;
            final boolean _tmpFilling;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFilling);
            _tmpFilling = _tmp_3 != 0;
            _item.filling = _tmpFilling;
            final boolean _tmpIsSynced;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_4 != 0;
            _item.isSynced = _tmpIsSynced;
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            _item.isDeleted = _tmpIsDeleted;
            final boolean _tmpIsZero;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsZero);
            _tmpIsZero = _tmp_6 != 0;
            _item.isZero = _tmpIsZero;
            _item.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType));
            _result.add(_item);
          }
          // The list is returned only after the finally block below has closed the cursor and
          // released the query.
          return _result;
        } finally {
          _cursor.close();
          // The query is released after the cursor is closed, on success and on failure alike.
          query.release();
        }
      }
      // Opcodes 3 to 6 hand off to the private helpers. Each helper opens and closes its own
      // cursor and leaves the query unreleased.
      case 3: {
        return fetchTrackerItems();
      }
      case 4: {
        return fetchTrackerItemList();
      }
      case 5: {
        return fetchTrackerItemsCopy();
      }
      case 6: {
        return fetchFirstTrackerItem();
      }
      // Any opcode other than 0 to 6 reads one Integer from column 0 of the first row. The read is
      // by position, not name, so the SELECT's first column must hold the value.
      default: {
        // No column name is looked up in this branch, so the result set may have any column names.
        final Cursor _cursor = DBUtil.query(dao.db, query, false, null);
        try {
          final Integer _result;
          // Two cases leave _result null: no rows, or a NULL in column 0. Both end in the
          // exception below.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt is boxed into an Integer, so a row holding 5 returns Integer 5, and a row
              // holding 0 returns 0, not an error.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Unlike the list branches, an empty or NULL result is an error here.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
          }
          return _result;
        } finally {
          // The cursor closes whether the Integer was returned or the exception was thrown.
          _cursor.close();
        }
      }
    }
  }

  // Queries that were not released right after running are released here.
  @Override
  public void finalize() throws Throwable {
    // Runs when the object is garbage-collected. Release depends only on opcode, so for the listed
    // opcodes the query is released even if call() never ran.
    switch (opcode) {
      // Opcodes 0 and 1 are inline branches in call() that do not release their query.
      case 0: {
        query.release();
        break;
      }
      case 1: {
        query.release();
        break;
      }
      // Opcodes 3 to 6 match the helper-backed branches of call().
      case 3: {
        query.release();
        break;
      }
      case 4: {
        query.release();
        break;
      }
      case 5: {
        query.release();
        break;
      }
      case 6: {
        query.release();
        break;
      }
      // Opcode 7 has no branch of its own in call(), where it takes the Integer path, but its
      // query is released here.
      case 7: {
        query.release();
        break;
      }
      // Opcode 2 and any value outside 0 to 7 land here and only delegate to Object's finalize.
      // Opcode 2 releases its query at the end of call() instead.
      default: {
        super.finalize();
        break;
      }
    }
  }
}
