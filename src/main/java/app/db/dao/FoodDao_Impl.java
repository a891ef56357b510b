/*
 * Room data-access layer for the Food table, with extra reads of TrackerItem and Recipe. Writes go
 * through one retained insertion adapter inside a transaction. Reads bind arguments by 1-based
 * position to a pooled RoomSQLiteQuery and are then handled in one of three ways: getFoodById runs
 * the query at once, suspend callers get it through CoroutinesRoom, and RxJava callers get an
 * Observable or Single built on RoomFoodTrackerCallable. That callable receives this DAO, the
 * statement and an integer selector. getFoodById releases its statement in a finally block, while
 * the other reads hand their statement to a callable. fillLocalFoods is built on getFoodById.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.converters.EnumConverters;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.db.enums.FoodSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every query method acquires its own statement, so calls share no cursor state. The only state
 * they share is the database and the insert adapter.
 */
public final class FoodDao_Impl implements FoodDao {
    public final EnumConverters converters = EnumConverters.INSTANCE;

    /**
     * Room database behind every transaction and query here. It is also where loadRecipeProperties
     * gets the Recipe DAO.
     */
    public final ITrackBitesDB_Impl database;

    /**
     * Adapter built with selector 0 and the only one kept in a field. Both insert methods write
     * through it.
     */
    public final FoodInsertionAdapter __insertAdapterOfFood;

    public FoodDao_Impl(final ITrackBitesDB_Impl database) {
        this.database = database;
        this.__insertAdapterOfFood = new FoodInsertionAdapter(this, database, 0);
        // The remaining adapters and statements are created but not retained
        new FoodInsertionAdapter(this, database, 1);
        new MultiEntityDeleteUpdateAdapter(database, 3);
        new MultiEntityWriter(this, database, 1);
        new MutationStatement(database, 0);
    }

