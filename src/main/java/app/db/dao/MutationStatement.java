/*
 * Supplies the SQL for Room shared write statements. Room builds a statement from the createQuery
 * text and reuses it while it is not in use, so each instance stands for one fixed DELETE or
 * UPDATE chosen by $id. Callers bind the ? arguments in the order they appear in the chosen text.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MutationStatement extends SharedSQLiteStatement {
    /**
     * Selects the SQL in createQuery. Values 0 to 10 have their own statements, and any other
     * value, such as 11 or -1, falls to the SyncData delete.
     */
    public final int $id;

    public MutationStatement(RoomDatabase database, int id) {
        super(database);
        $id = id;
    }

    @Override
    public final String createQuery() {
        switch ($id) {
            case 0: {
                // Removes the row outright, unlike the isDeleted filters used by the Food queries.
                final String _query = "DELETE FROM Food WHERE id = ?";
                return _query;
            }
            case 1: {
                final String _query = "UPDATE GroceryListItem SET name = ?, amount = ?, unit = ?, aisle = ? WHERE mealPlanId = ? AND ingredientId = ?";
                return _query;
            }
            case 2: {
                final String _query = "DELETE FROM GroceryListItem WHERE GroceryListItem.mealPlanId = ?";
                return _query;
            }
            case 3: {
                final String _query = "UPDATE GroceryListItem SET isChecked = ? WHERE GroceryListItem.mealPlanId = ? AND GroceryListItem.ingredientId = ?";
                return _query;
            }
            case 4: {
                final String _query = "UPDATE GroceryListItem SET isChecked = ? WHERE GroceryListItem.mealPlanId = ?";
                return _query;
            }
            case 5: {
                final String _query = "UPDATE MealPlan SET updated = ? WHERE id = ?";
                return _query;
            }
            case 6: {
                // The increment happens inside SQL, with no read-modify-write in Java, so a plan
                // with 6 days becomes 7.
                final String _query = "UPDATE MealPlan SET days = (days + 1) WHERE MealPlan.id = ?";
                return _query;
            }
            case 7: {
                final String _query = "DELETE FROM MealPlanItem WHERE mealPlanId = ? AND itemType = ?";
                return _query;
            }
            case 8: {
                final String _query = "DELETE FROM MealPlanItem WHERE mealPlanId = ?";
                return _query;
            }
            case 9: {
                final String _query = "DELETE FROM MealPlanItem WHERE mealPlanId = ? AND day = ?";
                return _query;
            }
            case 10: {
                final String _query = "DELETE FROM MealPlan WHERE id = ?";
                return _query;
            }
            default: {
                final String _query = "DELETE FROM SyncData WHERE userId = ?";
                return _query;
            }
        }
    }
}
