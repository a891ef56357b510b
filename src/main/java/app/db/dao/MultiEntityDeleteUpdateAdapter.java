/*
 * Builds and fills Room delete and update statements for many entity tables from one adapter
 * class, which picks its behaviour from an integer fixed at construction. The Room base class gets
 * the SQL text from createQuery and, for each entity it handles, calls bind to fill that
 * statement's positional placeholders from the entity's fields. Both methods switch on the same
 * entityIndex. Values 0 through 17 select eighteen table and operation pairs, and every other int,
 * negatives included, selects the User update. Callers must pass objects of the class that matches
 * the index, and the bind order in each case must follow the placeholder order of the matching SQL
 * string.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.Activity;
import com.evdanor.itb.common.db.entities.Checks;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.GlobalAction;
import com.evdanor.itb.common.db.entities.NotificationReadEntity;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SearchHistory;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.SyncData;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.evdanor.itb.common.db.enums.Gender;
import com.evdanor.itb.common.db.enums.ItemType2;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.evdanor.itb.common.db.enums.StepTrackingType;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.common.entities.GroceryListItem;
import com.evdanor.itb.common.user.QuabetroCare;

/**
 * Delete/update adapter shared by several entities; entityIndex selects the table and statement.
 */
public final class MultiEntityDeleteUpdateAdapter
        extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Chooses the statement in both createQuery and bind. It is final and set only in the
     * constructor, so one instance always serves one table and one operation for its whole life.
     */
    public final int entityIndex;

    /**
     * The database goes to the Room base class, which uses it to compile the statement text from
     * createQuery. entityIndex is not range-checked here, so a value with no case gives the User
     * update adapter.
     */
    public MultiEntityDeleteUpdateAdapter(RoomDatabase db, int entityIndex) {
        super(db);
        this.entityIndex = entityIndex;
    }

    /**
     * Returns one constant SQL string per index. The number and order of ? marks fix how many
     * positions bind must fill; the Activity update, for example, has ten SET columns plus the id
     * in WHERE, eleven in all.
     */
    @Override
    public final String createQuery() {
        // Every UPDATE here uses OR ABORT, so a constraint conflict aborts only that statement,
        // undoes its changes and reports the error to the caller. Each UPDATE also writes its key
        // columns back to themselves, so a row is found by its current key and keeps that key.
        switch (this.entityIndex) {
            case 0:
                return "DELETE FROM `Activity` WHERE `id` = ?";

            case 1:
                return "UPDATE OR ABORT `Activity` SET `id` = ?,`name` = ?,`description` = ?,`intensity` = ?,`duration` = ?,`met` = ?,`isFavorite` = ?,`sourceType` = ?,`userId` = ?,`isSynced` = ? WHERE `id` = ?";

            case 2:
                return "DELETE FROM `Checks` WHERE `id` = ?";

            case 3:
                return "DELETE FROM `Food` WHERE `id` = ?";

            case 4:
                return "DELETE FROM `GlobalAction` WHERE `id` = ?";

            case 5:
                return "UPDATE OR ABORT `GlobalAction` SET `id` = ?,`userId` = ?,`name` = ?,`infoJson` = ?,`dateCreated` = ?,`isSynced` = ? WHERE `id` = ?";

            case 6:
                // GroceryListItem rows are matched by mealPlanId and ingredientId together. The
                // WHERE clause names mealPlanId first, while the SET list starts with
                // ingredientId, and bind follows both orders.
                return "UPDATE OR ABORT `GroceryListItem` SET `ingredientId` = ?,`name` = ?,`amount` = ?,`unit` = ?,`aisle` = ?,`mealPlanId` = ?,`isChecked` = ? WHERE `mealPlanId` = ? AND `ingredientId` = ?";

            case 7:
                // notificationId is both the only SET column and the WHERE key, so a matching row
                // is rewritten with the same value and nothing else in it changes.
                return "UPDATE OR ABORT `NotificationReadEntity` SET `notificationId` = ? WHERE `notificationId` = ?";

            case 8:
                return "DELETE FROM `Progress` WHERE `id` = ?";

            case 9:
                return "UPDATE OR ABORT `Progress` SET `id` = ?,`userId` = ?,`weightLbs` = ?,`trackerDate` = ?,`dateCreated` = ?,`isSynced` = ?,`isDeleted` = ? WHERE `id` = ?";

            case 10:
                // The delete needs both id and ownerId to match, so a Recipe row with the right id
                // but another ownerId stays in the table.
                return "DELETE FROM `Recipe` WHERE `id` = ? AND `ownerId` = ?";

            case 11:
                // SearchHistory rows are matched on id and userId together, so the same id stored
                // under another user is not touched.
                return "UPDATE OR ABORT `SearchHistory` SET `id` = ?,`name` = ?,`updatedDate` = ?,`type` = ?,`userId` = ?,`logo` = ?,`recipeId` = ? WHERE `id` = ? AND `userId` = ?";

            case 12:
                // Subscription rows are keyed by userId here, so this delete removes every row
                // stored for that user.
                return "DELETE FROM `Subscription` WHERE `userId` = ?";

            case 13:
                return "UPDATE OR ABORT `Subscription` SET `userId` = ?,`feature` = ?,`subscriptionExpirationDate` = ?,`subscriptionStartDate` = ?,`needRestore` = ?,`pro` = ?,`quabetroCare` = ? WHERE `userId` = ?";

            case 14:
                // The SyncData key is the pair tableName and userId, bound in that order for the
                // delete.
                return "DELETE FROM `SyncData` WHERE `tableName` = ? AND `userId` = ?";

            case 15:
                // The SET list gives userId before tableName, but the WHERE clause gives tableName
                // before userId. Positions 6 and 7 in bind follow the WHERE order.
                return "UPDATE OR ABORT `SyncData` SET `userId` = ?,`tableName` = ?,`currentPage` = ?,`lastPage` = ?,`lastSyncTimestamp` = ? WHERE `tableName` = ? AND `userId` = ?";

            case 16:
                return "DELETE FROM `TrackerItem` WHERE `id` = ?";

            case 17:
                return "UPDATE OR ABORT `TrackerItem` SET `id` = ?,`trackerDate` = ?,`dateCreated` = ?,`dateModified` = ?,`userId` = ?,`plan` = ?,`points` = ?,`name` = ?,`description` = ?,`trackedId` = ?,`trackerType` = ?,`servingQuantity` = ?,`servingSize` = ?,`duration` = ?,`weight` = ?,`calories` = ?,`protein` = ?,`fat` = ?,`carbs` = ?,`filling` = ?,`isSynced` = ?,`isDeleted` = ?,`isZero` = ?,`foodType` = ? WHERE `id` = ?";
        }
        // Reached for any index not listed above, not only 18. The User update has 56 SET columns
        // plus id in WHERE, which makes 57 placeholders, matching positions 1 to 57 in the default
        // branch of bind.
        return "UPDATE OR ABORT `User` SET `id` = ?,`authId` = ?,`authSecret` = ?,`about` = ?,`profilePhotoUrl` = ?,`username` = ?,`name` = ?,`email` = ?,`gender` = ?,`birthDate` = ?,`loginDate` = ?,`weightUnit` = ?,`heightUnit` = ?,`isSmartSearch` = ?,`isCcpaOptOut` = ?,`isUseDecimals` = ?,`isShowIconBadge` = ?,`isShowStreaks` = ?,`isShowWaterTracking` = ?,`weekStartDay` = ?,`extraAllowanceOrder` = ?,`secondaryMetric` = ?,`lossPlan` = ?,`isCarryOver` = ?,`activityLevel` = ?,`fitnessGoal` = ?,`startDate` = ?,`startWeightLbs` = ?,`heightInch` = ?,`goalWeightLbs` = ?,`isSimplyFilling` = ?,`isCoach` = ?,`atyAllowanceMethod` = ?,`isManualAllowance` = ?,`dailyAllowance` = ?,`weeklyAllowance` = ?,`activityAllowance` = ?,`isConnectedHealthKit` = ?,`isConnectedFitbit` = ?,`lastSyncedDateWithHealthKit` = ?,`lastSyncedDateWithFitbit` = ?,`isSynced` = ?,`lastSyncedDate` = ?,`dateCreated` = ?,`fitbitToken` = ?,`caloriesAllowance` = ?,`fatAllowancePercent` = ?,`carbsAllowancePercent` = ?,`proteinAllowancePercent` = ?,`features` = ?,`reminder` = ?,`isShowWeightProgress` = ?,`stepTracking` = ?,`phone` = ?,`subscriptionExpirationDate` = ?,`checkList` = ? WHERE `id` = ?";
    }

    /**
     * Writes the entity's fields into the statement by 1-based position. Nullable strings go
     * through bindNull when null, booleans become 1 or 0, and dates become longs through
     * DbConverters.dateTimeToMillis. Enums become ints either through DbConverters or through
     * their own getters, with a fixed fallback constant used when the field is null. The cast at
     * the top of each case throws ClassCastException if the object does not match entityIndex.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Scratch holder reused by the Activity update and the User branch for an int value
        // widened to long before bindLong.
        long longValue;
        switch (this.entityIndex) {
            // Delete cases bind only the key used in the WHERE clause, so the other fields of the
            // entity are never read.
            case 0: {
                Activity activity = (Activity) value;
                String id = activity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            // Activity update: positions 1 to 10 follow the SET list, and position 11 repeats the
            // id for WHERE.
            case 1: {
                int intensityValue;
                int foodSourceValue;
                Activity activity = (Activity) value;
                String id = activity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String name = activity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String description = activity.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                // The converter maps the intensity to an int, which is widened to long because
                // integer columns are bound through bindLong.
                intensityValue = DbConverters.getIntensityValue(activity.intensity);
                long intensity = intensityValue;
                statement.bindLong(4, intensity);
                statement.bindDouble(5, activity.duration);
                statement.bindDouble(6, activity.met);
                // Booleans are stored as integers. An activity with isFavorite true and isSynced
                // false binds 1 at position 7 and 0 at position 10.
                statement.bindLong(7, activity.isFavorite ? 1L : 0L);
                // sourceType goes through the food-source converter, and its int result is widened
                // into the shared longValue before binding at 8.
                foodSourceValue = DbConverters.getFoodSourceValue(activity.sourceType);
                longValue = foodSourceValue;
                statement.bindLong(8, longValue);
                String userId = activity.userId;
                if (userId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userId);
                }
                statement.bindLong(10, activity.isSynced ? 1L : 0L);
                // The id is read again and bound at 11 for the WHERE clause, after all ten SET
                // values. If the id is null, both positions 1 and 11 get NULL.
                String whereId = activity.id;
                if (whereId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, whereId);
                }
                return;
            }
            case 2: {
                // Checks delete binds only the id, as NULL when absent.
                String id = ((Checks) value).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            case 3: {
                String id = ((Food) value).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            case 4: {
                // GlobalAction delete binds only the id at position 1.
                String id = ((GlobalAction) value).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            // GlobalAction update: six SET values, then the id again at 7 for WHERE.
            case 5: {
                GlobalAction globalAction = (GlobalAction) value;
                String id = globalAction.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String userId = globalAction.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String name = globalAction.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                String infoJson = globalAction.infoJson;
                if (infoJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, infoJson);
                }
                // dateCreated is bound as a long from DbConverters.dateTimeToMillis with no null
                // branch here, so whatever a null date becomes is decided in that converter.
                statement.bindLong(5, DbConverters.dateTimeToMillis(globalAction.dateCreated));
                statement.bindLong(6, globalAction.isSynced ? 1L : 0L);
                String whereId = globalAction.id;
                if (whereId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, whereId);
                }
                return;
            }
            // Each getter is called once for the null test and again for the bind. All nullable
            // fields get NULL rather than a default value.
            case 6: {
                GroceryListItem groceryListItem = (GroceryListItem) value;
                if (groceryListItem.getIngredientId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, groceryListItem.getIngredientId());
                }
                if (groceryListItem.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, groceryListItem.getName());
                }
                if (groceryListItem.getAmount() == null) {
                    statement.bindNull(3);
                } else {
                    // getAmount is tested against null before bindDouble, so a missing amount is
                    // stored as NULL and not as 0.0.
                    statement.bindDouble(3, groceryListItem.getAmount());
                }
                if (groceryListItem.getUnit() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, groceryListItem.getUnit());
                }
                if (groceryListItem.getAisle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, groceryListItem.getAisle());
                }
                if (groceryListItem.getMealPlanId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, groceryListItem.getMealPlanId());
                }
                // isChecked binds 1 when checked and 0 otherwise, at position 7.
                statement.bindLong(7, groceryListItem.isChecked() ? 1L : 0L);
                // Positions 8 and 9 follow the WHERE order, mealPlanId then ingredientId. With
                // mealPlanId m1 and ingredientId i1, the binds are i1 at 1, m1 at 6, m1 at 8 and
                // i1 at 9.
                if (groceryListItem.getMealPlanId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, groceryListItem.getMealPlanId());
                }
                if (groceryListItem.getIngredientId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, groceryListItem.getIngredientId());
                }
                return;
            }
            case 7: {
                // The same notificationId fills the SET value at 1 and the WHERE key at 2.
                NotificationReadEntity notificationReadEntity = (NotificationReadEntity) value;
                if (notificationReadEntity.getNotificationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, notificationReadEntity.getNotificationId());
                }
                if (notificationReadEntity.getNotificationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notificationReadEntity.getNotificationId());
                }
                return;
            }
            case 8: {
                // Progress delete binds only the id at position 1.
                String id = ((Progress) value).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            case 9: {
                // Progress update: seven SET values, then the id again at 8 for WHERE.
                Progress progress = (Progress) value;
                String id = progress.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String userId = progress.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                // weightLbs is bound as a double with no null branch; the two dates that follow go
                // through dateTimeToMillis.
                statement.bindDouble(3, progress.weightLbs);
                statement.bindLong(4, DbConverters.dateTimeToMillis(progress.trackerDate));
                statement.bindLong(5, DbConverters.dateTimeToMillis(progress.dateCreated));
                statement.bindLong(6, progress.isSynced ? 1L : 0L);
                // isDeleted is written as a column value, 1 or 0; this update keeps the row and
                // only sets the flag.
                statement.bindLong(7, progress.isDeleted ? 1L : 0L);
                String whereId = progress.id;
                if (whereId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, whereId);
                }
                return;
            }
            case 10: {
                // Both recipe fields are needed for the delete. A null ownerId binds NULL, which
                // no row matches in a SQL equality test, so nothing is deleted.
                Recipe recipe = (Recipe) value;
                String id = recipe.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String ownerId = recipe.ownerId;
                if (ownerId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ownerId);
                }
                return;
            }
            case 11: {
                SearchHistory searchHistory = (SearchHistory) value;
                String id = searchHistory.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String name = searchHistory.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                statement.bindLong(3, DbConverters.dateTimeToMillis(searchHistory.updatedDate));
                ItemType2 historyType = searchHistory.type;
                // A null type binds 0 instead of NULL; otherwise the enum's own getType code is
                // bound. The column therefore never receives NULL from this path.
                long type = historyType == null ? 0L : historyType.getType();
                statement.bindLong(4, type);
                String userId = searchHistory.userId;
                if (userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userId);
                }
                String logo = searchHistory.logo;
                if (logo == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, logo);
                }
                String recipeId = searchHistory.recipeId;
                if (recipeId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, recipeId);
                }
                // id and userId are bound again at 8 and 9, in the WHERE clause order, after the
                // seven SET values.
                String whereId = searchHistory.id;
                if (whereId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, whereId);
                }
                String whereUserId = searchHistory.userId;
                if (whereUserId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, whereUserId);
                }
                return;
            }
            case 12: {
                // Subscription delete reads userId through its getter and binds it as the sole
                // key.
                String userId = ((Subscription) value).getUserId();
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                return;
            }
            case 13: {
                Subscription subscription = (Subscription) value;
                String userId = subscription.getUserId();
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String feature = subscription.feature;
                if (feature == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, feature);
                }
                // Expiration and start dates are bound as longs from the shared date converter, at
                // positions 3 and 4.
                statement.bindLong(3, DbConverters.dateTimeToMillis(subscription.subscriptionExpirationDate));
                statement.bindLong(4, DbConverters.dateTimeToMillis(subscription.subscriptionStartDate));
                // needRestore and pro each bind 1 or 0, at positions 5 and 6.
                statement.bindLong(5, subscription.needRestore ? 1L : 0L);
                statement.bindLong(6, subscription.pro ? 1L : 0L);
                QuabetroCare quabetroCare = subscription.quabetroCare;
                // Both QuabetroCare values go into one column, joined by a comma. For example, user
                // id u1 with an active value of true gives "u1,true". A null QuabetroCare is stored
                // as NULL.
                String toConverterString = quabetroCare == null ? null
                        : quabetroCare.getUserId() + "," + quabetroCare.getActive();
                if (toConverterString == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, toConverterString);
                }
                // userId is bound again at 8 as the WHERE key after the seven SET values.
                String whereUserId = subscription.getUserId();
                if (whereUserId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, whereUserId);
                }
                return;
            }
            case 14: {
                // SyncData delete binds tableName at 1 and userId at 2, the order of its WHERE
                // clause. For tableName Food and userId u1, that is Food then u1.
                SyncData syncData = (SyncData) value;
                if (syncData.getTableName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, syncData.getTableName());
                }
                if (syncData.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, syncData.getUserId());
                }
                return;
            }
            case 15: {
                // SyncData update binds userId first because the SET list starts with it. For the
                // same Food and u1 pair, the binds are u1 at 1, Food at 2, Food at 6 and u1 at 7.
                SyncData syncData = (SyncData) value;
                if (syncData.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, syncData.getUserId());
                }
                if (syncData.getTableName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, syncData.getTableName());
                }
                // Page counters and the sync timestamp are bound as longs with no null branches.
                statement.bindLong(3, syncData.getCurrentPage());
                statement.bindLong(4, syncData.getLastPage());
                statement.bindLong(5, syncData.getLastSyncTimestamp());
                if (syncData.getTableName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, syncData.getTableName());
                }
                if (syncData.getUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, syncData.getUserId());
                }
                return;
            }
            case 16: {
                // TrackerItem delete binds only the id.
                String id = ((TrackerItem) value).id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            case 17: {
                // TrackerItem update: 24 SET values, then the id again at 25 for WHERE.
                TrackerItem trackerItem = (TrackerItem) value;
                String id = trackerItem.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // The three dates go through dateTimeToMillis in SET order: trackerDate,
                // dateCreated, dateModified.
                statement.bindLong(2, DbConverters.dateTimeToMillis(trackerItem.trackerDate));
                statement.bindLong(3, DbConverters.dateTimeToMillis(trackerItem.dateCreated));
                statement.bindLong(4, DbConverters.dateTimeToMillis(trackerItem.dateModified));
                String userId = trackerItem.userId;
                if (userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userId);
                }
                // The plan converts through the diet-plan converter; the User branch uses the same
                // converter for its lossPlan column.
                int dietPlanValue = DbConverters.getDietPlanValue(trackerItem.plan);
                long dietPlan = dietPlanValue;
                statement.bindLong(6, dietPlan);
                statement.bindDouble(7, trackerItem.points);
                String name = trackerItem.name;
                if (name == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, name);
                }
                String description = trackerItem.description;
                if (description == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, description);
                }
                String trackedId = trackerItem.trackedId;
                if (trackedId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, trackedId);
                }
                // trackerType converts through the meal-type converter, and the int result is
                // widened to long and bound at 11.
                int mealTypeValue = DbConverters.getMealTypeValue(trackerItem.trackerType);
                long mealType = mealTypeValue;
                statement.bindLong(11, mealType);
                statement.bindDouble(12, trackerItem.servingQuantity);
                String servingSize = trackerItem.servingSize;
                if (servingSize == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, servingSize);
                }
                // Duration, weight and the nutrient amounts are bound as doubles from 14 to 19
                // with no null branches.
                statement.bindDouble(14, trackerItem.duration);
                statement.bindDouble(15, trackerItem.weight);
                statement.bindDouble(16, trackerItem.calories);
                statement.bindDouble(17, trackerItem.protein);
                statement.bindDouble(18, trackerItem.fat);
                statement.bindDouble(19, trackerItem.carbs);
                // Four booleans follow, from filling to isZero, at positions 20 to 23, each bound
                // as 1 or 0.
                statement.bindLong(20, trackerItem.filling ? 1L : 0L);
                statement.bindLong(21, trackerItem.isSynced ? 1L : 0L);
                statement.bindLong(22, trackerItem.isDeleted ? 1L : 0L);
                statement.bindLong(23, trackerItem.isZero ? 1L : 0L);
                // foodType goes through its own converter, and the int result is passed straight
                // to bindLong.
                statement.bindLong(24, DbConverters.getFoodTypeValue(trackerItem.foodType));
                // The id is read again and bound at 25, the last placeholder.
                String whereId = trackerItem.id;
                if (whereId == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, whereId);
                }
                return;
            }
            // Any index other than 0 to 17 lands here and casts the value to User.
            default: {
                User user = (User) value;
                String id = user.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String authId = user.authId;
                if (authId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, authId);
                }
                String authSecret = user.authSecret;
                if (authSecret == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, authSecret);
                }
                String about = user.about;
                if (about == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, about);
                }
                String profilePhotoUrl = user.profilePhotoUrl;
                if (profilePhotoUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, profilePhotoUrl);
                }
                String username = user.username;
                if (username == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, username);
                }
                String name = user.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                String email = user.email;
                if (email == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, email);
                }
                Gender gender = user.gender;
                // A null gender binds the FEMALE code rather than NULL; otherwise the gender's own
                // code is bound.
                long genderValue = gender == null ? Gender.FEMALE.getGender() : gender.getGender();
                statement.bindLong(9, genderValue);
                statement.bindLong(10, DbConverters.dateTimeToMillis(user.birthDate));
                statement.bindLong(11, DbConverters.dateTimeToMillis(user.loginDate));
                WeightUnit weightUnit = user.weightUnit;
                // A null weightUnit binds the POUNDS code, so the column always receives a unit
                // code.
                long weightUnitValue = weightUnit == null
                        ? WeightUnit.POUNDS.getWeightUnit()
                        : weightUnit.getWeightUnit();
                statement.bindLong(12, weightUnitValue);
                // heightUnit goes through DbConverters with no fallback here, unlike weightUnit
                // just above.
                int heightUnitValue = DbConverters.getHeightUnitValue(user.heightUnit);
                long heightUnit = heightUnitValue;
                statement.bindLong(13, heightUnit);
                statement.bindLong(14, user.isSmartSearch ? 1L : 0L);
                // Boolean settings from position 14 to 19 each bind 1 when true and 0 when false.
                long ccpaOptOut = user.isCcpaOptOut ? 1L : 0L;
                statement.bindLong(15, ccpaOptOut);
                statement.bindLong(16, user.isUseDecimals ? 1L : 0L);
                statement.bindLong(17, user.isShowIconBadge ? 1L : 0L);
                statement.bindLong(18, user.isShowStreaks ? 1L : 0L);
                long showWaterTracking = user.isShowWaterTracking ? 1L : 0L;
                statement.bindLong(19, showWaterTracking);
                WeekStartDay weekStartDay = user.weekStartDay;
                // A null weekStartDay binds the SUNDAY value.
                long weekStartDayValue = weekStartDay == null ? WeekStartDay.SUNDAY.dayValue() : weekStartDay.dayValue();
                statement.bindLong(20, weekStartDayValue);
                ExtraAllowanceType extraAllowanceType = user.extraAllowanceOrder;
                // A null extraAllowanceOrder binds the USE_WEEKLY_FIRST value.
                long extraAllowanceValue = extraAllowanceType == null
                        ? ExtraAllowanceType.USE_WEEKLY_FIRST.getValue()
                        : extraAllowanceType.getValue();
                statement.bindLong(21, extraAllowanceValue);
                SecondaryMetric secondaryMetric = user.getSecondaryMetric();
                // A null secondaryMetric binds the NONE value.
                long secondaryMetricValue = secondaryMetric == null
                        ? SecondaryMetric.NONE.getValue()
                        : secondaryMetric.getValue();
                statement.bindLong(22, secondaryMetricValue);
                // lossPlan and activityLevel use DbConverters directly, so their null handling is
                // decided there and not in this branch.
                statement.bindLong(23, DbConverters.getDietPlanValue(user.getLossPlan()));
                statement.bindLong(24, user.isCarryOver ? 1L : 0L);
                statement.bindLong(25, DbConverters.getActivityLevelValue(user.activityLevel));
                FitnessGoal fitnessGoal = user.fitnessGoal;
                // A null fitnessGoal binds the LOSE_ONE_LBS_PER_WEEK code.
                statement.bindLong(26, fitnessGoal == null
                        ? FitnessGoal.LOSE_ONE_LBS_PER_WEEK.getFitnessGoal() : fitnessGoal.getFitnessGoal());
                // startDate goes through the date converter; the weights and height that follow
                // bind as doubles.
                statement.bindLong(27, DbConverters.dateTimeToMillis(user.startDate));
                statement.bindDouble(28, user.startWeightLbs);
                statement.bindDouble(29, user.heightInch);
                statement.bindDouble(30, user.goalWeightLbs);
                long simplyFilling = user.isSimplyFilling ? 1L : 0L;
                statement.bindLong(31, simplyFilling);
                long coach = user.isCoach ? 1L : 0L;
                statement.bindLong(32, coach);
                ActivityAllowance atyAllowanceMethod = user.atyAllowanceMethod;
                // The local named activityAllowance holds the enum code for the atyAllowanceMethod
                // column at 33, falling back to NOT_USED when null. The double field
                // user.activityAllowance is a different value, bound at 37.
                long activityAllowance = atyAllowanceMethod == null
                        ? ActivityAllowance.NOT_USED.getActivityAllowance()
                        : atyAllowanceMethod.getActivityAllowance();
                statement.bindLong(33, activityAllowance);
                // isManualAllowance binds 1 or 0; the daily, weekly and activity allowances that
                // follow bind as doubles.
                statement.bindLong(34, user.isManualAllowance ? 1L : 0L);
                statement.bindDouble(35, user.dailyAllowance);
                statement.bindDouble(36, user.weeklyAllowance);
                statement.bindDouble(37, user.activityAllowance);
                // The two connection flags at 38 and 39 bind 1 or 0, and the matching last-synced
                // dates at 40 and 41 go through dateTimeToMillis.
                statement.bindLong(38, user.isConnectedHealthKit ? 1L : 0L);
                statement.bindLong(39, user.isConnectedFitbit ? 1L : 0L);
                statement.bindLong(40, DbConverters.dateTimeToMillis(user.lastSyncedDateWithHealthKit));
                statement.bindLong(41, DbConverters.dateTimeToMillis(user.lastSyncedDateWithFitbit));
                // isSynced binds 1 or 0 at 42, and lastSyncedDate and dateCreated at 43 and 44 are
                // converted dates.
                statement.bindLong(42, user.isSynced ? 1L : 0L);
                statement.bindLong(43, DbConverters.dateTimeToMillis(user.lastSyncedDate));
                statement.bindLong(44, DbConverters.dateTimeToMillis(user.dateCreated));
                // The token is a nullable string and is stored as NULL when absent.
                String fitbitToken = user.fitbitToken;
                if (fitbitToken == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, fitbitToken);
                }
                // caloriesAllowance binds as a double, while the three macro percentages that
                // follow bind as longs.
                statement.bindDouble(46, user.caloriesAllowance);
                statement.bindLong(47, user.fatAllowancePercent);
                statement.bindLong(48, user.carbsAllowancePercent);
                statement.bindLong(49, user.proteinAllowancePercent);
                // features and reminder are nullable strings and are stored as NULL when absent.
                String features = user.features;
                if (features == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, features);
                }
                String reminder = user.reminder;
                if (reminder == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, reminder);
                }
                // The weight-progress flag is read through a getter, unlike the neighbouring
                // boolean fields, and binds 1 or 0.
                statement.bindLong(52, user.isShowWeightProgress() ? 1L : 0L);
                StepTrackingType stepTrackingType = user.stepTracking;
                // A null stepTracking binds the value of the fallback constant named here rather
                // than NULL.
                long stepTrackingValue = stepTrackingType == null
                        ? StepTrackingType.FITBIT.getValue()
                        : stepTrackingType.getValue();
                statement.bindLong(53, stepTrackingValue);
                String phone = user.phone;
                if (phone == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, phone);
                }
                // subscriptionExpirationDate binds as converted milliseconds at 55.
                statement.bindLong(55, DbConverters.dateTimeToMillis(user.subscriptionExpirationDate));
                // checkList is widened into the shared longValue and bound at 56, the last SET
                // column.
                longValue = user.checkList;
                statement.bindLong(56, longValue);
                // The id is read again for WHERE at 57. The branches are written in the opposite
                // order to the others, but they have the same effect: NULL when absent, the string
                // otherwise.
                String whereId = user.getId();
                if (whereId != null) {
                    statement.bindString(57, whereId);
                    return;
                } else {
                    statement.bindNull(57);
                    return;
                }
            }
        }
    }
}