    @Override
    public void insertFoodList(final List foodList) {
        final RoomDatabase _db = database;
        // Room check that this blocking transaction is not started from inside a suspending
        // (coroutine) transaction.
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        // The insert and the success mark share one try block. If any row fails,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
        // the whole list. A batch of 10 with a bad 7th row therefore stores none.
        try {
            __insertAdapterOfFood.insert(foodList);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public void insertFoodArray(final Food... items) {
        final Food[] foods = items;
        final RoomDatabase _db = database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            __insertAdapterOfFood.insert(foods);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    /**
     * Live list of the user's favourite foods whose name matches a LIKE pattern, sorted by name,
     * leaving out rows of one source type.
     */
    @Override
    public Observable observeFavoriteFoodsByName(final String query,
            final String userId, final FoodSource foodSource) {
        final String _sql = "SELECT * FROM Food WHERE Food.name LIKE ? AND Food.isFavorite = ? AND Food.userId = ? AND Food.isDeleted = 0 AND Food.sourceType != ? ORDER BY Food.name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // The pattern is bound exactly as given, so wildcards such as % must already be in it. A
        // null query binds NULL, and name LIKE NULL matches no row, which gives an empty list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // isFavorite is compared with a fixed 1 rather than a caller value, so only favourites
        // pass.
        final int _tmp = 1;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _statement.bindString(_argIndex, userId);
        _argIndex = 4;
        // The enum is turned into an integer by DbConverters so that the != compares it with the
        // stored sourceType column.
        _statement.bindLong(_argIndex, DbConverters.getFoodSourceValue(foodSource));

        // The Observable re-runs the query whenever Room reports a change to the Food table, so
        // inserts through this DAO emit a fresh list. The false flag means the query is not
        // wrapped in a transaction.
        return RxRoom.createObservable(database, false, new String[] {"Food"}, new RoomFoodTrackerCallable(this, _statement, 5));
    }

    @Override
    public Food getFoodById(final String id) {
        // A null id binds NULL, and id = NULL is never true in SQL. The method then returns null,
        // exactly as when no row has that id.
        final String sql = "SELECT * from Food where id = ? LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }

        database.assertNotSuspendingTransaction();
        final Food _result;
        // The query runs synchronously on the calling thread, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {

            // Columns are found by name, so their order in the table does not matter. A renamed or
            // dropped column makes getColumnIndexOrThrow throw before any row is read.
            final int _columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionId");
            final int _columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
            final int _columnIndex7 = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFat");
            final int _columnIndex8 = CursorUtil.getColumnIndexOrThrow(_cursor, "carbs");
            final int _columnIndex9 = CursorUtil.getColumnIndexOrThrow(_cursor, "fiber");
            final int _columnIndex10 = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar");
            final int _columnIndex11 = CursorUtil.getColumnIndexOrThrow(_cursor, "satFat");
            final int _columnIndex12 = CursorUtil.getColumnIndexOrThrow(_cursor, "cholesterol");
            final int _columnIndex13 = CursorUtil.getColumnIndexOrThrow(_cursor, "sodium");
            final int _columnIndex14 = CursorUtil.getColumnIndexOrThrow(_cursor, "servingQuantity");
            final int _columnIndex15 = CursorUtil.getColumnIndexOrThrow(_cursor, "bites");
            final int _columnIndex16 = CursorUtil.getColumnIndexOrThrow(_cursor, "classicPoints");
            final int _columnIndex17 = CursorUtil.getColumnIndexOrThrow(_cursor, "plusPoints");
            final int _columnIndex18 = CursorUtil.getColumnIndexOrThrow(_cursor, "smartPoints");
            final int _columnIndex19 = CursorUtil.getColumnIndexOrThrow(_cursor, "flexPoints");
            final int _columnIndex20 = CursorUtil.getColumnIndexOrThrow(_cursor, "freshPoints");
            final int _columnIndex21 = CursorUtil.getColumnIndexOrThrow(_cursor, "filling");
            final int _columnIndex22 = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
            final int _columnIndex23 = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
            final int _columnIndex24 = CursorUtil.getColumnIndexOrThrow(_cursor, "servingWeightGrams");
            final int _columnIndex25 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _columnIndex26 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _columnIndex27 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _columnIndex28 = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
            final int _columnIndex29 = CursorUtil.getColumnIndexOrThrow(_cursor, "servingsJson");
            final int _columnIndex30 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _columnIndex31 = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _columnIndex32 = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final int _columnIndex33 = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            final int _columnIndex34 = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _columnIndex35 = CursorUtil.getColumnIndexOrThrow(_cursor, "isZero");
            final int _columnIndex36 = CursorUtil.getColumnIndexOrThrow(_cursor, "userEdited");
            final int _columnIndex37 = CursorUtil.getColumnIndexOrThrow(_cursor, "isManualPoints");
            final int _columnIndex38 = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _columnIndex39 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _columnIndex40 = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _columnIndex41 = CursorUtil.getColumnIndexOrThrow(_cursor, "mealType");
            final int _columnIndex42 = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _columnIndex43 = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
            // LIMIT 1 allows at most one row. With no row the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                _result = new Food();
                if (_cursor.isNull(_columnIndex)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getString(_columnIndex);
                }
                if (_cursor.isNull(_columnIndex2)) {
                    _result.sourceId = null;
                } else {
                    _result.sourceId = _cursor.getString(_columnIndex2);
                }
                if (_cursor.isNull(_columnIndex3)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_columnIndex3);
                }
                if (_cursor.isNull(_columnIndex4)) {
                    _result.nutritionId = null;
                } else {
                    _result.nutritionId = _cursor.getString(_columnIndex4);
                }
                // These numeric columns are read without a null check, unlike the boxed fields
                // below, which keep NULL as null.
                _result.calories = _cursor.getDouble(_columnIndex5);
                _result.protein = _cursor.getDouble(_columnIndex6);
                _result.totalFat = _cursor.getDouble(_columnIndex7);
                _result.carbs = _cursor.getDouble(_columnIndex8);
                _result.fiber = _cursor.getDouble(_columnIndex9);
                _result.sugar = _cursor.getDouble(_columnIndex10);
                _result.satFat = _cursor.getDouble(_columnIndex11);
                _result.cholesterol = _cursor.getDouble(_columnIndex12);
                _result.sodium = _cursor.getDouble(_columnIndex13);
                _result.servingQuantity = _cursor.getDouble(_columnIndex14);
                // Boxed doubles: a NULL column stays null, so a missing value can be told apart
                // from 0.0.
                if (_cursor.isNull(_columnIndex15)) {
                    _result.bites = null;
                } else {
                    _result.bites = _cursor.getDouble(_columnIndex15);
                }
                if (_cursor.isNull(_columnIndex16)) {
                    _result.classicPoints = null;
                } else {
                    _result.classicPoints = _cursor.getDouble(_columnIndex16);
                }
                if (_cursor.isNull(_columnIndex17)) {
                    _result.plusPoints = null;
                } else {
                    _result.plusPoints = _cursor.getDouble(_columnIndex17);
                }
                if (_cursor.isNull(_columnIndex18)) {
                    _result.smartPoints = null;
                } else {
                    _result.smartPoints = _cursor.getDouble(_columnIndex18);
                }
                if (_cursor.isNull(_columnIndex19)) {
                    _result.flexPoints = null;
                } else {
                    _result.flexPoints = _cursor.getDouble(_columnIndex19);
                }
                if (_cursor.isNull(_columnIndex20)) {
                    _result.freshPoints = null;
                } else {
                    _result.freshPoints = _cursor.getDouble(_columnIndex20);
                }
                // Booleans are stored as integers, and any non-zero value reads as true. For
                // example, 2 gives true and 0 gives false.
                final int _tmp = _cursor.getInt(_columnIndex21);
                _result.filling = _tmp != 0;
                // Enum columns are stored as integers and converted back here. The day column
                // further down is read as a plain int.
                _result.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_columnIndex22));
                if (_cursor.isNull(_columnIndex23)) {
                    _result.servingSize = null;
                } else {
                    _result.servingSize = _cursor.getString(_columnIndex23);
                }
                if (_cursor.isNull(_columnIndex24)) {
                    _result.servingWeightGrams = null;
                } else {
                    _result.servingWeightGrams = _cursor.getDouble(_columnIndex24);
                }
                if (_cursor.isNull(_columnIndex25)) {
                    _result.logo = null;
                } else {
                    _result.logo = _cursor.getString(_columnIndex25);
                }
                if (_cursor.isNull(_columnIndex26)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_columnIndex26);
                }
                final int _tmp_1 = _cursor.getInt(_columnIndex27);
                _result.isFavorite = _tmp_1 != 0;
                _result.sourceType = DbConverters.toFoodSource(_cursor.getInt(_columnIndex28));
                if (_cursor.isNull(_columnIndex29)) {
                    _result.servingsJson = null;
                } else {
                    _result.servingsJson = _cursor.getString(_columnIndex29);
                }
                if (_cursor.isNull(_columnIndex30)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getString(_columnIndex30);
                }
                if (_cursor.isNull(_columnIndex31)) {
                    _result.brand = null;
                } else {
                    _result.brand = _cursor.getString(_columnIndex31);
                }
                final int _tmp_2 = _cursor.getInt(_columnIndex32);
                _result.isSynced = _tmp_2 != 0;
                final int _tmp_3 = _cursor.getInt(_columnIndex33);
                _result.isVerified = _tmp_3 != 0;
                final int _tmp_4 = _cursor.getInt(_columnIndex34);
                _result.isDeleted = _tmp_4 != 0;
                final int _tmp_5 = _cursor.getInt(_columnIndex35);
                _result.isZero = _tmp_5 != 0;
                final int _tmp_6 = _cursor.getInt(_columnIndex36);
                _result.userEdited = _tmp_6 != 0;
                final int _tmp_7 = _cursor.getInt(_columnIndex37);
                _result.isManualPoints = _tmp_7 != 0;
                if (_cursor.isNull(_columnIndex38)) {
                    _result.brandName = null;
                } else {
                    _result.brandName = _cursor.getString(_columnIndex38);
                }
                if (_cursor.isNull(_columnIndex39)) {
                    _result.categoryId = null;
                } else {
                    _result.categoryId = _cursor.getString(_columnIndex39);
                }
                _result.source = EnumConverters.intToIngredientSource(_cursor.getInt(_columnIndex40));
                _result.mealType = EnumConverters.intToMealType(_cursor.getInt(_columnIndex41));
                _result.day = _cursor.getInt(_columnIndex42);
                if (_cursor.isNull(_columnIndex43)) {
                    _result.partnerId = null;
                } else {
                    _result.partnerId = _cursor.getString(_columnIndex43);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool on every path,
            // including when a column lookup throws.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public Object getUnsyncedFoods(final String userId,
            final Continuation continuation) {
        // Suspend read of the user's rows whose isSynced flag is 0.
        final String _sql = "SELECT * from Food WHERE Food.userId = ? AND Food.isSynced = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // CoroutinesRoom.execute runs the callable away from the caller's thread and links the
        // cancellation signal to the coroutine, so cancelling the coroutine can abort the query.
        // The result is delivered through continuation.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomFoodTrackerCallable(this, _statement, 10), continuation);
    }

