/*
 * Runs a prepared Room query against the DAO's database on whatever thread invokes call() and
 * turns each result row into a Recipe, returning the rows as an ArrayList. The variant passed to
 * the constructor picks a branch in call(). Every branch resolves the same 25 column names, copies
 * them into Recipe fields the same way, and closes its cursor in a finally block. The branches
 * differ only in when the shared RoomSQLiteQuery is released: variant 4 releases it at the end of
 * call(), while variants 0, 1, 2, 3 and 5 release it only when the instance is finalized. The
 * cursor is therefore always closed before call() returns, but the query object may outlive it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.converters.EnumConverters;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.convert.IngredientConverters;
import com.evdanor.itb.common.db.entities.Recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() is declared to return Object; every branch actually
 * returns an ArrayList of Recipe, and callers must cast it.
 */
public final class RecipeQuery implements Callable {
  // Selects which recipe query this callable runs and how the query is released.
  public final int variant;
  /**
   * Only the database field of this DAO is used here, as the database that DBUtil.query runs the
   * statement on.
   */
  public final RecipeDao_Impl dao;
  /**
   * The prepared statement with its bound arguments. It is shared by every run of call() on this
   * instance and is released either in call()'s finally block (variant 4) or in finalize (variants
   * 0, 1, 2, 3, 5).
   */
  public final RoomSQLiteQuery roomQuery;

  /**
   * Stores its arguments without checks. A variant outside 0–4 is accepted and makes call() take
   * its default branch.
   */
  public RecipeQuery(RecipeDao_Impl recipeDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
    this.variant = i;
    this.dao = recipeDao;
    this.roomQuery = roomSQLiteQuery;
  }

  // Variant 4 releases its query right after reading; the others release it here.
  @Override
  public void finalize() throws Throwable {
    // Values 0, 1, 2, 3 and 5 release the query here. Variant 4, and any other value such as 6 or
    // -1, reaches the default branch instead, which releases nothing.
    switch (variant) {
      case 0:
        // The JVM runs a finalizer at most once per object, so this release happens at most once
        // for a given instance.
        this.roomQuery.release();
        break;
      case 1:
        this.roomQuery.release();
        break;
      case 2:
        this.roomQuery.release();
        break;
      case 3:
        this.roomQuery.release();
        break;
      // Variant 5 has no case of its own in call(), which runs the default branch for it. That
      // branch never releases the query, so this finalizer is the only place a variant-5 query is
      // released.
      case 5:
        this.roomQuery.release();
        break;
      default:
        // Object.finalize does nothing. Reaching here leaves roomQuery untouched, which for
        // variant 4 matches call() having already released it in its finally block.
        super.finalize();
        break;
    }
  }

