// FunctionWrapper branches whose classes are not in the build yet (ValueMapper, RepositoryProvider,
// RepositoryMapper, TrackerRepository, MutableSession, TrackerItemMapper2, TrackerRepositoryLambda,
// FoodSelectionCallback, TrackerItemsMapper, UserRepoFunction1, ib_2). Each moves back into
// FunctionWrapper.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: androidx.compose.material3.ib_2, androidx.room.util.CursorUtil,
// androidx.room.util.DBUtil.
// accept(value):
            1 ->{ (this.target as ValueMapper).invoke(value)
                return
            }
            2 ->{(this.target as ValueMapper).invoke(value)
                return
            }
            // Copies the favorite flag from the cache onto each incoming food by id. Foods with no
            // cached entry keep their own flag. The list is changed in place and nothing is
            // returned.
            3 ->{
                    value as List<Food>
                    val target = this.target as RepositoryProvider
                    for (food in value) {
                        val food2 = target.cacheStore.findFood(food.id)
                        if (food2 != null)
                            food.isFavorite = food2.isFavorite
                    }
                    return
                }
            5 ->{ (this.target as ib_2).invoke(value)
                return
            }
            else -> (this.target as RepositoryMapper).invoke(value)
// subscribe(emitter):
    /**
     * Loads every tracker item for the current user under the KEEPING_KETO plan and emits them as
     * one list. Anything thrown here, such as a missing column, goes to the Single's onError
     * instead of onSuccess.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val tracker = target as TrackerRepository
        val trackerDao: TrackerItemDao = tracker.trackerDao
        val userId: String = tracker.prefUtil.userId
        val sqLiteStatement = RoomSQLiteQuery.acquire(
            "SELECT * from TrackerItem where " +
              " TrackerItem.userId = ? AND TrackerItem.`plan` = ?", 2
        )
        // Parameter indexes are 1-based and follow the order of the `?` placeholders in the SQL.
        if (userId == null) {
            sqLiteStatement.bindNull(1)
        } else {
            sqLiteStatement.bindString(1, userId)
        }
        sqLiteStatement.bindLong(
            2, DbConverters.getDietPlanValue(
                MealPlan2.KEEPING_KETO
            ).toLong()
        )
        val db = trackerDao.database
        // Room throws here if the call is made inside a suspending transaction on this thread.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, sqLiteStatement, false, null)
        val `_result`: ArrayList<TrackerItem> = try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow fails
            // fast if the table no longer has one of these columns.
            val `_cursorIndexOfId` = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val `_cursorIndexOfTrackerDate` = CursorUtil.getColumnIndexOrThrow(cursor, "trackerDate")
            val `_cursorIndexOfDateCreated` = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated")
            val `_cursorIndexOfDateModified` =
                CursorUtil.getColumnIndexOrThrow(cursor, "dateModified")
            val `_cursorIndexOfUserId` = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val `_cursorIndexOfPlan` = CursorUtil.getColumnIndexOrThrow(cursor, "plan")
            val `_cursorIndexOfPoints` = CursorUtil.getColumnIndexOrThrow(cursor, "points")
            val `_cursorIndexOfName` = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val `_cursorIndexOfDescription` = CursorUtil.getColumnIndexOrThrow(cursor, "description")
            val `_cursorIndexOfTrackedId` = CursorUtil.getColumnIndexOrThrow(cursor, "trackedId")
            val `_cursorIndexOfTrackerType` = CursorUtil.getColumnIndexOrThrow(cursor, "trackerType")
            val `_cursorIndexOfServingQuantity` =
                CursorUtil.getColumnIndexOrThrow(cursor, "servingQuantity")
            val `_cursorIndexOfServingSize` = CursorUtil.getColumnIndexOrThrow(cursor, "servingSize")
            val `_cursorIndexOfDuration` = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val `_cursorIndexOfWeight` = CursorUtil.getColumnIndexOrThrow(cursor, "weight")
            val `_cursorIndexOfCalories` = CursorUtil.getColumnIndexOrThrow(cursor, "calories")
            val `_cursorIndexOfProtein` = CursorUtil.getColumnIndexOrThrow(cursor, "protein")
            val `_cursorIndexOfFat` = CursorUtil.getColumnIndexOrThrow(cursor, "fat")
            val `_cursorIndexOfCarbs` = CursorUtil.getColumnIndexOrThrow(cursor, "carbs")
            val `_cursorIndexOfFilling` = CursorUtil.getColumnIndexOrThrow(cursor, "filling")
            val `_cursorIndexOfIsSynced` = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced")
            val `_cursorIndexOfIsDeleted` = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted")
            val `_cursorIndexOfIsZero` = CursorUtil.getColumnIndexOrThrow(cursor, "isZero")
            val `_cursorIndexOfFoodType` = CursorUtil.getColumnIndexOrThrow(cursor, "foodType")
            // The row count is used only as the starting capacity of the list.
            val items = ArrayList<TrackerItem>(cursor.getCount())
            while (cursor.moveToNext()) {
                val trackerItem = TrackerItem()
                if (cursor.isNull(`_cursorIndexOfId`)) {
                    trackerItem.id = null
                } else {
                    trackerItem.id = cursor.getString(`_cursorIndexOfId`)
                }
                val trackerDateMillis = cursor.getLong(`_cursorIndexOfTrackerDate`)
                // Dates are stored as epoch milliseconds and built in the default time zone. For
                // example, 0 becomes 1970-01-01T00:00Z.
                trackerItem.trackerDate = DateTime(trackerDateMillis)
                val dateCreatedMillis = cursor.getLong(`_cursorIndexOfDateCreated`)
                trackerItem.dateCreated = DateTime(dateCreatedMillis)
                val dateModifiedMillis = cursor.getLong(`_cursorIndexOfDateModified`)
                trackerItem.dateModified = DateTime(dateModifiedMillis)
                if (cursor.isNull(`_cursorIndexOfUserId`)) {
                    trackerItem.userId = null
                } else {
                    trackerItem.userId = cursor.getString(`_cursorIndexOfUserId`)
                }
                val planValue = cursor.getInt(`_cursorIndexOfPlan`)
                trackerItem.plan = DbConverters.toDietPlan(planValue)
                trackerItem.points = cursor.getDouble(`_cursorIndexOfPoints`)
                if (cursor.isNull(`_cursorIndexOfName`)) {
                    trackerItem.name = null
                } else {
                    trackerItem.name = cursor.getString(`_cursorIndexOfName`)
                }
                if (cursor.isNull(`_cursorIndexOfDescription`)) {
                    trackerItem.description = null
                } else {
                    trackerItem.description = cursor.getString(`_cursorIndexOfDescription`)
                }
                if (cursor.isNull(`_cursorIndexOfTrackedId`)) {
                    trackerItem.trackedId = null
                } else {
                    trackerItem.trackedId = cursor.getString(`_cursorIndexOfTrackedId`)
                }
                val trackerTypeValue = cursor.getInt(`_cursorIndexOfTrackerType`)
                trackerItem.trackerType = DbConverters.toMealType(trackerTypeValue)
                trackerItem.servingQuantity = cursor.getDouble(`_cursorIndexOfServingQuantity`)
                if (cursor.isNull(`_cursorIndexOfServingSize`)) {
                    trackerItem.servingSize = null
                } else {
                    trackerItem.servingSize = cursor.getString(`_cursorIndexOfServingSize`)
                }
                trackerItem.duration = cursor.getDouble(`_cursorIndexOfDuration`)
                trackerItem.weight = cursor.getDouble(`_cursorIndexOfWeight`)
                trackerItem.calories = cursor.getDouble(`_cursorIndexOfCalories`)
                trackerItem.protein = cursor.getDouble(`_cursorIndexOfProtein`)
                trackerItem.fat = cursor.getDouble(`_cursorIndexOfFat`)
                trackerItem.carbs = cursor.getDouble(`_cursorIndexOfCarbs`)
                val fillingValue = cursor.getInt(`_cursorIndexOfFilling`)
                // Flags are stored as integers, and any non-zero value reads as true.
                trackerItem.filling = fillingValue != 0
                val isSyncedValue = cursor.getInt(`_cursorIndexOfIsSynced`)
                trackerItem.isSynced = isSyncedValue != 0
                val isDeletedValue = cursor.getInt(`_cursorIndexOfIsDeleted`)
                trackerItem.isDeleted = isDeletedValue != 0
                val isZeroValue = cursor.getInt(`_cursorIndexOfIsZero`)
                trackerItem.isZero = isZeroValue != 0
                val foodTypeValue = cursor.getInt(`_cursorIndexOfFoodType`)
                trackerItem.foodType = DbConverters.toFoodEntryType(foodTypeValue)
                items.add(trackerItem)
            }
            items
        } finally {
            cursor.close()
            sqLiteStatement.release()
        }
        // Emitted only after the cursor is closed, so downstream code never runs while the
        // database cursor is still open.
        emitter.onSuccess(`_result`)
    }
// apply(value):
            4 -> {
                // The progress list is changed in place and returned as the same instance. A null
                // user or an empty list passes through untouched.
                val list = value as List<Progress>
                val store = (this.target as MutableSession).store
                val user = (store as UserRepository).user
                if (user != null && list.isNotEmpty()) {
                    // Milestones are only calculated when the goal weight is below the start weight
                    if (user.goalWeightLbs < user.startWeightLbs) {
                        MilestoneType.calculateMilestones(list, user)
                    } else {
                        // Otherwise every entry is marked WEIGHT_NONE
                        for (progress in list) {
                            progress.milestoneType = MilestoneType.WEIGHT_NONE
                        }
                    }
                }
                return list
            }
            14 -> {
                return(this.target as TrackerItemMapper2).invoke(value)
            }
            18 -> {
                return (target as TrackerRepositoryLambda).invoke(value)
            }
            20 -> {
                return(this.target as FoodSelectionCallback).invoke(value)
            }
            22 ->{
                return(this.target as TrackerItemMapper2).invoke(value)
            }
            23 ->{
                return(this.target as FoodSelectionCallback).invoke(value)
            }
            27 ->{
                return(this.target as TrackerItemsMapper).invoke(value)
            }
            // The mapper's result is thrown away, and the stream always gets TRUE.
            28 ->{
                (this.target as TrackerItemsMapper).invoke(value)
                return java.lang.Boolean.TRUE
            }
            else -> return (this.target as UserRepoFunction1).invoke(value)
// test(value):
    /**
     * The mapper must return a Boolean, or the cast fails.
     */
    override fun test(value: Any): Boolean {
        return (this.target as RepositoryMapper).invoke(value) as Boolean
    }
