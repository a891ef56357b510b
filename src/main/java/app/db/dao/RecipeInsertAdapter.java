package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.EnumConverters;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.convert.IngredientConverters;
import com.evdanor.itb.common.db.entities.Recipe;

/**
 * Room insertion adapter for the Recipe table; variant 0 REPLACEs a stored row, any other value
 * IGNOREs the new one. Columns follow the Recipe table of schema 35.
 */
public final class RecipeInsertAdapter extends EntityInsertionAdapter<Recipe> {
    public final RecipeDao_Impl dao;
    public final int variant;

    public RecipeInsertAdapter(RecipeDao_Impl dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR " + (variant == 0 ? "REPLACE" : "IGNORE") + " INTO `Recipe` (`id`,`userId`,`ownerId`,`isDeleted`,`isSynced`,`isFavorite`,`userCollection`,`logo`,`averageRating`,`name`,`servings`,`mealType`,`userRating`,`difficulty`,`prepTime`,`cookTime`,`description`,`note`,`bites`,`day`,`meal`,`direction`,`ingredients`,`source`,`amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Recipe recipe) {
        bindText(statement, 1, recipe.id);
        bindText(statement, 2, recipe.userId);
        bindText(statement, 3, recipe.ownerId);
        statement.bindLong(4, recipe.isDeleted ? 1L : 0L);
        statement.bindLong(5, recipe.isSynced ? 1L : 0L);
        statement.bindLong(6, recipe.isFavorite ? 1L : 0L);
        statement.bindLong(7, recipe.userCollection ? 1L : 0L);
        bindText(statement, 8, recipe.logo);
        statement.bindDouble(9, recipe.averageRating);
        bindText(statement, 10, recipe.name);
        statement.bindLong(11, recipe.servings);
        statement.bindLong(12, recipe.mealType);
        statement.bindLong(13, recipe.userRating);
        statement.bindLong(14, recipe.difficulty);
        statement.bindLong(15, recipe.prepTime);
        statement.bindLong(16, recipe.cookTime);
        bindText(statement, 17, recipe.description);
        bindText(statement, 18, recipe.note);
        if (recipe.bites == null) {
            statement.bindNull(19);
        } else {
            statement.bindDouble(19, recipe.bites);
        }
        statement.bindLong(20, recipe.day);
        statement.bindLong(21, recipe.meal);
        bindText(statement, 22, DbConverters.serializeList(recipe.direction));
        statement.bindString(23, IngredientConverters.toJsonIngredients(recipe.ingredients));
        statement.bindLong(24, EnumConverters.ingredientSourceToInt(recipe.source));
        if (recipe.amount == null) {
            statement.bindNull(25);
        } else {
            statement.bindDouble(25, recipe.amount);
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