  /**
   * Runs the statement, walks the cursor once from the first row to the last, builds one Recipe
   * per row, and returns the filled list. An empty result yields an empty list rather than null. A
   * missing column or a failing converter throws out of call(), but the cursor is still closed.
   */
  @Override // java.util.concurrent.Callable
  public final Object call() {
    // Each branch uses its own pair of these locals to hold the raw JSON text of the direction and
    // ingredients columns before conversion. A local is set to null when its column is SQL NULL.
    String string;
    String string2;
    String string4;
    String string5;
    String string6;
    String string7;
    String string8;
    String string9;
    String string10;
    String string11;
    String string12;
    String string13;
    // Only 0–4 have explicit cases; every other value runs the default branch. The row mapping is
    // the same in every branch, so a schema change to Recipe has to be repeated in all six.
    switch (variant) {
      case 0:
        // The false argument asks DBUtil not to copy the result into memory first, and null means
        // no cancellation signal, so the read cannot be cancelled from outside.
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        // The try/finally guarantees the cursor is closed even when a column lookup or one of the
        // JSON or enum converters throws partway through the rows.
        try {
          // Column indices are looked up by name once, before the loop, rather than per row. If
          // the result set lacks any of these 25 names, the lookup throws before any row is read,
          // so the SELECT must return every one of them, though their order does not matter.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ownerId");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isSynced");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
          int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "userCollection");
          int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "logo");
          int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "averageRating");
          int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "name");
          int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "servings");
          int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "mealType");
          int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userRating");
          int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "difficulty");
          int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "prepTime");
          int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "cookTime");
          int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "description");
          int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "note");
          int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "bites");
          int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "day");
          int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "meal");
          int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "direction");
          int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "ingredients");
          int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "source");
          int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "amount");
          // The list is sized from getCount, so a 0-row result gives a 0-capacity list, the loop
          // body never runs, and an empty list is returned.
          ArrayList arrayList = new ArrayList(query.getCount());
          // A fresh cursor sits before the first row. moveToNext advances one row per pass and
          // returns false after the last row, so each row is visited exactly once.
          while (query.moveToNext()) {
            Recipe recipe = new Recipe();
            // Text columns are checked with isNull first, so a SQL NULL becomes a Java null on the
            // Recipe rather than going through getString.
            if (query.isNull(columnIndexOrThrow)) {
              recipe.id = null;
            } else {
              recipe.id = query.getString(columnIndexOrThrow);
            }
            if (query.isNull(columnIndexOrThrow2)) {
              recipe.userId = null;
            } else {
              recipe.userId = query.getString(columnIndexOrThrow2);
            }
            if (query.isNull(columnIndexOrThrow3)) {
              recipe.ownerId = null;
            } else {
              recipe.ownerId = query.getString(columnIndexOrThrow3);
            }
            // These four flags are stored as integers, and any nonzero value counts as true. For
            // example, 1 or 2 gives true and 0 gives false. No isNull check is made, so a NULL
            // here reads as whatever getInt returns for it.
            recipe.isDeleted = query.getInt(columnIndexOrThrow4) != 0;
            recipe.isSynced = query.getInt(columnIndexOrThrow5) != 0;
            recipe.isFavorite = query.getInt(columnIndexOrThrow6) != 0;
            recipe.userCollection = query.getInt(columnIndexOrThrow7) != 0;
            if (query.isNull(columnIndexOrThrow8)) {
              recipe.logo = null;
            } else {
              recipe.logo = query.getString(columnIndexOrThrow8);
            }
            // averageRating is a primitive double read with no null check, so it can never hold
            // null on the Recipe.
            recipe.averageRating = query.getDouble(columnIndexOrThrow9);
            if (query.isNull(columnIndexOrThrow10)) {
              recipe.name = null;
            } else {
              recipe.name = query.getString(columnIndexOrThrow10);
            }
            // These six integer fields are read directly with getInt. Unlike the text and boxed
            // columns, they have no null branch.
            recipe.servings = query.getInt(columnIndexOrThrow11);
            recipe.mealType = query.getInt(columnIndexOrThrow12);
            recipe.userRating = query.getInt(columnIndexOrThrow13);
            recipe.difficulty = query.getInt(columnIndexOrThrow14);
            recipe.prepTime = query.getInt(columnIndexOrThrow15);
            recipe.cookTime = query.getInt(columnIndexOrThrow16);
            if (query.isNull(columnIndexOrThrow17)) {
              recipe.description = null;
            } else {
              recipe.description = query.getString(columnIndexOrThrow17);
            }
            if (query.isNull(columnIndexOrThrow18)) {
              recipe.note = null;
            } else {
              recipe.note = query.getString(columnIndexOrThrow18);
            }
            // bites is boxed so SQL NULL stays distinct from zero. A stored 2.5 becomes Double
            // 2.5, a stored 0 becomes 0.0, and NULL becomes null.
            if (query.isNull(columnIndexOrThrow19)) {
              recipe.bites = null;
            } else {
              recipe.bites = Double.valueOf(query.getDouble(columnIndexOrThrow19));
            }
            // day and meal are plain int reads with no null check.
            recipe.day = query.getInt(columnIndexOrThrow20);
            recipe.meal = query.getInt(columnIndexOrThrow21);
            // The JSON text is staged in a local first. A NULL column passes null on to
            // parseJsonList, so what direction ends up as in that case depends on that converter.
            if (query.isNull(columnIndexOrThrow22)) {
              string12 = null;
            } else {
              string12 = query.getString(columnIndexOrThrow22);
            }
            // The cast to List<String> is unchecked. The element type is not verified at this
            // point, only when elements are later used as strings.
            recipe.direction = (List<String>) DbConverters.parseJsonList(string12);
            if (query.isNull(columnIndexOrThrow23)) {
              string13 = null;
            } else {
              string13 = query.getString(columnIndexOrThrow23);
            }
            // The ingredients JSON text, or null, is handed to IngredientConverters, which builds
            // the ingredients value stored on the Recipe.
            recipe.ingredients = IngredientConverters.fromJsonIngredients(string13);
            // source is stored as an integer and turned into its enum by EnumConverters. There is
            // no isNull check, so a NULL column is converted from whatever getInt yields.
            recipe.source = EnumConverters.intToIngredientSource(query.getInt(columnIndexOrThrow24));
            // amount follows the same boxed-Double rule as bites: NULL gives null, and any stored
            // number gives its Double value.
            if (query.isNull(columnIndexOrThrow25)) {
              recipe.amount = null;
            } else {
              recipe.amount = Double.valueOf(query.getDouble(columnIndexOrThrow25));
            }
            // Rows are appended in cursor order, so the list keeps whatever ordering the SQL
            // statement produced.
            arrayList.add(recipe);
          }
          // Returning from inside try still runs the finally block, so the cursor is closed before
          // the caller receives the list.
          return arrayList;
        } finally {
          // Only the cursor is closed here. For variant 0 the query itself stays alive until
          // finalize releases it.
          query.close();
        }
      // Variant 1 reads the same 25 columns into the same Recipe fields as variant 0 and also
      // leaves the query for finalize to release.
      case 1:
        // Uses the same non-copying query call with no cancellation signal as variant 0.
        Cursor query2 = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
          // These indices are resolved again for this cursor. They throw if any named column is
          // absent from the result set.
          int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "id");
          int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
          int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "ownerId");
          int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "isDeleted");
          int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "isSynced");
          int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "isFavorite");
          int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "userCollection");
          int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "logo");
          int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "averageRating");
          int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "name");
          int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "servings");
          int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "mealType");
          int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "userRating");
          int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "difficulty");
          int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "prepTime");
          int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "cookTime");
          int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "description");
          int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "note");
          int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "bites");
          int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "day");
          int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "meal");
          int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "direction");
          int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "ingredients");
          int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query2, "source");
          int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query2, "amount");
          // The capacity comes from this cursor's row count. With zero rows, the list stays empty.
          ArrayList arrayList2 = new ArrayList(query2.getCount());
          while (query2.moveToNext()) {
            Recipe recipe2 = new Recipe();
            if (query2.isNull(columnIndexOrThrow26)) {
              recipe2.id = null;
            } else {
              recipe2.id = query2.getString(columnIndexOrThrow26);
            }
            if (query2.isNull(columnIndexOrThrow27)) {
              recipe2.userId = null;
            } else {
              recipe2.userId = query2.getString(columnIndexOrThrow27);
            }
            if (query2.isNull(columnIndexOrThrow28)) {
              recipe2.ownerId = null;
            } else {
              recipe2.ownerId = query2.getString(columnIndexOrThrow28);
            }
            // Integer flags become booleans by comparing with zero. For example, a stored 3 gives
            // true.
            recipe2.isDeleted = query2.getInt(columnIndexOrThrow29) != 0;
            recipe2.isSynced = query2.getInt(columnIndexOrThrow30) != 0;
            recipe2.isFavorite = query2.getInt(columnIndexOrThrow31) != 0;
            recipe2.userCollection = query2.getInt(columnIndexOrThrow32) != 0;
            if (query2.isNull(columnIndexOrThrow33)) {
              recipe2.logo = null;
            } else {
              recipe2.logo = query2.getString(columnIndexOrThrow33);
            }
            recipe2.averageRating = query2.getDouble(columnIndexOrThrow34);
            if (query2.isNull(columnIndexOrThrow35)) {
              recipe2.name = null;
            } else {
              recipe2.name = query2.getString(columnIndexOrThrow35);
            }
            recipe2.servings = query2.getInt(columnIndexOrThrow36);
            recipe2.mealType = query2.getInt(columnIndexOrThrow37);
            recipe2.userRating = query2.getInt(columnIndexOrThrow38);
            recipe2.difficulty = query2.getInt(columnIndexOrThrow39);
            recipe2.prepTime = query2.getInt(columnIndexOrThrow40);
            recipe2.cookTime = query2.getInt(columnIndexOrThrow41);
            if (query2.isNull(columnIndexOrThrow42)) {
              recipe2.description = null;
            } else {
              recipe2.description = query2.getString(columnIndexOrThrow42);
            }
            if (query2.isNull(columnIndexOrThrow43)) {
              recipe2.note = null;
            } else {
              recipe2.note = query2.getString(columnIndexOrThrow43);
            }
            // A stored 4.0 in bites becomes Double 4.0, and NULL stays null.
            if (query2.isNull(columnIndexOrThrow44)) {
              recipe2.bites = null;
            } else {
              recipe2.bites = Double.valueOf(query2.getDouble(columnIndexOrThrow44));
            }
            recipe2.day = query2.getInt(columnIndexOrThrow45);
            recipe2.meal = query2.getInt(columnIndexOrThrow46);
            if (query2.isNull(columnIndexOrThrow47)) {
              string10 = null;
            } else {
              string10 = query2.getString(columnIndexOrThrow47);
            }
            // The direction JSON, possibly null, is parsed and then cast without a runtime element
            // check.
            recipe2.direction = (List<String>) DbConverters.parseJsonList(string10);
            if (query2.isNull(columnIndexOrThrow48)) {
              string11 = null;
            } else {
              string11 = query2.getString(columnIndexOrThrow48);
            }
            recipe2.ingredients = IngredientConverters.fromJsonIngredients(string11);
            // The stored integer is mapped to the ingredient source enum. Any failure inside the
            // converter propagates after the finally block has closed the cursor.
            recipe2.source = EnumConverters.intToIngredientSource(query2.getInt(columnIndexOrThrow49));
            if (query2.isNull(columnIndexOrThrow50)) {
              recipe2.amount = null;
            } else {
              recipe2.amount = Double.valueOf(query2.getDouble(columnIndexOrThrow50));
            }
            arrayList2.add(recipe2);
          }
          // The list is handed back only after the finally block below has closed query2.
          return arrayList2;
        } finally {
          // As in variant 0, the statement is not released here. That is left to finalize for
          // variant 1.
          query2.close();
        }
      // Variant 2 repeats the same mapping. It differs from variants 0 and 1 only in the case
      // number, which decides nothing else in call().
      case 2:
        // Runs roomQuery against the DAO's database without copying the result and with no
        // cancellation signal.
        Cursor query3 = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
          // The index lookups run before the loop, so a missing column throws before any Recipe is
          // built and the list is never returned.
          int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query3, "id");
          int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query3, "userId");
          int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query3, "ownerId");
          int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query3, "isDeleted");
          int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query3, "isSynced");
          int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query3, "isFavorite");
          int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query3, "userCollection");
          int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query3, "logo");
          int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query3, "averageRating");
          int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query3, "name");
          int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query3, "servings");
          int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query3, "mealType");
          int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query3, "userRating");
          int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query3, "difficulty");
          int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query3, "prepTime");
          int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query3, "cookTime");
          int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query3, "description");
          int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query3, "note");
          int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query3, "bites");
          int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query3, "day");
          int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query3, "meal");
          int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query3, "direction");
          int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query3, "ingredients");
          int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query3, "source");
          int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query3, "amount");
          // The list is presized from the row count. A 3-row result, for example, gets capacity 3
          // and ends with exactly 3 recipes.
          ArrayList arrayList3 = new ArrayList(query3.getCount());
          while (query3.moveToNext()) {
            Recipe recipe3 = new Recipe();
            if (query3.isNull(columnIndexOrThrow51)) {
              recipe3.id = null;
            } else {
              recipe3.id = query3.getString(columnIndexOrThrow51);
            }
            if (query3.isNull(columnIndexOrThrow52)) {
              recipe3.userId = null;
            } else {
              recipe3.userId = query3.getString(columnIndexOrThrow52);
            }
            if (query3.isNull(columnIndexOrThrow53)) {
              recipe3.ownerId = null;
            } else {
              recipe3.ownerId = query3.getString(columnIndexOrThrow53);
            }
            recipe3.isDeleted = query3.getInt(columnIndexOrThrow54) != 0;
            recipe3.isSynced = query3.getInt(columnIndexOrThrow55) != 0;
            recipe3.isFavorite = query3.getInt(columnIndexOrThrow56) != 0;
            recipe3.userCollection = query3.getInt(columnIndexOrThrow57) != 0;
            if (query3.isNull(columnIndexOrThrow58)) {
              recipe3.logo = null;
            } else {
              recipe3.logo = query3.getString(columnIndexOrThrow58);
            }
            // averageRating stays a primitive double; a stored 4.5 becomes 4.5.
            recipe3.averageRating = query3.getDouble(columnIndexOrThrow59);
            if (query3.isNull(columnIndexOrThrow60)) {
              recipe3.name = null;
            } else {
              recipe3.name = query3.getString(columnIndexOrThrow60);
            }
            recipe3.servings = query3.getInt(columnIndexOrThrow61);
            recipe3.mealType = query3.getInt(columnIndexOrThrow62);
            recipe3.userRating = query3.getInt(columnIndexOrThrow63);
            recipe3.difficulty = query3.getInt(columnIndexOrThrow64);
            recipe3.prepTime = query3.getInt(columnIndexOrThrow65);
            recipe3.cookTime = query3.getInt(columnIndexOrThrow66);
            if (query3.isNull(columnIndexOrThrow67)) {
              recipe3.description = null;
            } else {
              recipe3.description = query3.getString(columnIndexOrThrow67);
            }
            if (query3.isNull(columnIndexOrThrow68)) {
              recipe3.note = null;
            } else {
              recipe3.note = query3.getString(columnIndexOrThrow68);
            }
            if (query3.isNull(columnIndexOrThrow69)) {
              recipe3.bites = null;
            } else {
              recipe3.bites = Double.valueOf(query3.getDouble(columnIndexOrThrow69));
            }
            recipe3.day = query3.getInt(columnIndexOrThrow70);
            recipe3.meal = query3.getInt(columnIndexOrThrow71);
            if (query3.isNull(columnIndexOrThrow72)) {
              string8 = null;
            } else {
              string8 = query3.getString(columnIndexOrThrow72);
            }
            // A NULL direction column reaches parseJsonList as null.
            recipe3.direction = (List<String>) DbConverters.parseJsonList(string8);
            if (query3.isNull(columnIndexOrThrow73)) {
              string9 = null;
            } else {
              string9 = query3.getString(columnIndexOrThrow73);
            }
            // The ingredients text is converted only after direction, so an exception from the
            // direction parser stops the row before ingredients is read.
            recipe3.ingredients = IngredientConverters.fromJsonIngredients(string9);
            recipe3.source = EnumConverters.intToIngredientSource(query3.getInt(columnIndexOrThrow74));
            if (query3.isNull(columnIndexOrThrow75)) {
              recipe3.amount = null;
            } else {
              recipe3.amount = Double.valueOf(query3.getDouble(columnIndexOrThrow75));
            }
            arrayList3.add(recipe3);
          }
          // The cursor is closed on the way out, and the query waits for finalize.
          return arrayList3;
        } finally {
          query3.close();
        }
      // Variant 3 is another copy of the same row mapping. Its query is released only by finalize.
      case 3:
        // The statement is executed against the same database field the other variants use.
        Cursor query4 = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
          // A missing column name throws here, and finally still closes query4.
          int columnIndexOrThrow76 = CursorUtil.getColumnIndexOrThrow(query4, "id");
          int columnIndexOrThrow77 = CursorUtil.getColumnIndexOrThrow(query4, "userId");
          int columnIndexOrThrow78 = CursorUtil.getColumnIndexOrThrow(query4, "ownerId");
          int columnIndexOrThrow79 = CursorUtil.getColumnIndexOrThrow(query4, "isDeleted");
          int columnIndexOrThrow80 = CursorUtil.getColumnIndexOrThrow(query4, "isSynced");
          int columnIndexOrThrow81 = CursorUtil.getColumnIndexOrThrow(query4, "isFavorite");
          int columnIndexOrThrow82 = CursorUtil.getColumnIndexOrThrow(query4, "userCollection");
          int columnIndexOrThrow83 = CursorUtil.getColumnIndexOrThrow(query4, "logo");
          int columnIndexOrThrow84 = CursorUtil.getColumnIndexOrThrow(query4, "averageRating");
          int columnIndexOrThrow85 = CursorUtil.getColumnIndexOrThrow(query4, "name");
          int columnIndexOrThrow86 = CursorUtil.getColumnIndexOrThrow(query4, "servings");
          int columnIndexOrThrow87 = CursorUtil.getColumnIndexOrThrow(query4, "mealType");
          int columnIndexOrThrow88 = CursorUtil.getColumnIndexOrThrow(query4, "userRating");
          int columnIndexOrThrow89 = CursorUtil.getColumnIndexOrThrow(query4, "difficulty");
          int columnIndexOrThrow90 = CursorUtil.getColumnIndexOrThrow(query4, "prepTime");
          int columnIndexOrThrow91 = CursorUtil.getColumnIndexOrThrow(query4, "cookTime");
          int columnIndexOrThrow92 = CursorUtil.getColumnIndexOrThrow(query4, "description");
          int columnIndexOrThrow93 = CursorUtil.getColumnIndexOrThrow(query4, "note");
          int columnIndexOrThrow94 = CursorUtil.getColumnIndexOrThrow(query4, "bites");
          int columnIndexOrThrow95 = CursorUtil.getColumnIndexOrThrow(query4, "day");
          int columnIndexOrThrow96 = CursorUtil.getColumnIndexOrThrow(query4, "meal");
          int columnIndexOrThrow97 = CursorUtil.getColumnIndexOrThrow(query4, "direction");
          int columnIndexOrThrow98 = CursorUtil.getColumnIndexOrThrow(query4, "ingredients");
          int columnIndexOrThrow99 = CursorUtil.getColumnIndexOrThrow(query4, "source");
          int columnIndexOrThrow100 = CursorUtil.getColumnIndexOrThrow(query4, "amount");
          // A 0-row result yields an empty list, never null.
          ArrayList arrayList4 = new ArrayList(query4.getCount());
          while (query4.moveToNext()) {
            Recipe recipe4 = new Recipe();
            if (query4.isNull(columnIndexOrThrow76)) {
              recipe4.id = null;
            } else {
              recipe4.id = query4.getString(columnIndexOrThrow76);
            }
            if (query4.isNull(columnIndexOrThrow77)) {
              recipe4.userId = null;
            } else {
              recipe4.userId = query4.getString(columnIndexOrThrow77);
            }
            if (query4.isNull(columnIndexOrThrow78)) {
              recipe4.ownerId = null;
            } else {
              recipe4.ownerId = query4.getString(columnIndexOrThrow78);
            }
            // Nonzero integers map to true. For example, isDeleted stored as 1 gives true and 0
            // gives false.
            recipe4.isDeleted = query4.getInt(columnIndexOrThrow79) != 0;
            recipe4.isSynced = query4.getInt(columnIndexOrThrow80) != 0;
            recipe4.isFavorite = query4.getInt(columnIndexOrThrow81) != 0;
            recipe4.userCollection = query4.getInt(columnIndexOrThrow82) != 0;
            if (query4.isNull(columnIndexOrThrow83)) {
              recipe4.logo = null;
            } else {
              recipe4.logo = query4.getString(columnIndexOrThrow83);
            }
            recipe4.averageRating = query4.getDouble(columnIndexOrThrow84);
            if (query4.isNull(columnIndexOrThrow85)) {
              recipe4.name = null;
            } else {
              recipe4.name = query4.getString(columnIndexOrThrow85);
            }
            recipe4.servings = query4.getInt(columnIndexOrThrow86);
            recipe4.mealType = query4.getInt(columnIndexOrThrow87);
            recipe4.userRating = query4.getInt(columnIndexOrThrow88);
            recipe4.difficulty = query4.getInt(columnIndexOrThrow89);
            recipe4.prepTime = query4.getInt(columnIndexOrThrow90);
            recipe4.cookTime = query4.getInt(columnIndexOrThrow91);
            if (query4.isNull(columnIndexOrThrow92)) {
              recipe4.description = null;
            } else {
              recipe4.description = query4.getString(columnIndexOrThrow92);
            }
            if (query4.isNull(columnIndexOrThrow93)) {
              recipe4.note = null;
            } else {
              recipe4.note = query4.getString(columnIndexOrThrow93);
            }
            // The boxed read keeps NULL as null and turns a stored 1.25 into Double 1.25.
            if (query4.isNull(columnIndexOrThrow94)) {
              recipe4.bites = null;
            } else {
              recipe4.bites = Double.valueOf(query4.getDouble(columnIndexOrThrow94));
            }
            recipe4.day = query4.getInt(columnIndexOrThrow95);
            recipe4.meal = query4.getInt(columnIndexOrThrow96);
            if (query4.isNull(columnIndexOrThrow97)) {
              string6 = null;
            } else {
              string6 = query4.getString(columnIndexOrThrow97);
            }
            // The unchecked cast here has the same consequence as in the other branches: wrong
            // element types surface only when elements are used.
            recipe4.direction = (List<String>) DbConverters.parseJsonList(string6);
            if (query4.isNull(columnIndexOrThrow98)) {
              string7 = null;
            } else {
              string7 = query4.getString(columnIndexOrThrow98);
            }
            recipe4.ingredients = IngredientConverters.fromJsonIngredients(string7);
            // The integer source code is turned into the enum by the shared converter.
            recipe4.source = EnumConverters.intToIngredientSource(query4.getInt(columnIndexOrThrow99));
            if (query4.isNull(columnIndexOrThrow100)) {
              recipe4.amount = null;
            } else {
              recipe4.amount = Double.valueOf(query4.getDouble(columnIndexOrThrow100));
            }
            arrayList4.add(recipe4);
          }
          // The finally block closes the cursor before this list reaches the caller.
          return arrayList4;
        } finally {
          // Only the cursor is closed. For variant 3, the query is released in finalize.
          query4.close();
        }
      // Variant 4 is the one branch that releases the query itself, in its finally block, which is
      // why finalize skips it.
      case 4:
        // The query runs before anything is released, so the statement is still valid while the
        // cursor is read.
        Cursor query5 = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
          // A missing column throws here, and the finally block then both closes the cursor and
          // releases the query.
          int columnIndexOrThrow101 = CursorUtil.getColumnIndexOrThrow(query5, "id");
          int columnIndexOrThrow102 = CursorUtil.getColumnIndexOrThrow(query5, "userId");
          int columnIndexOrThrow103 = CursorUtil.getColumnIndexOrThrow(query5, "ownerId");
          int columnIndexOrThrow104 = CursorUtil.getColumnIndexOrThrow(query5, "isDeleted");
          int columnIndexOrThrow105 = CursorUtil.getColumnIndexOrThrow(query5, "isSynced");
          int columnIndexOrThrow106 = CursorUtil.getColumnIndexOrThrow(query5, "isFavorite");
          int columnIndexOrThrow107 = CursorUtil.getColumnIndexOrThrow(query5, "userCollection");
          int columnIndexOrThrow108 = CursorUtil.getColumnIndexOrThrow(query5, "logo");
          int columnIndexOrThrow109 = CursorUtil.getColumnIndexOrThrow(query5, "averageRating");
          int columnIndexOrThrow110 = CursorUtil.getColumnIndexOrThrow(query5, "name");
          int columnIndexOrThrow111 = CursorUtil.getColumnIndexOrThrow(query5, "servings");
          int columnIndexOrThrow112 = CursorUtil.getColumnIndexOrThrow(query5, "mealType");
          int columnIndexOrThrow113 = CursorUtil.getColumnIndexOrThrow(query5, "userRating");
          int columnIndexOrThrow114 = CursorUtil.getColumnIndexOrThrow(query5, "difficulty");
          int columnIndexOrThrow115 = CursorUtil.getColumnIndexOrThrow(query5, "prepTime");
          int columnIndexOrThrow116 = CursorUtil.getColumnIndexOrThrow(query5, "cookTime");
          int columnIndexOrThrow117 = CursorUtil.getColumnIndexOrThrow(query5, "description");
          int columnIndexOrThrow118 = CursorUtil.getColumnIndexOrThrow(query5, "note");
          int columnIndexOrThrow119 = CursorUtil.getColumnIndexOrThrow(query5, "bites");
          int columnIndexOrThrow120 = CursorUtil.getColumnIndexOrThrow(query5, "day");
          int columnIndexOrThrow121 = CursorUtil.getColumnIndexOrThrow(query5, "meal");
          int columnIndexOrThrow122 = CursorUtil.getColumnIndexOrThrow(query5, "direction");
          int columnIndexOrThrow123 = CursorUtil.getColumnIndexOrThrow(query5, "ingredients");
          int columnIndexOrThrow124 = CursorUtil.getColumnIndexOrThrow(query5, "source");
          int columnIndexOrThrow125 = CursorUtil.getColumnIndexOrThrow(query5, "amount");
          // The capacity comes from the row count. An empty result returns an empty list, after
          // which the query is still released.
          ArrayList arrayList5 = new ArrayList(query5.getCount());
          while (query5.moveToNext()) {
            Recipe recipe5 = new Recipe();
            if (query5.isNull(columnIndexOrThrow101)) {
              recipe5.id = null;
            } else {
              recipe5.id = query5.getString(columnIndexOrThrow101);
            }
            if (query5.isNull(columnIndexOrThrow102)) {
              recipe5.userId = null;
            } else {
              recipe5.userId = query5.getString(columnIndexOrThrow102);
            }
            if (query5.isNull(columnIndexOrThrow103)) {
              recipe5.ownerId = null;
            } else {
              recipe5.ownerId = query5.getString(columnIndexOrThrow103);
            }
            recipe5.isDeleted = query5.getInt(columnIndexOrThrow104) != 0;
            recipe5.isSynced = query5.getInt(columnIndexOrThrow105) != 0;
            recipe5.isFavorite = query5.getInt(columnIndexOrThrow106) != 0;
            recipe5.userCollection = query5.getInt(columnIndexOrThrow107) != 0;
            if (query5.isNull(columnIndexOrThrow108)) {
              recipe5.logo = null;
            } else {
              recipe5.logo = query5.getString(columnIndexOrThrow108);
            }
            recipe5.averageRating = query5.getDouble(columnIndexOrThrow109);
            if (query5.isNull(columnIndexOrThrow110)) {
              recipe5.name = null;
            } else {
              recipe5.name = query5.getString(columnIndexOrThrow110);
            }
            // Integer columns are copied directly, so a stored servings of 4 becomes 4.
            recipe5.servings = query5.getInt(columnIndexOrThrow111);
            recipe5.mealType = query5.getInt(columnIndexOrThrow112);
            recipe5.userRating = query5.getInt(columnIndexOrThrow113);
            recipe5.difficulty = query5.getInt(columnIndexOrThrow114);
            recipe5.prepTime = query5.getInt(columnIndexOrThrow115);
            recipe5.cookTime = query5.getInt(columnIndexOrThrow116);
            if (query5.isNull(columnIndexOrThrow117)) {
              recipe5.description = null;
            } else {
              recipe5.description = query5.getString(columnIndexOrThrow117);
            }
            if (query5.isNull(columnIndexOrThrow118)) {
              recipe5.note = null;
            } else {
              recipe5.note = query5.getString(columnIndexOrThrow118);
            }
            if (query5.isNull(columnIndexOrThrow119)) {
              recipe5.bites = null;
            } else {
              recipe5.bites = Double.valueOf(query5.getDouble(columnIndexOrThrow119));
            }
            recipe5.day = query5.getInt(columnIndexOrThrow120);
            recipe5.meal = query5.getInt(columnIndexOrThrow121);
            if (query5.isNull(columnIndexOrThrow122)) {
              string4 = null;
            } else {
              string4 = query5.getString(columnIndexOrThrow122);
            }
            // A null or non-null direction text goes through parseJsonList, just as in the other
            // variants.
            recipe5.direction = (List<String>) DbConverters.parseJsonList(string4);
            if (query5.isNull(columnIndexOrThrow123)) {
              string5 = null;
            } else {
              string5 = query5.getString(columnIndexOrThrow123);
            }
            recipe5.ingredients = IngredientConverters.fromJsonIngredients(string5);
            // The source integer is converted to its enum. If the converter throws, both cleanup
            // steps in finally still run.
            recipe5.source = EnumConverters.intToIngredientSource(query5.getInt(columnIndexOrThrow124));
            if (query5.isNull(columnIndexOrThrow125)) {
              recipe5.amount = null;
            } else {
              recipe5.amount = Double.valueOf(query5.getDouble(columnIndexOrThrow125));
            }
            arrayList5.add(recipe5);
          }
          // finally runs before the list is handed back, so by the time the caller sees the
          // result, the query has already been released.
          return arrayList5;
        } finally {
          // The cursor is closed before the query is released, so the statement is not released
          // while a cursor over it is still open.
          query5.close();
          // This runs on every exit from variant 4, including exceptions. After one call,
          // roomQuery has been released, and finalize leaves it alone for this variant.
          this.roomQuery.release();
        }
      // Reached for variant 5 and for any value other than 0–4. The mapping matches the other
      // branches, and this branch releases nothing.
      default:
        // The database and query are copied into locals before the call. That has no effect on the
        // result; DBUtil.query receives the same two objects as in the other branches.
        ITrackBitesDB_Impl iTrackBitesDB_Impl = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        // The same non-copying query call with no cancellation signal as in the numbered cases.
        Cursor query6 = DBUtil.query(iTrackBitesDB_Impl, roomSQLiteQuery, false, null);
        try {
          // A missing column throws before the loop, and finally still closes query6.
          int columnIndexOrThrow126 = CursorUtil.getColumnIndexOrThrow(query6, "id");
          int columnIndexOrThrow127 = CursorUtil.getColumnIndexOrThrow(query6, "userId");
          int columnIndexOrThrow128 = CursorUtil.getColumnIndexOrThrow(query6, "ownerId");
          int columnIndexOrThrow129 = CursorUtil.getColumnIndexOrThrow(query6, "isDeleted");
          int columnIndexOrThrow130 = CursorUtil.getColumnIndexOrThrow(query6, "isSynced");
          int columnIndexOrThrow131 = CursorUtil.getColumnIndexOrThrow(query6, "isFavorite");
          int columnIndexOrThrow132 = CursorUtil.getColumnIndexOrThrow(query6, "userCollection");
          int columnIndexOrThrow133 = CursorUtil.getColumnIndexOrThrow(query6, "logo");
          int columnIndexOrThrow134 = CursorUtil.getColumnIndexOrThrow(query6, "averageRating");
          int columnIndexOrThrow135 = CursorUtil.getColumnIndexOrThrow(query6, "name");
          int columnIndexOrThrow136 = CursorUtil.getColumnIndexOrThrow(query6, "servings");
          int columnIndexOrThrow137 = CursorUtil.getColumnIndexOrThrow(query6, "mealType");
          int columnIndexOrThrow138 = CursorUtil.getColumnIndexOrThrow(query6, "userRating");
          int columnIndexOrThrow139 = CursorUtil.getColumnIndexOrThrow(query6, "difficulty");
          int columnIndexOrThrow140 = CursorUtil.getColumnIndexOrThrow(query6, "prepTime");
          int columnIndexOrThrow141 = CursorUtil.getColumnIndexOrThrow(query6, "cookTime");
          int columnIndexOrThrow142 = CursorUtil.getColumnIndexOrThrow(query6, "description");
          int columnIndexOrThrow143 = CursorUtil.getColumnIndexOrThrow(query6, "note");
          int columnIndexOrThrow144 = CursorUtil.getColumnIndexOrThrow(query6, "bites");
          int columnIndexOrThrow145 = CursorUtil.getColumnIndexOrThrow(query6, "day");
          int columnIndexOrThrow146 = CursorUtil.getColumnIndexOrThrow(query6, "meal");
          int columnIndexOrThrow147 = CursorUtil.getColumnIndexOrThrow(query6, "direction");
          int columnIndexOrThrow148 = CursorUtil.getColumnIndexOrThrow(query6, "ingredients");
          int columnIndexOrThrow149 = CursorUtil.getColumnIndexOrThrow(query6, "source");
          int columnIndexOrThrow150 = CursorUtil.getColumnIndexOrThrow(query6, "amount");
          // With zero rows, an empty list of capacity 0 is returned.
          ArrayList arrayList6 = new ArrayList(query6.getCount());
          while (query6.moveToNext()) {
            Recipe recipe6 = new Recipe();
            if (query6.isNull(columnIndexOrThrow126)) {
              recipe6.id = null;
            } else {
              recipe6.id = query6.getString(columnIndexOrThrow126);
            }
            if (query6.isNull(columnIndexOrThrow127)) {
              recipe6.userId = null;
            } else {
              recipe6.userId = query6.getString(columnIndexOrThrow127);
            }
            if (query6.isNull(columnIndexOrThrow128)) {
              recipe6.ownerId = null;
            } else {
              recipe6.ownerId = query6.getString(columnIndexOrThrow128);
            }
            // Integer flags become booleans by comparing with zero; 0 is false and anything else
            // is true.
            recipe6.isDeleted = query6.getInt(columnIndexOrThrow129) != 0;
            recipe6.isSynced = query6.getInt(columnIndexOrThrow130) != 0;
            recipe6.isFavorite = query6.getInt(columnIndexOrThrow131) != 0;
            recipe6.userCollection = query6.getInt(columnIndexOrThrow132) != 0;
            if (query6.isNull(columnIndexOrThrow133)) {
              recipe6.logo = null;
            } else {
              recipe6.logo = query6.getString(columnIndexOrThrow133);
            }
            recipe6.averageRating = query6.getDouble(columnIndexOrThrow134);
            if (query6.isNull(columnIndexOrThrow135)) {
              recipe6.name = null;
            } else {
              recipe6.name = query6.getString(columnIndexOrThrow135);
            }
            recipe6.servings = query6.getInt(columnIndexOrThrow136);
            recipe6.mealType = query6.getInt(columnIndexOrThrow137);
            recipe6.userRating = query6.getInt(columnIndexOrThrow138);
            recipe6.difficulty = query6.getInt(columnIndexOrThrow139);
            recipe6.prepTime = query6.getInt(columnIndexOrThrow140);
            recipe6.cookTime = query6.getInt(columnIndexOrThrow141);
            if (query6.isNull(columnIndexOrThrow142)) {
              recipe6.description = null;
            } else {
              recipe6.description = query6.getString(columnIndexOrThrow142);
            }
            if (query6.isNull(columnIndexOrThrow143)) {
              recipe6.note = null;
            } else {
              recipe6.note = query6.getString(columnIndexOrThrow143);
            }
            // NULL stays null, and a stored 0.0 becomes Double 0.0, so the two remain
            // distinguishable.
            if (query6.isNull(columnIndexOrThrow144)) {
              recipe6.bites = null;
            } else {
              recipe6.bites = Double.valueOf(query6.getDouble(columnIndexOrThrow144));
            }
            recipe6.day = query6.getInt(columnIndexOrThrow145);
            recipe6.meal = query6.getInt(columnIndexOrThrow146);
            if (query6.isNull(columnIndexOrThrow147)) {
              string = null;
            } else {
              string = query6.getString(columnIndexOrThrow147);
            }
            // The direction text, or null, is parsed and then cast to a list of strings without a
            // runtime check.
            recipe6.direction = (List<String>) DbConverters.parseJsonList(string);
            if (query6.isNull(columnIndexOrThrow148)) {
              string2 = null;
            } else {
              string2 = query6.getString(columnIndexOrThrow148);
            }
            // The ingredients JSON is converted by IngredientConverters, with null passed through
            // when the column is NULL.
            recipe6.ingredients = IngredientConverters.fromJsonIngredients(string2);
            recipe6.source = EnumConverters.intToIngredientSource(query6.getInt(columnIndexOrThrow149));
            if (query6.isNull(columnIndexOrThrow150)) {
              recipe6.amount = null;
            } else {
              recipe6.amount = Double.valueOf(query6.getDouble(columnIndexOrThrow150));
            }
            // Each row adds one Recipe, in cursor order.
            arrayList6.add(recipe6);
          }
          // The finally block closes query6 before the caller receives this list.
          return arrayList6;
        } finally {
          // Only the cursor is closed. Whether the query is ever released depends on finalize,
          // which releases it for variant 5 but not for other values that land here.
          query6.close();
        }
    }
  }
}