    @Override
    public Observable observeFoodsByName(final String query, final String userId) {
        // Keeps the user's non-deleted foods whose foodType is 1 and whose sourceType is 0 or 6,
        // sorted by name. These numbers are stored integer codes written directly into the SQL,
        // not bound parameters.
        final String _sql = "SELECT * FROM Food WHERE Food.name LIKE ? AND Food.userId = ? AND Food.foodType = 1 AND Food.sourceType IN (0, 6) AND Food.isDeleted = 0 ORDER BY Food.name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // userId is bound as a string on this path. The query argument, by contrast, gets a NULL
        // branch above.
        _statement.bindString(_argIndex, userId);

        return RxRoom.createObservable(database, false, new String[] {"Food"}, new RoomFoodTrackerCallable(this, _statement, 3));
    }

    @Override
    public Single getFoodsByUpc(final String upc) {
        // The stored foods that carry this barcode (Food.nutritionId holds the UPC).
        final String _sql = "SELECT * FROM Food WHERE Food.nutritionId = ? AND Food.isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, upc);
        // createSingle runs the query once per subscription and does not watch the table, unlike
        // the Observable methods.
        return RxRoom.createSingle(new RoomFoodTrackerCallable(this, _statement, 3));
    }

    @Override
    public Observable observeRecentFoods(final String userId,
            final FoodSource foodSource) {
        // Joins each food to one TrackerItem row per trackedId taken from the subquery. Foods are
        // ordered by newest trackerDate first and capped at 40. Rows of the given source and of
        // code 6 are excluded.
        final String _sql = "SELECT Food.* FROM Food, (SELECT * FROM TrackerItem GROUP BY trackedId HAVING max(trackerDate)) T WHERE Food.userId = ? AND Food.sourceType != ? AND Food.sourceType != 6 AND Food.isDeleted = 0 AND Food.id = T.trackedId ORDER BY T.trackerDate DESC LIMIT 40";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, DbConverters.getFoodSourceValue(foodSource));

