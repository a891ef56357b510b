package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.entities.GroceryListItem;

import java.util.List;

/**
 * Holds the database and its shared statements. UpdateCheckedCallable binds and runs
 * updateCheckedStatement.
 */
public final class GroceryDao_Impl implements GroceryDao {

    public final ITrackBitesDB_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final MutationStatement clearStatement;
    public final MutationStatement updateCheckedStatement;
    public final MutationStatement deleteStatement;

    public GroceryDao_Impl(ITrackBitesDB_Impl __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 4);
        new EntityInsertAdapter(__db, 5);
        new MultiEntityDeleteUpdateAdapter(__db, 6);
        this.clearStatement = new MutationStatement(__db, 1);
        new MutationStatement(__db, 2);
        this.updateCheckedStatement = new MutationStatement(__db, 3);
        this.deleteStatement = new MutationStatement(__db, 4);
    }

    @Override
    public RoomDatabase getDb() {
        return database;
    }

    @Override
    public void delete(String mealPlanId, List<String> ingredientIds) {
        StringBuilder sql = new StringBuilder("DELETE FROM GroceryListItem WHERE mealPlanId = ? AND ingredientId IN (");
        for (int i = 0; i < ingredientIds.size(); i++) sql.append(i == 0 ? "?" : ",?");
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(sql.append(")").toString());
        bind(statement, 1, mealPlanId);
        for (int i = 0; i < ingredientIds.size(); i++) bind(statement, i + 2, ingredientIds.get(i));
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** New items are inserted; the others get the new name, amount, unit and aisle but keep isChecked. */
    @Override
    public void insertAndUpdate(String mealPlanId, List<GroceryListItem> insert, List<GroceryListItem> update) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            insertAdapter.insert(insert);
            for (GroceryListItem item : update) {
                bind(statement, 1, item.getName());
                if (item.getAmount() == null) statement.bindNull(2); else statement.bindDouble(2, item.getAmount());
                bind(statement, 3, item.getUnit());
                bind(statement, 4, item.getAisle());
                bind(statement, 5, mealPlanId);
                bind(statement, 6, item.getIngredientId());
                statement.executeUpdateDelete();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    private static void bind(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }
}
