// Branches of androidx.media3.datasource.d whose classes are not in the build yet (DataSourceBitmapLoader
// internals, Lottie and Firebase internals, GlobalActionRepository, the recipe savers' DAO members).
// Each moves back into d.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: app.callbacks4.GlobalActionRepository, app.callbacks4.RecipeSource, app.callbacks4.SaveRecipesRequest, app.callbacks4.SaveSpoonacularRecipesRequest, app.callbacks4.SpoonacularSource, app.callbacks4.UserRequest, app.util.AppUtils, android.content.Context, android.content.Intent, android.content.pm.ResolveInfo, android.content.pm.ServiceInfo, android.net.Uri, android.util.Log, androidx.room.RoomSQLiteQuery, androidx.room.util.CursorUtil, androidx.room.util.DBUtil, com.airbnb.lottie.LottieAnimationView, com.airbnb.lottie.o_2, com.evdanor.itb.business.repository.MealPlanRepository, com.evdanor.itb.common.db.convert.DbConverters, com.evdanor.itb.common.db.entities.GlobalAction, com.evdanor.itb.common.db.entities.Progress, com.evdanor.itb.common.db.entities.User, com.evdanor.itb.common.entities.MilestoneType, com.evdanor.itb.common.utils.ScoreFormulas, com.google.firebase.messaging.e0_2, com.google.firebase.messaging.u_2, java.io.InputStream, java.util.ArrayDeque, java.util.zip.ZipInputStream, org.joda.time.DateTime.
            0 -> {
                val dataSourceBitmapLoader = c as DataSourceBitmapLoader?
                val data = d as ByteArray?
                DataSourceBitmapLoader.a(dataSourceBitmapLoader, data)
            }
            1 -> {
                val dataSourceBitmapLoader = c as DataSourceBitmapLoader?
                val uri = d as Uri?
                DataSourceBitmapLoader.c(dataSourceBitmapLoader, uri)
            }
            2 -> {
                val lottieAnimationView = c as LottieAnimationView?
                val urlOrFilename = d as String?
                LottieAnimationView.a(lottieAnimationView, urlOrFilename)
            }
            3 -> {
                val inputStream = c as InputStream?
                val key = d as String?
                o_2.d(inputStream, key)
            }
            4 -> {
                val zis = c as ZipInputStream?
                val jname = d as String?
                o_2.h(null, zis, jname)
            }
            6 -> {
                val context = c as Context
                val intent1 = d as Intent

                // Queue the event and start the messaging service directly
                val instance = u_2.g()
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                (instance.e as ArrayDeque<Intent>).offer(intent1)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                // Limits resolution to components inside this app.
                intent.setPackage(context.getPackageName())
                // Resolved service class name is cached on the instance
                val cachedServiceName: String? =
                    synchronized(instance) {
                        // The resolved name is cached only when the service is in this app's
                        // package. Otherwise null is returned and resolution runs again on the
                        // next call. The lock keeps two callers from resolving and writing b at
                        // once.
                        if (instance.b != null) {
                            return@synchronized instance.b as String?
                        }
                        val resolveService: ResolveInfo? =
                            context.getPackageManager().resolveService(intent, 0)
                        return@synchronized if (resolveService != null && resolveService.serviceInfo != null) {
                            val serviceInfo: ServiceInfo = resolveService.serviceInfo
                            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                // A leading dot means the name is relative to the package, so
                                // ".Svc" becomes "pkg.Svc" when the package is "pkg".
                                if (serviceInfo.name.startsWith(".")) {
                                    instance.b =
                                        (context.getPackageName() + serviceInfo.name)
                                } else {
                                    instance.b = (serviceInfo.name)
                                }
                                return@synchronized instance.b as String?
                            } else {
                                return@synchronized null
                            }
                        } else {
                            return@synchronized null
                        }
                    }
                if (cachedServiceName != null) {
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    intent.setClassName(context.getPackageName(), cachedServiceName)
                }
                try {
                    // Returns -1 when a service was started and 404 when the start returned null.
                    // The catches below turn start failures into 401 and 402.
                    return if (instance.j(context)) {
                        if (e0_2.b(
                                context,
                                intent
                            ) != null
                        ) -1 else 404
                    } else {
                        if (context.startService(intent) != null) -1 else 404
                    }
                } catch (e: SecurityException) {
                    return 401
                } catch (e: IllegalStateException) {
                    e.toString()
                    return 402
                }
            }
            8 -> {
                val saveRecipesRequest = c as SaveRecipesRequest
                val recipeSource = d as RecipeSource
                val recipes = saveRecipesRequest.recipes
                // Recipes are stamped with the owner and marked unsynced on both insert paths
                // below.
                recipes.forEach { recipe ->
                    recipe.ownerId = saveRecipesRequest.userId
                    recipe.isSynced = false
                }
                // With override set, the DAO's own insert method is used. Otherwise the recipes go
                // through the insertion adapter inside one transaction.
                if (saveRecipesRequest.override) {
                    recipeSource.recipeDao.insertRecipes(recipes)
                } else {
                    val recipeDao = recipeSource.recipeDao
                    val database = recipeDao.database
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        recipeDao.recipeInsertionAdapter.insert(recipes)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                OnSuccess(Unit)
            }
            9 -> {
                val saveRecipesRequest = c as SaveSpoonacularRecipesRequest
                val spoonacularSource = d as SpoonacularSource
                val recipes = saveRecipesRequest.recipes
                // Same stamping as for recipes: owner set and marked unsynced before either insert
                // path.
                recipes.forEach { spoonacularRecipe ->
                    spoonacularRecipe.userId = saveRecipesRequest.userId
                    spoonacularRecipe.isSynced = false
                }
                if (saveRecipesRequest.override) {
                    spoonacularSource.spoonacularDao.insertList(recipes)
                } else {
                    val spoonacularDao = spoonacularSource.spoonacularDao
                    val database = spoonacularDao.database
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        spoonacularDao.spoonacularRecipeInsertionAdapter.insert(recipes)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                OnSuccess(Unit)
            }
            10 -> {
                val userRequest = c as UserRequest
                val globalActionRepository = d as GlobalActionRepository
                val date = DateTime.now()
                val user = userRequest.user
                val from = AppUtils.adjustToWeekday(date, user.weekStartDay)
                // to is exactly six days after from, at the same time of day. Both bounds are
                // inclusive in the query.
                val to = from.plusDays(6)
                val globalActionDao = globalActionRepository.globalActionDao
                val userId = user.id

                // Latest global action of the user within the current week
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * from GlobalAction where GlobalAction.dateCreated >= ? AND GlobalAction.dateCreated <= ? AND GlobalAction.userId = ? ORDER BY GlobalAction.dateCreated DESC LIMIT 1",
                    3
                )
                query.bindLong(1, from.millis)
                query.bindLong(2, to.millis)
                query.bindString(3, userId)
                val database = globalActionDao.database
                database.assertNotSuspendingTransaction()
                var globalAction: GlobalAction? = null
                val cursor = DBUtil.query(database, query, false, null)
                try {
                    // These throw if a column is missing, even when the result has no rows.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val infoJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "infoJson")
                    val dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated")
                    val isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced")
                    // LIMIT 1 with DESC order gives at most the newest row. With no rows,
                    // globalAction stays null.
                    if (cursor.moveToFirst()) {
                        val action = GlobalAction()
                        action.id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                        action.userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                        action.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        action.infoJson = if (cursor.isNull(infoJsonIndex)) null else cursor.getString(infoJsonIndex)
                        action.dateCreated = DateTime(cursor.getLong(dateCreatedIndex))
                        action.isSynced = cursor.getInt(isSyncedIndex) != 0
                        globalAction = action
                    }
                } finally {
                    cursor.close()
                    query.release()
                }

                // The progress list is left out of the stored user snapshot
                val progressList = user.progress
                // The list is emptied only while the snapshot is built. It is put back right
                // after, so the returned user still has it.
                user.progress = emptyList()
                // With no action this week a new one is built from the user. Otherwise the newest
                // one this week is overwritten and marked unsynced, so at most one action per week
                // is rewritten.
                if (globalAction == null) {
                    globalAction = GlobalAction.createObjectByUser(user)
                } else {
                    globalAction.infoJson = globalActionRepository.gson.j(user)
                    globalAction.isSynced = false
                }
                user.progress = progressList
                // Guards against createObjectByUser returning null.
                if (globalAction != null) {
                    val actions = arrayOf(globalAction)
                    val insertDatabase = globalActionDao.database
                    insertDatabase.assertNotSuspendingTransaction()
                    insertDatabase.beginTransaction()
                    try {
                        globalActionDao.globalActionInsertionAdapter.insert(actions)
                        insertDatabase.setTransactionSuccessful()
                    } finally {
                        insertDatabase.endTransaction()
                    }
                }
                OnSuccess(user)
            }
