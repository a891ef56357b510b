package app.db.dao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

import com.evdanor.itb.common.entities.GroceryListItem;

import java.util.List;

/** The grocery list of each meal plan (table {@code GroceryListItem}). */
@Dao
public interface GroceryDao {
    RoomDatabase getDb();

    /** Deletes the plan's items with these ingredient ids. */
    void delete(String mealPlanId, List<String> ingredientIds);

    void insertAndUpdate(String mealPlanId, List<GroceryListItem> insert, List<GroceryListItem> update);
}