        // Both tables are watched, so tracking a food re-emits the list even when the Food table
        // itself is unchanged.
        return RxRoom.createObservable(database, false, new String[] {"Food", "TrackerItem"}, new RoomFoodTrackerCallable(this, _statement, 8));
    }

    @Override
    public Observable observeRecentFoodsByName(final String query, final String userId,
            final FoodSource foodSource) {
        // The join yields one row per tracker entry, and DISTINCT collapses them, so a food
        // tracked three times appears once. LIMIT 50 therefore counts distinct foods.
        final String _sql = "SELECT DISTINCT Food.* from Food,TrackerItem WHERE Food.name LIKE ? AND Food.userId = ? AND Food.sourceType != ? AND Food.sourceType != 6 AND Food.isDeleted = 0 AND Food.id = TrackerItem.trackedId ORDER BY TrackerItem.trackerDate DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, DbConverters.getFoodSourceValue(foodSource));

        return RxRoom.createObservable(database, false, new String[] {"Food", "TrackerItem"}, new RoomFoodTrackerCallable(this, _statement, 9));
    }

    @Override
    public Object getRecentTrackerItems(final String userId, final int plan,
            final Continuation continuation) {
        // One row per trackedId: with max() in the projection SQLite takes the other columns from
        // the row holding the latest trackerDate. Meal types 0-3 only.
        final String _sql = "SELECT *, max(TrackerItem.trackerDate) FROM TrackerItem WHERE TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.trackerType IN (0, 1, 2, 3) AND TrackerItem.isDeleted = 0 AND TrackerItem.trackedId IS NOT NULL GROUP BY TrackerItem.trackedId ORDER BY TrackerItem.trackerDate DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, plan);
        // Selector 6 maps every TrackerItem column and releases the query after its one call.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomFoodTrackerCallable(this, _statement, 6), continuation);
    }

    @Override
    public Object searchTrackerItems(final String query, final String userId, final int plan,
            final Continuation continuation) {
        // Same grouping, filters and limit as getRecentTrackerItems, plus a name LIKE filter. Both
        // methods pass selector 6, so they get the same callable behaviour.
        final String _sql = "SELECT *, max(TrackerItem.trackerDate) FROM TrackerItem WHERE TrackerItem.name LIKE ? AND TrackerItem.userId = ? AND TrackerItem.`plan` = ? AND TrackerItem.trackerType IN (0, 1, 2, 3) AND TrackerItem.isDeleted = 0 AND TrackerItem.trackedId IS NOT NULL GROUP BY TrackerItem.trackedId ORDER BY TrackerItem.trackerDate DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, plan);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new RoomFoodTrackerCallable(this, _statement, 6), continuation);
    }

    @Override
    public Observable loadRecipeProperties(final String id) {
        // A null id binds NULL, which equals no Recipe id, so no row can match.
        final String _sql = "SELECT * from Recipe WHERE Recipe.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Read once on subscription (variant 4 maps the Recipe rows and releases the query), so a
        // write to Recipe made by the subscriber does not emit again.
        return Observable.fromCallable(new RecipeQuery((RecipeDao_Impl) database.recipeDao(), _statement, 4));
    }

    @Override
    public List fillLocalFoods(final List foods) {
        // Unchecked cast: each element must be a BrandFood, or the loop throws ClassCastException.
        // Each element costs one blocking getFoodById query, so a list of 20 runs 20 queries on
        // the calling thread.
        for (BrandFood food : (List<BrandFood>) foods) {
            final Food local = getFoodById(food.id);
            // Only isFavorite is copied, and only when a local row exists. getFoodById does not
            // filter on isDeleted, so a deleted local row still supplies its flag.
            if (local != null) {
                food.isFavorite = local.isFavorite;
            }
        }
        // The same list is returned, modified in place. An empty list comes back unchanged.
        return foods;
    }
}
