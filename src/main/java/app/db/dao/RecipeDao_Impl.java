/*
 * Room data access for Recipe rows. The blocking methods write lists or arrays of recipes inside
 * an explicit transaction, and one of them first merges user-set fields from rows already stored.
 * getRecipe reads a single row by hand from a cursor. The coroutine methods hand their work to
 * CoroutinesRoom.execute, which suspends the caller until the query finishes. All methods share
 * the database passed to the constructor and the two RecipeInsertAdapter instances built from it.
 * Every write follows begin, write, mark successful, then end in finally, so an exception rolls
 * the whole batch back.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.convert.IngredientConverters;
import com.evdanor.itb.common.db.entities.Recipe;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class RecipeDao_Impl implements RecipeDao {
    public final RecipeInsertAdapter insertAdapter;
    public final RecipeInsertAdapter updateAdapter;
    public final ITrackBitesDB_Impl database;
    public final EnumConverters converters = EnumConverters.INSTANCE;

    /**
     * Both adapters are built on the same database and differ only in the last argument: 0 for
     * insertAdapter, 1 for updateAdapter.
     */
    public RecipeDao_Impl(ITrackBitesDB_Impl transactor) {
        this.database = transactor;
        insertAdapter = new RecipeInsertAdapter(this, transactor, 0);
        updateAdapter = new RecipeInsertAdapter(this, transactor, 1);
        new MultiEntityDeleteUpdateAdapter(transactor, 10);
        new MultiEntityWriter(this, transactor, 3);
    }

    @Override
    public final void insertRecipes(final List recipes) {
        // Room checks here and throws if the calling thread is inside a suspending transaction,
        // since this write blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            RecipeInsertAdapter adapter = this.insertAdapter;
            adapter.insert(recipes);
            // Without this mark, endTransaction rolls the work back. An exception from insert
            // skips this line, so a failed batch leaves no partial rows.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * For each incoming recipe, this scans every stored row for one with equal id and ownerId. The
     * scan does not stop early, so the last match wins. A matched recipe gets isFavorite,
     * userCollection and userRating copied from the stored row and is written through
     * insertAdapter. An unmatched recipe goes through updateAdapter. Stored rows need a non-null
     * id and ownerId, because equals is called on them. The cost is incoming times stored
     * comparisons.
     */
    @Override
    public final void insertRecipes(final List recipes, final List stored) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            for (Recipe recipe : (List<Recipe>) recipes) {
                Recipe kept = null;
                for (Recipe row : (List<Recipe>) stored) {
                    if (row.id.equals(recipe.id) && row.ownerId.equals(recipe.ownerId)) {
                        kept = row;
                    }
                }
                // Example: incoming r1/u1 has isFavorite false and stored r1/u1 has isFavorite
                // true, so r1 is written with isFavorite true.
                if (kept != null) {
                    recipe.isFavorite = kept.isFavorite;
                    recipe.userCollection = kept.userCollection;
                    recipe.userRating = kept.userRating;
                    this.insertAdapter.insert(recipe);
                } else {
                    this.updateAdapter.insert(recipe);
                }
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as the list version, but the varargs array goes straight to the
     * insert adapter.
     */
    @Override
    public final void insertRecipeArray(Recipe... items) {
        Recipe[] recipes = items;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(recipes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object deleteRecipes(List list, Continuation continuation) {
        // The true flag makes Room run the write in a transaction. Despite its name the method
        // stores (REPLACEs) the rows through the insert adapter.
        return CoroutinesRoom.execute(this.database, true, () -> {
            // This begin/end pair nests inside the transaction Room already opened. Under
            // Android's nested-transaction rule, the outer commit holds only if this inner one is
            // marked successful.
            this.database.beginTransaction();
            try {
                this.insertAdapter.insert(list);
                this.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Recipe getRecipe(String id, String ownerId) {
        // Pooled query with two bind slots. It must be released after use, which the finally block
        // does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Recipe where Recipe.id = ? AND Recipe.ownerId = ? LIMIT 1", 2);
        // A null argument binds SQL NULL, and "= NULL" never matches, so a null id or ownerId
        // always returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        if (ownerId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, ownerId);
        }
        this.database.assertNotSuspendingTransaction();
        // The false flag asks for no cursor copy. The cursor is fully read and closed within this
        // method.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        Recipe recipe;
        try {
            // Indexes are resolved by name once, before reading. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int userCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userCollection");
            int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int averageRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "averageRating");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int servingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            int mealTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mealType");
            int userRatingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRating");
            int difficultyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
            int prepTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prepTime");
            int cookTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookTime");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int bitesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bites");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int mealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meal");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int ingredientsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            // LIMIT 1 gives at most one row. An empty result returns null rather than throwing.
            if (cursor.moveToFirst()) {
                recipe = new Recipe();
                if (cursor.isNull(idIndex)) {
                    recipe.id = null;
                } else {
                    recipe.id = cursor.getString(idIndex);
                }
                if (cursor.isNull(userIdIndex)) {
                    recipe.userId = null;
                } else {
                    recipe.userId = cursor.getString(userIdIndex);
                }
                if (cursor.isNull(ownerIdIndex)) {
                    recipe.ownerId = null;
                } else {
                    recipe.ownerId = cursor.getString(ownerIdIndex);
                }
                // Booleans are stored as integers, and any nonzero value reads as true.
                recipe.isDeleted = cursor.getInt(isDeletedIndex) != 0;
                recipe.isSynced = cursor.getInt(isSyncedIndex) != 0;
                recipe.isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                recipe.userCollection = cursor.getInt(userCollectionIndex) != 0;
                if (cursor.isNull(logoIndex)) {
                    recipe.logo = null;
                } else {
                    recipe.logo = cursor.getString(logoIndex);
                }
                recipe.averageRating = cursor.getDouble(averageRatingIndex);
                if (cursor.isNull(nameIndex)) {
                    recipe.name = null;
                } else {
                    recipe.name = cursor.getString(nameIndex);
                }
                // Primitive int columns are read without a null check, so a NULL in one of them
                // reads as 0.
                recipe.servings = cursor.getInt(servingsIndex);
                recipe.mealType = cursor.getInt(mealTypeIndex);
                recipe.userRating = cursor.getInt(userRatingIndex);
                recipe.difficulty = cursor.getInt(difficultyIndex);
                recipe.prepTime = cursor.getInt(prepTimeIndex);
                recipe.cookTime = cursor.getInt(cookTimeIndex);
                if (cursor.isNull(descriptionIndex)) {
                    recipe.description = null;
                } else {
                    recipe.description = cursor.getString(descriptionIndex);
                }
                if (cursor.isNull(noteIndex)) {
                    recipe.note = null;
                } else {
                    recipe.note = cursor.getString(noteIndex);
                }
                // bites and amount are boxed Doubles, so NULL stays null instead of becoming 0.0.
                if (cursor.isNull(bitesIndex)) {
                    recipe.bites = null;
                } else {
                    recipe.bites = cursor.getDouble(bitesIndex);
                }
                recipe.day = cursor.getInt(dayIndex);
                recipe.meal = cursor.getInt(mealIndex);
                // When a JSON text column is NULL, null is passed on to the converter.
                recipe.direction = (List<String>) DbConverters.parseJsonList(cursor.isNull(directionIndex) ? null
                        : cursor.getString(directionIndex));
                recipe.ingredients = IngredientConverters.fromJsonIngredients(cursor.isNull(ingredientsIndex) ? null
                        : cursor.getString(ingredientsIndex));
                // Source is stored as an int and mapped back through EnumConverters.
                recipe.source = EnumConverters.intToIngredientSource(cursor.getInt(sourceIndex));
                if (cursor.isNull(amountIndex)) {
                    recipe.amount = null;
                } else {
                    recipe.amount = cursor.getDouble(amountIndex);
                }
            }
            else {
                recipe = null;
            }
        } finally {
            // The cursor is closed before the query goes back to the pool. Both steps run even
            // when reading throws.
            cursor.close();
            query.release();
        }
        return recipe;
    }

    /**
     * Returns one owner's rows whose isSynced is 0. Rows marked deleted are included, because the
     * query has no isDeleted filter.
     */
    @Override
    public final Object getUnsyncedRecipes(String string, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Recipe WHERE Recipe.ownerId = ? AND Recipe.isSynced = 0", 1);
        if (string == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, string);
        }
        // The false flag runs the read outside a transaction. The cancellation signal lets
        // cancelling the coroutine stop the running query. Rows are mapped by the RecipeQuery
        // callable.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RecipeQuery(this, query, 4), continuation);
    }

    /**
     * The search is scoped to one owner and skips deleted rows. name goes to LIKE as given, so the
     * caller adds any wildcards: "%soup%" matches every name containing soup.
     */
    @Override
    public final Object searchRecipes(String ownerId, String name, boolean favoritesOnly, Continuation continuation) {
        // The third slot switches the favorite filter. Binding 0 makes "0 = 0" true for every row,
        // and binding 1 keeps only rows with isFavorite = 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Recipe WHERE Recipe.ownerId = ? AND Recipe.isDeleted = 0 AND Recipe.name LIKE ? AND (? = 0 OR Recipe.isFavorite = 1)", 3);
        query.bindString(1, ownerId);
        query.bindString(2, name);
        query.bindLong(3, favoritesOnly ? 1 : 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RecipeQuery(this, query, 4), continuation);
    }
}
