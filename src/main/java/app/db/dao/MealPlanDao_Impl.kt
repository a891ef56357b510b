package app.db.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.db.converters.EnumConverters
import com.evdanor.itb.common.db.ITrackBitesDB_Impl
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.convert.IngredientConverters
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime
import io.reactivex.Observable as RxObservable
import callbacks.ColumnSpec

/**
 * Data access for MealPlan and MealPlanItem. The read methods join items to their target rows in
 * memory by itemId, and itemType picks the table: 0 is Recipe, 1 and 3 are Food, 2 is
 * SpoonacularRecipe. Callers must not hold a transaction open on the same thread in a way Room's
 * blocking calls reject.
 */
@Suppress("UNCHECKED_CAST")
class MealPlanDao_Impl(
    @JvmField val database: ITrackBitesDB_Impl
) : MealPlanDao {
    val enumConverters = EnumConverters

    val foodCache = ColumnSpec(19)

    val recipeCache = ColumnSpec(20)

    val mealPlanInsertAdapter: MealPlanInsertionAdapter

    val mealPlanItemInsertAdapter: MealPlanInsertionAdapter

    val mealPlanIgnoreAdapter = MealPlanInsertionAdapter(this, database, 2)

    val foodDeleteAdapter: MultiEntityWriter

    val updateDateStatement: MutationStatement

    val clearItemsStatement: MutationStatement

    val clearAllStatement: MutationStatement

    val updateOwnerStatement: MutationStatement

    val deleteByIdStatement: MutationStatement

    /**
     * Only id is bound into the query, so the lookup is by MealPlan.id alone.
     */
    override fun getMealPlanSingle(id: String?, ownerId: String): Single<MealPlan> {
        val _sql = "SELECT * FROM MealPlan WHERE MealPlan.id = ?"
        // Takes a pooled query with exactly one bind slot, matching the single placeholder.
        val _stmt = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (id == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, id);
        // The Single's result is passed through CallbackRouter with MealPlanCallback before it
        // reaches subscribers.
        return RxRoom.createSingle(MealPlanCallable(this, _stmt, 1)).map { MealPlanCallback(this, 0)(it) as MealPlan }
    }

    /**
     * Only id is bound, so the lookup is by MealPlan.id alone.
     */
    override fun observeMealPlan(id: String?, ownerId: String): RxObservable<MealPlan> {
        val _sql = "SELECT * FROM MealPlan WHERE MealPlan.id = ?"
        val _stmt = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (id == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, id);
        // The observable is tied to the MealPlan table only. Room re-runs the query when MealPlan
        // changes, but changes to MealPlanItem rows alone do not cause a new emission. The false
        // flag means the query is not wrapped in a transaction.
        return RxRoom.createObservable(database, false, arrayOf("MealPlan"), MealPlanCallable(this, _stmt, 0)).map { MealPlanCallback(this, 1)(it) as MealPlan }
    }

    /**
     * Deletes through the shared deleteByIdStatement, inside its own transaction.
     */
    override fun deleteById(id: String?) {
        // Room rejects this blocking call when the current thread is inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        val _stmt = deleteByIdStatement.acquire()
        var _argIndex = 1
        // A null id binds SQL NULL in place of a string.
        if (id == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, id);
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Released in the outer finally, so the shared statement goes back even when
            // beginTransaction or the delete throws.
            deleteByIdStatement.release(_stmt)
        }
    }

    /**
     * Deletes the plan row through the shared clearAllStatement, inside its own transaction.
     */
    override fun deleteAll(id: String?) {
        database.assertNotSuspendingTransaction()
        val _stmt = clearAllStatement.acquire()
        var _argIndex = 1
        if (id == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, id);
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearAllStatement.release(_stmt)
        }
    }

    /**
     * The insert runs in its own transaction and only commits if the adapter returns without
     * throwing.
     */
    override fun insertMealPlan(plan: MealPlan) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            mealPlanInsertAdapter.insert(plan)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insertIgnore(plan: MealPlan) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            mealPlanIgnoreAdapter.insert(plan)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * All items are written in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the whole batch back, so a list is never left half
     * inserted. An empty list commits without writing anything.
     */
    override fun insertMealPlanItems(items: List<MealPlanItem?>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            mealPlanItemInsertAdapter.insert(items as Iterable<Any>)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getMealPlan(id: String?): MealPlan? {
        val _stmt = RoomSQLiteQuery.acquire("SELECT * FROM MealPlan WHERE id = ?", 1)
        if (id == null) _stmt.bindNull(1) else _stmt.bindString(1, id)
        return MealPlanCallable(this, _stmt, 0).call() as MealPlan?
    }

    override fun findItem(mealPlanId: String, itemType: Int, itemId: String, meal: MealType, day: Int): Maybe<MealPlanItem> {
        val _stmt = RoomSQLiteQuery.acquire("SELECT * FROM MealPlanItem WHERE mealPlanId = ? AND itemType = ? AND itemId = ? AND meal = ? AND day = ?", 5)
        _stmt.bindString(1, mealPlanId)
        _stmt.bindLong(2, itemType.toLong())
        _stmt.bindString(3, itemId)
        _stmt.bindLong(4, EnumConverters.mealTypeToInt(meal).toLong())
        _stmt.bindLong(5, day.toLong())
        return Maybe.fromCallable { MealPlanCallable(this, _stmt, 2).call() as MealPlanItem? }
    }

    override fun deleteItem(mealPlanId: String, itemType: Int, itemId: String, meal: MealType, day: Int) {
        database.assertNotSuspendingTransaction()
        database.openHelper.writableDatabase.execSQL(
            "DELETE FROM MealPlanItem WHERE mealPlanId = ? AND itemType = ? AND itemId = ? AND meal = ? AND day = ?",
            arrayOf<Any>(mealPlanId, itemType, itemId, EnumConverters.mealTypeToInt(meal), day)
        )
    }

    /**
     * Updates the plan's date through the shared updateDateStatement, in its own transaction.
     */
    override fun updateMealPlanDate(time: DateTime, id: String?) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateDateStatement.acquire()
        var _argIndex = 1
        // Argument 1 is the time, converted to a long by DbConverters, and argument 2 is the id.
        // The order must match the placeholders of the statement's SQL.
        _stmt.bindLong(_argIndex, DbConverters.dateTimeToMillis(time))
        _argIndex = 2
        if (id == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, id);
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Released in the outer finally, so the shared statement goes back even when the
            // update fails.
            updateDateStatement.release(_stmt)
        }
    }

    /**
     * Loads every itemType 0 row of the plan and pairs it with its Recipe. The method works in two
     * passes inside one transaction: it reads the item rows, then fetches all referenced recipes
     * in one batched query. This way both reads see the same data.
     */
    fun getRecipeItems(mealPlanId: String?): ArrayList<RecipeWithServings> {
        val _sql = "SELECT * FROM MealPlanItem WHERE mealPlanId = ? AND itemType = 0"
        val _stmt = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (mealPlanId == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, mealPlanId);
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val _result: ArrayList<RecipeWithServings>
        try {
            val _cursor = query(database, _stmt, true, null)
            try {
                // getColumnIndexOrThrow fails here, before any row is read, if the MealPlanItem
                // table lacks one of these columns.
                val _cursorIndexOfMealPlanId = getColumnIndexOrThrow(_cursor, "mealPlanId")
                val _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId")
                val _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType")
                val _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day")
                val _cursorIndexOfMeal = getColumnIndexOrThrow(_cursor, "meal")
                val _cursorIndexOfMealPlanServingUnit = getColumnIndexOrThrow(_cursor, "mealPlanServingUnit")
                val _cursorIndexOfMealPlanServingQuantity = getColumnIndexOrThrow(_cursor, "mealPlanServingQuantity")
                // Keys are the distinct non-null itemIds. Values start as null and are filled in
                // by loadRecipes.
                val _collectionitemId = ArrayMap<String?, Recipe?>()
                while (_cursor.moveToNext()) {
                    val _key: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _key = null
                    } else {
                        _key = _cursor.getString(_cursorIndexOfItemId)
                    }
                    // A row with a null itemId adds no key and later gets a null recipe. The
                    // containsKey check keeps each id once, so rows sharing an itemId share one
                    // loaded Recipe instance.
                    if (_key != null) {
                        if (!_collectionitemId.containsKey(_key)) {
                            _collectionitemId.put(_key, null)
                        }
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again. Without
                // this, moveToNext would return false at once and the result would be empty.
                _cursor.moveToPosition(-1)
                // Must run after the first pass has collected the keys and before the second pass
                // reads the filled map.
                loadRecipes(_collectionitemId)
                // One result entry per item row, including rows whose Recipe was not found.
                _result = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    var _tmpMealPlanId: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
                        _tmpMealPlanId = null
                    } else {
                        _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId)
                    }
                    var _tmpItemId: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                    }
                    val _tmpItemType: Int
                    _tmpItemType = _cursor.getInt(_cursorIndexOfItemType)
                    val _tmpDay: Int
                    _tmpDay = _cursor.getInt(_cursorIndexOfDay)
                    val _tmpMeal: MealType
                    // meal is stored as an int and converted to a MealType here.
                    _tmpMeal = EnumConverters.intToMealType(_cursor.getInt(_cursorIndexOfMeal))
                    var _tmpMealPlanServingUnit: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanServingUnit)) {
                        _tmpMealPlanServingUnit = null
                    } else {
                        _tmpMealPlanServingUnit = _cursor.getString(_cursorIndexOfMealPlanServingUnit)
                    }
                    val _tmpMealPlanServingQuantity: Double
                    _tmpMealPlanServingQuantity = _cursor.getDouble(_cursorIndexOfMealPlanServingQuantity)
                    val _item = MealPlanItem(_tmpMealPlanId!!, _tmpItemId!!, _tmpItemType, _tmpDay, _tmpMeal, _tmpMealPlanServingUnit!!, _tmpMealPlanServingQuantity)
                    val _tmpKey1: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpKey1 = null
                    } else {
                        _tmpKey1 = _cursor.getString(_cursorIndexOfItemId)
                    }
                    // Stays null when itemId is null or when no Recipe row has that id.
                    var _tmpRecipe: Recipe? = null
                    if (_tmpKey1 != null) {
                        _tmpRecipe = _collectionitemId.get(_tmpKey1)
                    }
                    val _item1 = RecipeWithServings()
                    _item1.mealPlanItem = _item
                    _tmpRecipe?.let { _item1.recipe = it }
                    _result.add(_item1)
                }
                // Marked successful only after every row is built. An exception while reading
                // skips this, and endTransaction then ends without committing.
                database.setTransactionSuccessful()
            } finally {
                // The pooled RoomSQLiteQuery is released after the cursor closes, on both success
                // and failure. It must not be used after release.
                _cursor.close()
                _stmt.release()
            }
        } finally {
            // The outer finally always ends the transaction, even when the query, a column lookup
            // or a converter throws.
            database.endTransaction()
        }
        return _result
    }

    /**
     * Same two-pass shape as getRecipeItems, for itemType 2 rows resolved against
     * SpoonacularRecipe. Missing targets give a null spoonacularRecipe.
     */
    fun getSpoonacularItems(mealPlanId: String?): ArrayList<SpoonacularWithServings> {
        val _sql = "SELECT * FROM MealPlanItem WHERE mealPlanId = ? AND itemType = 2"
        val _stmt = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (mealPlanId == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, mealPlanId);
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val _result: ArrayList<SpoonacularWithServings>
        try {
            val _cursor = query(database, _stmt, true, null)
            try {
                val _cursorIndexOfMealPlanId = getColumnIndexOrThrow(_cursor, "mealPlanId")
                val _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId")
                val _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType")
                val _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day")
                val _cursorIndexOfMeal = getColumnIndexOrThrow(_cursor, "meal")
                val _cursorIndexOfMealPlanServingUnit = getColumnIndexOrThrow(_cursor, "mealPlanServingUnit")
                val _cursorIndexOfMealPlanServingQuantity = getColumnIndexOrThrow(_cursor, "mealPlanServingQuantity")
                val _collectionitemId = ArrayMap<String?, SpoonacularRecipe?>()
                while (_cursor.moveToNext()) {
                    val _key: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _key = null
                    } else {
                        _key = _cursor.getString(_cursorIndexOfItemId)
                    }
                    if (_key != null) {
                        if (!_collectionitemId.containsKey(_key)) {
                            _collectionitemId.put(_key, null)
                        }
                    }
                }
                // Rewind so the second pass starts again from the first row.
                _cursor.moveToPosition(-1)
                loadSpoonacularRecipes(_collectionitemId)
                _result = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    var _tmpMealPlanId: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
                        _tmpMealPlanId = null
                    } else {
                        _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId)
                    }
                    var _tmpItemId: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                    }
                    val _tmpItemType: Int
                    _tmpItemType = _cursor.getInt(_cursorIndexOfItemType)
                    val _tmpDay: Int
                    _tmpDay = _cursor.getInt(_cursorIndexOfDay)
                    val _tmpMeal: MealType
                    _tmpMeal = EnumConverters.intToMealType(_cursor.getInt(_cursorIndexOfMeal))
                    var _tmpMealPlanServingUnit: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanServingUnit)) {
                        _tmpMealPlanServingUnit = null
                    } else {
                        _tmpMealPlanServingUnit = _cursor.getString(_cursorIndexOfMealPlanServingUnit)
                    }
                    val _tmpMealPlanServingQuantity: Double
                    _tmpMealPlanServingQuantity = _cursor.getDouble(_cursorIndexOfMealPlanServingQuantity)
                    val _item = MealPlanItem(_tmpMealPlanId!!, _tmpItemId!!, _tmpItemType, _tmpDay, _tmpMeal, _tmpMealPlanServingUnit!!, _tmpMealPlanServingQuantity)
                    val _tmpKey1: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpKey1 = null
                    } else {
                        _tmpKey1 = _cursor.getString(_cursorIndexOfItemId)
                    }
                    // Null when itemId is null or no SpoonacularRecipe row has that id.
                    var _tmpSpoonacularRecipe: SpoonacularRecipe? = null
                    if (_tmpKey1 != null) {
                        _tmpSpoonacularRecipe = _collectionitemId.get(_tmpKey1)
                    }
                    val _item1 = SpoonacularWithServings()
                    _item1.mealPlanItem = _item
                    _tmpSpoonacularRecipe?.let { _item1.spoonacularRecipe = it }
                    _result.add(_item1)
                }
                database.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            database.endTransaction()
        }
        return _result
    }

    /**
     * Same two-pass shape as getRecipeItems, for itemType 3 rows resolved against the Food table
     * by itemId.
     */
    fun getFoodItemsType3(mealPlanId: String?): ArrayList<FoodWithServings> {
        val _sql = "SELECT * FROM MealPlanItem WHERE mealPlanId = ? AND itemType = 3"
        val _stmt = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (mealPlanId == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, mealPlanId);
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val _result: ArrayList<FoodWithServings>
        try {
            val _cursor = query(database, _stmt, true, null)
            try {
                val _cursorIndexOfMealPlanId = getColumnIndexOrThrow(_cursor, "mealPlanId")
                val _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId")
                val _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType")
                val _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day")
                val _cursorIndexOfMeal = getColumnIndexOrThrow(_cursor, "meal")
                val _cursorIndexOfMealPlanServingUnit = getColumnIndexOrThrow(_cursor, "mealPlanServingUnit")
                val _cursorIndexOfMealPlanServingQuantity = getColumnIndexOrThrow(_cursor, "mealPlanServingQuantity")
                val _collectionitemId = ArrayMap<String?, Food?>()
                while (_cursor.moveToNext()) {
                    val _key: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _key = null
                    } else {
                        _key = _cursor.getString(_cursorIndexOfItemId)
                    }
                    if (_key != null) {
                        if (!_collectionitemId.containsKey(_key)) {
                            _collectionitemId.put(_key, null)
                        }
                    }
                }
                // Rewind so the second pass starts again from the first row. loadFoods must finish
                // first, because the second pass reads its results.
                _cursor.moveToPosition(-1)
                loadFoods(_collectionitemId)
                _result = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    var _tmpMealPlanId: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
                        _tmpMealPlanId = null
                    } else {
                        _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId)
                    }
                    var _tmpItemId: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                    }
                    val _tmpItemType: Int
                    _tmpItemType = _cursor.getInt(_cursorIndexOfItemType)
                    val _tmpDay: Int
                    _tmpDay = _cursor.getInt(_cursorIndexOfDay)
                    val _tmpMeal: MealType
                    _tmpMeal = EnumConverters.intToMealType(_cursor.getInt(_cursorIndexOfMeal))
                    var _tmpMealPlanServingUnit: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanServingUnit)) {
                        _tmpMealPlanServingUnit = null
                    } else {
                        _tmpMealPlanServingUnit = _cursor.getString(_cursorIndexOfMealPlanServingUnit)
                    }
                    val _tmpMealPlanServingQuantity: Double
                    _tmpMealPlanServingQuantity = _cursor.getDouble(_cursorIndexOfMealPlanServingQuantity)
                    val _item = MealPlanItem(_tmpMealPlanId!!, _tmpItemId!!, _tmpItemType, _tmpDay, _tmpMeal, _tmpMealPlanServingUnit!!, _tmpMealPlanServingQuantity)
                    val _tmpKey1: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpKey1 = null
                    } else {
                        _tmpKey1 = _cursor.getString(_cursorIndexOfItemId)
                    }
                    var _tmpFood: Food? = null
                    if (_tmpKey1 != null) {
                        _tmpFood = _collectionitemId.get(_tmpKey1)
                    }
                    val _item1 = FoodWithServings()
                    _item1.mealPlanItem = _item
                    _tmpFood?.let { _item1.food = it }
                    _result.add(_item1)
                }
                database.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            database.endTransaction()
        }
        return _result
    }

    /**
     * Identical to getFoodItemsType3 except that it filters on itemType 1. Both resolve items
     * against Food through loadFoods.
     */
    fun getFoodItemsType1(mealPlanId: String?): ArrayList<FoodWithServings> {
        val _sql = "SELECT * FROM MealPlanItem WHERE mealPlanId = ? AND itemType = 1"
        val _stmt = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        if (mealPlanId == null) _stmt.bindNull(_argIndex) else _stmt.bindString(_argIndex, mealPlanId);
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val _result: ArrayList<FoodWithServings>
        try {
            val _cursor = query(database, _stmt, true, null)
            try {
                val _cursorIndexOfMealPlanId = getColumnIndexOrThrow(_cursor, "mealPlanId")
                val _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId")
                val _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType")
                val _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day")
                val _cursorIndexOfMeal = getColumnIndexOrThrow(_cursor, "meal")
                val _cursorIndexOfMealPlanServingUnit = getColumnIndexOrThrow(_cursor, "mealPlanServingUnit")
                val _cursorIndexOfMealPlanServingQuantity = getColumnIndexOrThrow(_cursor, "mealPlanServingQuantity")
                val _collectionitemId = ArrayMap<String?, Food?>()
                while (_cursor.moveToNext()) {
                    val _key: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _key = null
                    } else {
                        _key = _cursor.getString(_cursorIndexOfItemId)
                    }
                    if (_key != null) {
                        if (!_collectionitemId.containsKey(_key)) {
                            _collectionitemId.put(_key, null)
                        }
                    }
                }
                _cursor.moveToPosition(-1)
                loadFoods(_collectionitemId)
                _result = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    var _tmpMealPlanId: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanId)) {
                        _tmpMealPlanId = null
                    } else {
                        _tmpMealPlanId = _cursor.getString(_cursorIndexOfMealPlanId)
                    }
                    var _tmpItemId: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                    }
                    val _tmpItemType: Int
                    _tmpItemType = _cursor.getInt(_cursorIndexOfItemType)
                    val _tmpDay: Int
                    _tmpDay = _cursor.getInt(_cursorIndexOfDay)
                    val _tmpMeal: MealType
                    _tmpMeal = EnumConverters.intToMealType(_cursor.getInt(_cursorIndexOfMeal))
                    var _tmpMealPlanServingUnit: String?
                    if (_cursor.isNull(_cursorIndexOfMealPlanServingUnit)) {
                        _tmpMealPlanServingUnit = null
                    } else {
                        _tmpMealPlanServingUnit = _cursor.getString(_cursorIndexOfMealPlanServingUnit)
                    }
                    val _tmpMealPlanServingQuantity: Double
                    _tmpMealPlanServingQuantity = _cursor.getDouble(_cursorIndexOfMealPlanServingQuantity)
                    val _item = MealPlanItem(_tmpMealPlanId!!, _tmpItemId!!, _tmpItemType, _tmpDay, _tmpMeal, _tmpMealPlanServingUnit!!, _tmpMealPlanServingQuantity)
                    val _tmpKey1: String?
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpKey1 = null
                    } else {
                        _tmpKey1 = _cursor.getString(_cursorIndexOfItemId)
                    }
                    // Null when itemId is null or no Food row has that id.
                    var _tmpFood: Food? = null
                    if (_tmpKey1 != null) {
                        _tmpFood = _collectionitemId.get(_tmpKey1)
                    }
                    val _item1 = FoodWithServings()
                    _item1.mealPlanItem = _item
                    _tmpFood?.let { _item1.food = it }
                    _result.add(_item1)
                }
                database.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            database.endTransaction()
        }
        return _result
    }

    fun loadFoods(_map: ArrayMap<String?, Food?>) {
        // With no keys there is nothing to bind, so no query is run and the map is left untouched.
        if (_map.isEmpty()) {
            return
        }
        // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT cannot be bound in one IN list.
        // RelationUtil.recursiveFetchArrayMap therefore splits the map into batches and calls back
        // into this method for each one. For example, 1,200 keys run as one query of 999 and one
        // of 201. The false flag says each key maps to a single Food rather than a collection, so
        // each batch's results are put back into this map.
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map as ArrayMap<String, Food?>, false) {
                loadFoods(it as ArrayMap<String?, Food?>)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`sourceId`,`name`,`nutritionId`,`calories`,`protein`,`totalFat`,`carbs`,`fiber`,`sugar`,`satFat`,`cholesterol`,`sodium`,`servingQuantity`,`bites`,`classicPoints`,`plusPoints`,`smartPoints`,`flexPoints`,`freshPoints`,`filling`,`foodType`,`servingSize`,`servingWeightGrams`,`logo`,`description`,`isFavorite`,`sourceType`,`servingsJson`,`userId`,`brand`,`isSynced`,`isVerified`,`isDeleted`,`isZero`,`userEdited`,`isManualPoints`,`brandName`,`categoryId`,`source`,`mealType`,`day`,`partnerId` FROM `Food` WHERE `id` IN (")
        val _inputSize = _map.size
        // Appends one "?" per key, comma-separated. Three keys give "IN (?,?,?)", and the argument
        // count below must equal that number.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        // Bind indexes start at 1 and advance in the iteration order of _map.keys, one per
        // placeholder. The key order does not matter, because rows are matched back by id, not by
        // position.
        var _argIndex = 1
        for (_item in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            // With no id column in the result, the method returns from inside the try, so the
            // finally still closes the cursor. Every map value stays null.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the order of the column list in the SELECT above,
            // starting at 0. Adding, removing or reordering a column there means renumbering every
            // index below, or fields will be filled from the wrong column without any error.
            val _cursorIndexOfId = 0
            val _cursorIndexOfSourceId = 1
            val _cursorIndexOfName = 2
            val _cursorIndexOfNutritionId = 3
            val _cursorIndexOfCalories = 4
            val _cursorIndexOfProtein = 5
            val _cursorIndexOfTotalFat = 6
            val _cursorIndexOfCarbs = 7
            val _cursorIndexOfFiber = 8
            val _cursorIndexOfSugar = 9
            val _cursorIndexOfSatFat = 10
            val _cursorIndexOfCholesterol = 11
            val _cursorIndexOfSodium = 12
            val _cursorIndexOfServingQuantity = 13
            val _cursorIndexOfBites = 14
            val _cursorIndexOfClassicPoints = 15
            val _cursorIndexOfPlusPoints = 16
            val _cursorIndexOfSmartPoints = 17
            val _cursorIndexOfFlexPoints = 18
            val _cursorIndexOfFreshPoints = 19
            val _cursorIndexOfFilling = 20
            val _cursorIndexOfFoodType = 21
            val _cursorIndexOfServingSize = 22
            val _cursorIndexOfServingWeightGrams = 23
            val _cursorIndexOfLogo = 24
            val _cursorIndexOfDescription = 25
            val _cursorIndexOfIsFavorite = 26
            val _cursorIndexOfSourceType = 27
            val _cursorIndexOfServingsJson = 28
            val _cursorIndexOfUserId = 29
            val _cursorIndexOfBrand = 30
            val _cursorIndexOfIsSynced = 31
            val _cursorIndexOfIsVerified = 32
            val _cursorIndexOfIsDeleted = 33
            val _cursorIndexOfIsZero = 34
            val _cursorIndexOfUserEdited = 35
            val _cursorIndexOfIsManualPoints = 36
            val _cursorIndexOfBrandName = 37
            val _cursorIndexOfCategoryId = 38
            val _cursorIndexOfSource = 39
            val _cursorIndexOfMealType = 40
            val _cursorIndexOfDay = 41
            val _cursorIndexOfPartnerId = 42
            while (_cursor.moveToNext()) {
                var _tmpKey: String?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }
                // Rows with a null id, or with an id that was not requested, are skipped. A
                // requested key with no matching Food row keeps its null value, so callers must
                // accept a null entity.
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _item1: Food = Food()
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item1.id = ""
                    } else {
                        _item1.id = _cursor.getString(_cursorIndexOfId)
                    }
                    if (_cursor.isNull(_cursorIndexOfSourceId)) {
                        _item1.sourceId = null
                    } else {
                        _item1.sourceId = _cursor.getString(_cursorIndexOfSourceId)
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item1.name = null
                    } else {
                        _item1.name = _cursor.getString(_cursorIndexOfName)
                    }
                    if (_cursor.isNull(_cursorIndexOfNutritionId)) {
                        _item1.nutritionId = null
                    } else {
                        _item1.nutritionId = _cursor.getString(_cursorIndexOfNutritionId)
                    }
                    // These numeric columns are read with no null check and go straight into
                    // non-null fields. The nullable ones below (bites, the points columns,
                    // servingWeightGrams) are checked first, so NULL stays null instead of
                    // becoming a number.
                    _item1.calories = _cursor.getDouble(_cursorIndexOfCalories)
                    _item1.protein = _cursor.getDouble(_cursorIndexOfProtein)
                    _item1.totalFat = _cursor.getDouble(_cursorIndexOfTotalFat)
                    _item1.carbs = _cursor.getDouble(_cursorIndexOfCarbs)
                    _item1.fiber = _cursor.getDouble(_cursorIndexOfFiber)
                    _item1.sugar = _cursor.getDouble(_cursorIndexOfSugar)
                    _item1.satFat = _cursor.getDouble(_cursorIndexOfSatFat)
                    _item1.cholesterol = _cursor.getDouble(_cursorIndexOfCholesterol)
                    _item1.sodium = _cursor.getDouble(_cursorIndexOfSodium)
                    _item1.servingQuantity = _cursor.getDouble(_cursorIndexOfServingQuantity)
                    if (_cursor.isNull(_cursorIndexOfBites)) {
                        _item1.bites = null
                    } else {
                        _item1.bites = _cursor.getDouble(_cursorIndexOfBites)
                    }
                    if (_cursor.isNull(_cursorIndexOfClassicPoints)) {
                        _item1.classicPoints = null
                    } else {
                        _item1.classicPoints = _cursor.getDouble(_cursorIndexOfClassicPoints)
                    }
                    if (_cursor.isNull(_cursorIndexOfPlusPoints)) {
                        _item1.plusPoints = null
                    } else {
                        _item1.plusPoints = _cursor.getDouble(_cursorIndexOfPlusPoints)
                    }
                    if (_cursor.isNull(_cursorIndexOfSmartPoints)) {
                        _item1.smartPoints = null
                    } else {
                        _item1.smartPoints = _cursor.getDouble(_cursorIndexOfSmartPoints)
                    }
                    if (_cursor.isNull(_cursorIndexOfFlexPoints)) {
                        _item1.flexPoints = null
                    } else {
                        _item1.flexPoints = _cursor.getDouble(_cursorIndexOfFlexPoints)
                    }
                    if (_cursor.isNull(_cursorIndexOfFreshPoints)) {
                        _item1.freshPoints = null
                    } else {
                        _item1.freshPoints = _cursor.getDouble(_cursorIndexOfFreshPoints)
                    }
                    // Booleans are stored as integers, and any non-zero value reads as true. The
                    // same rule applies to every flag below.
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfFilling)
                    _item1.filling = _tmp != 0
                    // foodType and sourceType are stored as ints and turned back into their types
                    // by DbConverters. source and mealType further down go through EnumConverters
                    // instead.
                    _item1.foodType = DbConverters.toFoodEntryType(_cursor.getInt(_cursorIndexOfFoodType))
                    if (_cursor.isNull(_cursorIndexOfServingSize)) {
                        _item1.servingSize = null
                    } else {
                        _item1.servingSize = _cursor.getString(_cursorIndexOfServingSize)
                    }
                    if (_cursor.isNull(_cursorIndexOfServingWeightGrams)) {
                        _item1.servingWeightGrams = null
                    } else {
                        _item1.servingWeightGrams = _cursor.getDouble(_cursorIndexOfServingWeightGrams)
                    }
                    if (_cursor.isNull(_cursorIndexOfLogo)) {
                        _item1.logo = null
                    } else {
                        _item1.logo = _cursor.getString(_cursorIndexOfLogo)
                    }
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _item1.description = null
                    } else {
                        _item1.description = _cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite)
                    _item1.isFavorite = _tmp_1 != 0
                    _item1.sourceType = DbConverters.toFoodSource(_cursor.getInt(_cursorIndexOfSourceType))
                    if (_cursor.isNull(_cursorIndexOfServingsJson)) {
                        _item1.servingsJson = null
                    } else {
                        _item1.servingsJson = _cursor.getString(_cursorIndexOfServingsJson)
                    }
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _item1.userId = null
                    } else {
                        _item1.userId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    if (_cursor.isNull(_cursorIndexOfBrand)) {
                        _item1.brand = null
                    } else {
                        _item1.brand = _cursor.getString(_cursorIndexOfBrand)
                    }
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced)
                    _item1.isSynced = _tmp_2 != 0
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsVerified)
                    _item1.isVerified = _tmp_3 != 0
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted)
                    _item1.isDeleted = _tmp_4 != 0
                    val _tmp_5: Int
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsZero)
                    _item1.isZero = _tmp_5 != 0
                    val _tmp_6: Int
                    _tmp_6 = _cursor.getInt(_cursorIndexOfUserEdited)
                    _item1.userEdited = _tmp_6 != 0
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsManualPoints)
                    _item1.isManualPoints = _tmp_7 != 0
                    if (_cursor.isNull(_cursorIndexOfBrandName)) {
                        _item1.brandName = null
                    } else {
                        _item1.brandName = _cursor.getString(_cursorIndexOfBrandName)
                    }
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _item1.categoryId = null
                    } else {
                        _item1.categoryId = _cursor.getString(_cursorIndexOfCategoryId)
                    }
                    _item1.source = EnumConverters.intToIngredientSource(_cursor.getInt(_cursorIndexOfSource))
                    _item1.mealType = EnumConverters.intToMealType(_cursor.getInt(_cursorIndexOfMealType))
                    _item1.day = _cursor.getInt(_cursorIndexOfDay)
                    if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                        _item1.partnerId = null
                    } else {
                        _item1.partnerId = _cursor.getString(_cursorIndexOfPartnerId)
                    }
                    // Replaces the null placeholder for this key. The map is both the input (the
                    // keys to fetch) and the output (the loaded rows).
                    _map.put(_tmpKey, _item1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Same batching, placeholder and fixed-index rules as loadFoods, for the Recipe table. Keys
     * without a matching row keep a null value.
     */
    fun loadRecipes(_map: ArrayMap<String?, Recipe?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map as ArrayMap<String, Recipe?>, false) {
                loadRecipes(it as ArrayMap<String?, Recipe?>)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`userId`,`ownerId`,`isDeleted`,`isSynced`,`isFavorite`,`userCollection`,`logo`,`averageRating`,`name`,`servings`,`mealType`,`userRating`,`difficulty`,`prepTime`,`cookTime`,`description`,`note`,`bites`,`day`,`meal`,`direction`,`ingredients`,`source`,`amount` FROM `Recipe` WHERE `id` IN (")
        val _inputSize = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Positions follow the SELECT column order above. Keep the two in step when editing
            // either one.
            val _cursorIndexOfId = 0
            val _cursorIndexOfUserId = 1
            val _cursorIndexOfOwnerId = 2
            val _cursorIndexOfIsDeleted = 3
            val _cursorIndexOfIsSynced = 4
            val _cursorIndexOfIsFavorite = 5
            val _cursorIndexOfUserCollection = 6
            val _cursorIndexOfLogo = 7
            val _cursorIndexOfAverageRating = 8
            val _cursorIndexOfName = 9
            val _cursorIndexOfServings = 10
            val _cursorIndexOfMealType = 11
            val _cursorIndexOfUserRating = 12
            val _cursorIndexOfDifficulty = 13
            val _cursorIndexOfPrepTime = 14
            val _cursorIndexOfCookTime = 15
            val _cursorIndexOfDescription = 16
            val _cursorIndexOfNote = 17
            val _cursorIndexOfBites = 18
            val _cursorIndexOfDay = 19
            val _cursorIndexOfMeal = 20
            val _cursorIndexOfDirection = 21
            val _cursorIndexOfIngredients = 22
            val _cursorIndexOfSource = 23
            val _cursorIndexOfAmount = 24
            while (_cursor.moveToNext()) {
                var _tmpKey: String?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _item1: Recipe = Recipe()
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item1.id = ""
                    } else {
                        _item1.id = _cursor.getString(_cursorIndexOfId)
                    }
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _item1.userId = null
                    } else {
                        _item1.userId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                        _item1.ownerId = ""
                    } else {
                        _item1.ownerId = _cursor.getString(_cursorIndexOfOwnerId)
                    }
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsDeleted)
                    _item1.isDeleted = _tmp != 0
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
                    _item1.isSynced = _tmp_1 != 0
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite)
                    _item1.isFavorite = _tmp_2 != 0
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfUserCollection)
                    _item1.userCollection = _tmp_3 != 0
                    if (_cursor.isNull(_cursorIndexOfLogo)) {
                        _item1.logo = null
                    } else {
                        _item1.logo = _cursor.getString(_cursorIndexOfLogo)
                    }
                    _item1.averageRating = _cursor.getDouble(_cursorIndexOfAverageRating)
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item1.name = null
                    } else {
                        _item1.name = _cursor.getString(_cursorIndexOfName)
                    }
                    _item1.servings = _cursor.getInt(_cursorIndexOfServings)
                    // Unlike Food and SpoonacularRecipe, Recipe keeps mealType and meal as raw
                    // ints, with no enum conversion.
                    _item1.mealType = _cursor.getInt(_cursorIndexOfMealType)
                    _item1.userRating = _cursor.getInt(_cursorIndexOfUserRating)
                    _item1.difficulty = _cursor.getInt(_cursorIndexOfDifficulty)
                    _item1.prepTime = _cursor.getInt(_cursorIndexOfPrepTime)
                    _item1.cookTime = _cursor.getInt(_cursorIndexOfCookTime)
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _item1.description = null
                    } else {
                        _item1.description = _cursor.getString(_cursorIndexOfDescription)
                    }
                    if (_cursor.isNull(_cursorIndexOfNote)) {
                        _item1.note = null
                    } else {
                        _item1.note = _cursor.getString(_cursorIndexOfNote)
                    }
                    if (_cursor.isNull(_cursorIndexOfBites)) {
                        _item1.bites = null
                    } else {
                        _item1.bites = _cursor.getDouble(_cursorIndexOfBites)
                    }
                    _item1.day = _cursor.getInt(_cursorIndexOfDay)
                    _item1.meal = _cursor.getInt(_cursorIndexOfMeal)
                    // A NULL column passes null to the parser rather than an empty string, so the
                    // parser decides what an absent list becomes.
                    _item1.direction = DbConverters.parseJsonList(if (_cursor.isNull(_cursorIndexOfDirection)) null else _cursor.getString(_cursorIndexOfDirection)) as List<String>
                    // ingredients go through IngredientConverters, not the plain list parser used
                    // for direction.
                    _item1.ingredients = IngredientConverters.fromJsonIngredients(_cursor.getString(_cursorIndexOfIngredients))
                    _item1.source = EnumConverters.intToIngredientSource(_cursor.getInt(_cursorIndexOfSource))
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _item1.amount = null
                    } else {
                        _item1.amount = _cursor.getDouble(_cursorIndexOfAmount)
                    }
                    _map.put(_tmpKey, _item1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Same batching, placeholder and fixed-index rules as loadFoods, for the SpoonacularRecipe
     * table.
     */
    fun loadSpoonacularRecipes(_map: ArrayMap<String?, SpoonacularRecipe?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map as ArrayMap<String, SpoonacularRecipe?>, false) {
                loadSpoonacularRecipes(it as ArrayMap<String?, SpoonacularRecipe?>)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT `id`,`itbId`,`userId`,`name`,`logo`,`image`,`servings`,`pricePerServing`,`prepTime`,`cookTime`,`totalTime`,`averageRating`,`userRating`,`cuisines`,`dishTypes`,`diets`,`allergies`,`direction`,`ingredients`,`calories`,`protein`,`totalFat`,`carbs`,`fiber`,`sugar`,`satFat`,`cholesterol`,`sodium`,`classicPoints`,`plusPoints`,`smartPoints`,`flexPoints`,`freshPoints`,`isDeleted`,`isSynced`,`isFavorite`,`day`,`mealType`,`source`,`amount` FROM `SpoonacularRecipe` WHERE `id` IN (")
        val _inputSize = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = 0 + _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId = 0
            val _cursorIndexOfItbId = 1
            val _cursorIndexOfUserId = 2
            val _cursorIndexOfName = 3
            val _cursorIndexOfLogo = 4
            val _cursorIndexOfImage = 5
            val _cursorIndexOfServings = 6
            val _cursorIndexOfPricePerServing = 7
            val _cursorIndexOfPrepTime = 8
            val _cursorIndexOfCookTime = 9
            val _cursorIndexOfTotalTime = 10
            val _cursorIndexOfAverageRating = 11
            val _cursorIndexOfUserRating = 12
            val _cursorIndexOfCuisines = 13
            val _cursorIndexOfDishTypes = 14
            val _cursorIndexOfDiets = 15
            val _cursorIndexOfAllergies = 16
            // This position reads the `direction` column (17th in the SELECT, counting from 0),
            // and the value is stored in direction further down.
            val _cursorIndexOfInstructions = 17
            val _cursorIndexOfIngredients = 18
            val _cursorIndexOfCalories = 19
            val _cursorIndexOfProtein = 20
            val _cursorIndexOfTotalFat = 21
            val _cursorIndexOfCarbs = 22
            val _cursorIndexOfFiber = 23
            val _cursorIndexOfSugar = 24
            val _cursorIndexOfSatFat = 25
            val _cursorIndexOfCholesterol = 26
            val _cursorIndexOfSodium = 27
            val _cursorIndexOfClassicPoints = 28
            val _cursorIndexOfPlusPoints = 29
            val _cursorIndexOfSmartPoints = 30
            val _cursorIndexOfFlexPoints = 31
            val _cursorIndexOfFreshPoints = 32
            val _cursorIndexOfIsDeleted = 33
            val _cursorIndexOfIsSynced = 34
            val _cursorIndexOfIsFavorite = 35
            val _cursorIndexOfDay = 36
            val _cursorIndexOfMealType = 37
            val _cursorIndexOfSource = 38
            val _cursorIndexOfAmount = 39
            while (_cursor.moveToNext()) {
                var _tmpKey: String?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _item1: SpoonacularRecipe = SpoonacularRecipe()
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item1.id = ""
                    } else {
                        _item1.id = _cursor.getString(_cursorIndexOfId)
                    }
                    if (_cursor.isNull(_cursorIndexOfItbId)) {
                        _item1.itbId = null
                    } else {
                        _item1.itbId = _cursor.getString(_cursorIndexOfItbId)
                    }
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _item1.userId = null
                    } else {
                        _item1.userId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item1.name = null
                    } else {
                        _item1.name = _cursor.getString(_cursorIndexOfName)
                    }
                    if (_cursor.isNull(_cursorIndexOfLogo)) {
                        _item1.logo = null
                    } else {
                        _item1.logo = _cursor.getString(_cursorIndexOfLogo)
                    }
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _item1.image = null
                    } else {
                        _item1.image = _cursor.getString(_cursorIndexOfImage)
                    }
                    _item1.servings = _cursor.getInt(_cursorIndexOfServings)
                    _item1.pricePerServing = _cursor.getDouble(_cursorIndexOfPricePerServing)
                    _item1.prepTime = _cursor.getInt(_cursorIndexOfPrepTime)
                    _item1.cookTime = _cursor.getInt(_cursorIndexOfCookTime)
                    _item1.totalTime = _cursor.getInt(_cursorIndexOfTotalTime)
                    _item1.averageRating = _cursor.getDouble(_cursorIndexOfAverageRating)
                    _item1.userRating = _cursor.getDouble(_cursorIndexOfUserRating)
                    _item1.cuisines = DbConverters.parseJsonList(if (_cursor.isNull(_cursorIndexOfCuisines)) null else _cursor.getString(_cursorIndexOfCuisines)) as List<String>
                    _item1.dishTypes = DbConverters.parseJsonList(if (_cursor.isNull(_cursorIndexOfDishTypes)) null else _cursor.getString(_cursorIndexOfDishTypes)) as List<String>
                    _item1.diets = DbConverters.parseJsonList(if (_cursor.isNull(_cursorIndexOfDiets)) null else _cursor.getString(_cursorIndexOfDiets)) as List<String>
                    _item1.allergies = DbConverters.parseJsonList(if (_cursor.isNull(_cursorIndexOfAllergies)) null else _cursor.getString(_cursorIndexOfAllergies)) as List<String>
                    _item1.direction = DbConverters.parseJsonList(if (_cursor.isNull(_cursorIndexOfInstructions)) null else _cursor.getString(_cursorIndexOfInstructions)) as List<String>
                    // Ingredients are stored as IngredientFood objects; they are read back with the
                    // Recipe ingredient reader, keeping its food entries.
                    _item1.ingredients = (if (_cursor.isNull(_cursorIndexOfIngredients)) null else _cursor.getString(_cursorIndexOfIngredients)).let { if (it.isNullOrEmpty()) null else IngredientConverters.fromJsonIngredients(it).mapNotNull { (it as? RecipeIngredientType.Food)?.food } }
                    _item1.calories = _cursor.getDouble(_cursorIndexOfCalories)
                    _item1.protein = _cursor.getDouble(_cursorIndexOfProtein)
                    _item1.totalFat = _cursor.getDouble(_cursorIndexOfTotalFat)
                    _item1.carbs = _cursor.getDouble(_cursorIndexOfCarbs)
                    _item1.fiber = _cursor.getDouble(_cursorIndexOfFiber)
                    _item1.sugar = _cursor.getDouble(_cursorIndexOfSugar)
                    _item1.satFat = _cursor.getDouble(_cursorIndexOfSatFat)
                    _item1.cholesterol = _cursor.getDouble(_cursorIndexOfCholesterol)
                    _item1.sodium = _cursor.getDouble(_cursorIndexOfSodium)
                    // The points columns here are read without null checks into non-null fields,
                    // unlike Food, where the same names are nullable.
                    _item1.classicPoints = _cursor.getDouble(_cursorIndexOfClassicPoints)
                    _item1.plusPoints = _cursor.getDouble(_cursorIndexOfPlusPoints)
                    _item1.smartPoints = _cursor.getDouble(_cursorIndexOfSmartPoints)
                    _item1.flexPoints = _cursor.getDouble(_cursorIndexOfFlexPoints)
                    _item1.freshPoints = _cursor.getDouble(_cursorIndexOfFreshPoints)
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsDeleted)
                    _item1.isDeleted = _tmp != 0
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
                    _item1.isSynced = _tmp_1 != 0
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite)
                    _item1.isFavorite = _tmp_2 != 0
                    _item1.day = _cursor.getInt(_cursorIndexOfDay)
                    _item1.mealType = EnumConverters.intToMealType(_cursor.getInt(_cursorIndexOfMealType))
                    _item1.source = EnumConverters.intToIngredientSource(_cursor.getInt(_cursorIndexOfSource))
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _item1.amount = null
                    } else {
                        _item1.amount = _cursor.getDouble(_cursorIndexOfAmount)
                    }
                    _map.put(_tmpKey, _item1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * The adapters and statements take this DAO or the database as an argument. They are built
     * here, after the property initializers above have run, and every val declared without an
     * initializer must be assigned before the DAO is used.
     */
    init {
        mealPlanInsertAdapter = MealPlanInsertionAdapter(this, database, 0)
        mealPlanItemInsertAdapter = MealPlanInsertionAdapter(this, database, 1)
        foodDeleteAdapter = MultiEntityWriter(this, database, 2)
        updateDateStatement = MutationStatement(database, 5)
        clearItemsStatement = MutationStatement(database, 6)
        // Created but not kept in a field
        MutationStatement(database, 7)
        deleteByIdStatement = MutationStatement(database, 8)
        updateOwnerStatement = MutationStatement(database, 9)
        clearAllStatement = MutationStatement(database, 10)
    }
}
