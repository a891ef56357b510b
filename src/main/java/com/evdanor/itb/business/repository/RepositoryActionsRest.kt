// RepositoryActions parts whose classes are not in the build yet (verbatim): the other interfaces' methods
// (ObservableOnSubscribe, Function, Completable/Task/lifecycle callbacks) and SingleOnSubscribe kinds 2, 3 and
// 15 (the purchase acknowledgement on Play Billing's internals). Each moves back into RepositoryActions.kt when its
// classes build. Not compiled (sources-out.txt).
// class header's other supertypes: bf.e<Any>, gf.o_2<Any?, Any?>, bf.t_2, o.m_2, h8.d<Any?>, h8.h_2<Any?, Any?>,
// j6.b_2<Any?>, i6.e<Any?, Any?>
// imports:
package com.evdanor.itb.business.repository

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.evdanor.itb.business.ui.community.GroupActionHandler
import com.evdanor.itb.business.ui.community.GroupsHomeFragment
import com.evdanor.itb.business.ui.community.PostDetailAction
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.SearchGroupActionHandler
import com.evdanor.itb.business.ui.community.SearchGroupsFragment
import com.evdanor.itb.business.ui.community.UserProfileAction
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.ReviewFlowListener
import com.evdanor.itb.business.ui.search.SearchNavigator
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.Purchases
import com.evdanor.itb.common.db.DatabaseHolder
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.Checks
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowanceMethod
import com.evdanor.itb.common.db.enums.ExtraAllowanceOrder
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.db.enums.SourceType
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.ContactRequest
import com.evdanor.itb.common.entities.ContactResponse
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.WeekDayUtils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.messaging.FirebaseMessaging
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.search.fooddetail.FoodDetailNavigator
import com.quabetro.search.fooddetail.FoodDetailState
import export.LogExportSource
import org.joda.time.DateTime
import org.joda.time.Days
import units.WaterUnits
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.UUID


// subscribe(bf.s_2):

    /**
     * Emits the recipe stored for recipeId and userId if one exists, then completes. A missing row
     * completes with no item, not an error.
     */
    override fun subscribe(emitter: bf.s_2<Any>) {
        val repository = owner as RecipeRepository
        val recipeId = firstArg as String
        val userId = secondArg as String
        di.c.a("BaseRepository :%s", "get Recipe from DB")
        val recipe = repository.recipeDao.getRecipe(recipeId, userId)
        if (recipe != null) {
            emitter.onNext(recipe)
        }
        emitter.onComplete()
    }

// subscribe(SingleEmitter) kinds 2 (the recipe repository's save of tracker items and foods, on a foodDao and an
// insertAll its DAOs lack) and 15 (3, a recipe saved, is back: its recipeDao.insert is insertRecipeArray):
            2 -> {
                val repository = owner as RecipeRepository
                val trackerItems = firstArg as List<TrackerItem>
                val listFoods = secondArg as List<Food>
                // Tracker items are written before foods.
                repository.trackerItemDao.insertAll(trackerItems)
                di.Logger2.log("BaseRepository :%s", "saveTrackerItemsToDb")
                // Each food is flagged unsynced in place, and map returns the same objects, so the
                // caller's list items are changed too.
                repository.foodDao.insertAll(
                    listFoods.map { food ->
                        food.isSynced = false
                        food
                    }
                )
                di.Logger2.log("BaseRepository :%s", "saveResultsToDb")
                emitter.onSuccess(Unit)
            }


            15 -> {
                // Acknowledges the purchase; the outcome is delivered through d()
                val billingManager = owner as BillingManager
                val params = firstArg as com.android.billingclient.api.a_2
                val receipt = secondArg as Purchases.Receipt
                val client = billingManager.getClient()
                // The listener carries the emitter and receipt. Every branch below ends in
                // listener.d, either directly or through the request started by f().
                val listener = RepositoryActions(
                    billingManager,
                    16,
                    emitter as io.reactivex.internal.operators.single.a_2<*>,
                    receipt,
                )
                val clientImpl = client as com.android.billingclient.api.f_2
                // The checks run in order: client not ready, empty purchase token, then the l
                // flag. The first one that fails reports its result at once through listener.d.
                if (!clientImpl.b()) {
                    val result = com.android.billingclient.api.a0_2.j
                    clientImpl.g(com.android.billingclient.api.y_2.a(2, 3, result))
                    listener.d(result)
                } else if (TextUtils.isEmpty(params.c)) {
                    Log.isLoggable("BillingClient", 5)
                    val result = com.android.billingclient.api.a0_2.g
                    clientImpl.g(com.android.billingclient.api.y_2.a(26, 3, result))
                    listener.d(result)
                } else if (!clientImpl.l) {
                    val result = com.android.billingclient.api.a0_2.b
                    clientImpl.g(com.android.billingclient.api.y_2.a(27, 3, result))
                    listener.d(result)
                } else if (clientImpl.f(
                        com.android.billingclient.api.t_2(clientImpl, params, listener, 3),
                        30000L,
                        com.android.billingclient.api.r_2(3, clientImpl, listener),
                        clientImpl.c(),
                    ) == null
                ) {
                    // Reached only when f() returns null. The result from e() is then delivered
                    // through listener.d like the other failure branches.
                    val result = clientImpl.e()
                    clientImpl.g(com.android.billingclient.api.y_2.a(25, 3, result))
                    listener.d(result)
                }
            }


// the other methods:

    override fun a(p0: Any?): h8.i<Any?> {
        val token = p0 as String
        return FirebaseMessaging.e(
            owner as FirebaseMessaging,
            firstArg as String,
            secondArg as com.google.firebase.messaging.v_2,
            token,
        )
    }

    override fun apply(t: Any?): Any? =
        when (kind) {
            1 -> {
                val repository = owner as DailyRepository
                val date = firstArg as DateTime
                val userId = secondArg as String
                val single = repository.loadForDate(date, userId)
                val mapper = androidx.compose.foundation.text.b_2(28, date, userId)
                io.reactivex.internal.operators.single.f_2(single, mapper, 1)
            }

            5 -> {
                val response = t as ContactResponse
                val repository = owner as ContactRepository
                // A response that has not expired is re-emitted as is. An expired one triggers a
                // fresh request using firstArg, an empty second field and the ids in secondArg.
                if (!response.expired) {
                    bf.q_2.just(response)
                } else {
                    repository.remoteDataSource.apiService.requestContact(
                        ContactRequest.createInstance(
                            firstArg as String,
                            "",
                            secondArg as List<String?>,
                        )
                    )
                }
            }

            20 -> {
                // Stores one event; payloads larger than the inline limit are split into event_payloads rows
                val database = t as SQLiteDatabase
                val store = owner as i6.g_2
                // Database size is page_size times page_count. For example, 4096-byte pages times
                // 250 pages is 1,024,000 bytes.
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.e
                val maxStorage = config.a
                val event = firstArg as b6.h_2
                val transportName = event.a
                val result: Long
                // When the store is at or above maxStorage, nothing is inserted. One dropped event
                // is recorded with CACHE_FULL for this transport, and -1 is returned in place of a
                // row id.
                if (dbSize >= maxStorage) {
                    store.e(1L, e6.c.CACHE_FULL, transportName)
                    result = -1L
                } else {
                    val transportContext = secondArg as b6.j_2
                    // An existing transport_contexts row is reused. Otherwise a new row is
                    // inserted with next_request_ms 0.
                    val existingId = i6.g_2.b(database, transportContext)
                    val contextId: Long
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.a)
                        values.put("priority", l6.a_2.a(transportContext.c))
                        values.put("next_request_ms", 0)
                        val extras = transportContext.b
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT. Whatever reads extras back must decode
                            // with compatible flags.
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val payload = event.c
                    val bytes = payload.b
                    val maxBlobSize = config.e
                    // Only payloads larger than maxBlobSize are split. A payload exactly
                    // maxBlobSize bytes long still goes inline.
                    val isInline = bytes.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.d)
                    values.put("uptime_ms", event.e)
                    values.put("payload_encoding", payload.a.a)
                    values.put("code", event.b)
                    values.put("num_attempts", 0)
                    values.put("inline", isInline)
                    // A split event keeps an empty inline payload in events. Its bytes live only
                    // in event_payloads, keyed by the event id returned below.
                    values.put("payload", if (isInline) bytes else ByteArray(0))
                    val eventId = database.insert("events", null, values)
                    if (!isInline) {
                        // The payload is split into ceil(size / maxBlobSize) chunks. For example,
                        // 2500 bytes with maxBlobSize 1000 gives 3 chunks covering bytes 0-999,
                        // 1000-1999 and 2000-2499, with sequence_num 1, 2 and 3.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                bytes,
                                (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, bytes.size),
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes one event_metadata row. Keys and values must be
                    // Strings or the casts throw.
                    for (entry in Collections.unmodifiableMap(event.f).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    result = eventId
                }
                result
            }

            21 -> {
                // Reads stored events, reassembling split payloads from event_payloads
                val cursor = t as Cursor
                val store = owner as i6.g_2
                while (cursor.moveToNext()) {
                    // Columns are read by position: 0 id, 1 transport_name, 2 timestamp, 3 uptime,
                    // 4 encoding, 5 inline payload, 6 code, 7 inline flag. The query that produces
                    // this cursor must select them in that order.
                    val id = cursor.getLong(0)
                    val isInline = if (cursor.getInt(7) != 0) 1 else 0
                    val builder = c2.v2_2()
                    builder.f = HashMap()
                    val transportName = cursor.getString(1)
                    if (transportName == null) {
                        // A null transport name throws here and stops the whole read. Events
                        // already added to the result list stay in it.
                        throw NullPointerException("Null transportName")
                    }
                    builder.a = transportName
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (isInline != 0) {
                        val encodingName = cursor.getString(4)
                        // A null encoding column falls back to i6.g_2.g instead of failing.
                        val encoding = if (encodingName == null) i6.g_2.g else y5.b_2(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.c = b6.m_2(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) i6.g_2.g else y5.b_2(encodingName)
                        // Chunks are ordered by sequence_num, so joining them in cursor order
                        // rebuilds the bytes exactly as they were split on write.
                        val payloadCursor = store.a()
                            .query(
                                "event_payloads",
                                arrayOf("bytes"),
                                "event_id = ?",
                                arrayOf(id.toString()),
                                null,
                                null,
                                "sequence_num",
                            )
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            // Lengths are summed first so the joined array is allocated once. For
                            // chunks of 1000, 1000 and 500 bytes, the array holds 2500 bytes and
                            // the copies start at offsets 0, 1000 and 2000.
                            var totalLength = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalLength += chunk.size
                            }
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            payloadCursor.close()
                        }
                        builder.c = b6.m_2(encoding, bytes)
                    }
                    // The code column is optional. When it is NULL, builder.b is left at its
                    // default.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6)
                    }
                    val event = builder.c()
                    val transportContext = secondArg as b6.j_2
                    val persisted = i6.b_2(id, transportContext, event)
                    (firstArg as ArrayList<Any?>).add(persisted)
                }
                // The result is returned through the list in firstArg, not through the return
                // value.
                null
            }

            else -> {
                // Builds client metrics from dropped-event counts and storage usage
                val cursor = t as Cursor
                val store = owner as i6.g_2
                val metricsMap = firstArg as HashMap<String, MutableList<Any?>>
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonNumber = cursor.getInt(1)
                    // A reason number that matches no known reason is logged and counted as
                    // REASON_UNKNOWN, so unrecognised rows are still reported.
                    var reason = e6.c.REASON_UNKNOWN
                    if (reasonNumber != reason.number) {
                        when (reasonNumber) {
                            e6.c.MESSAGE_TOO_OLD.number -> reason = e6.c.MESSAGE_TOO_OLD
                            e6.c.CACHE_FULL.number -> reason = e6.c.CACHE_FULL
                            e6.c.PAYLOAD_TOO_BIG.number -> reason = e6.c.PAYLOAD_TOO_BIG
                            e6.c.MAX_RETRIES_REACHED.number -> reason = e6.c.MAX_RETRIES_REACHED
                            e6.c.INVALID_PAYLOD.number -> reason = e6.c.INVALID_PAYLOD
                            e6.c.SERVER_ERROR.number -> reason = e6.c.SERVER_ERROR
                            else -> com.google.android.gms.internal.play_billing.k0_2.e(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonNumber,
                            )
                        }
                    }
                    val count = cursor.getLong(2)
                    // Counts are grouped per log source, and each source gets one list holding
                    // every reason row read for it. HashMap iteration means sources are added to
                    // the builder in no fixed order.
                    if (!metricsMap.containsKey(logSource)) {
                        metricsMap[logSource] = ArrayList()
                    }
                    metricsMap[logSource]!!.add(e6.d(count, reason))
                }
                val metricsBuilder = secondArg as com.google.firebase.messaging.u_2
                for (entry in metricsMap.entries) {
                    val sourceMetrics = e6.e(entry.key, Collections.unmodifiableList(entry.value))
                    (metricsBuilder.d as ArrayList<Any?>).add(sourceMetrics)
                }
                // The time window runs from the stored last_metrics_upload_ms to the clock's
                // current time. It is read inside a transaction that is always ended in the
                // finally block.
                val now = store.c.getTime()
                val database = store.a()
                database.beginTransaction()
                val timeWindow = try {
                    val stateCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf(),
                    )
                    val window = try {
                        stateCursor.moveToNext()
                        e6.g_2(stateCursor.getLong(0), now)
                    } finally {
                        stateCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.c_2 = timeWindow
                // Storage usage uses the same page_size times page_count figure as the insert
                // path, paired with the limit from i6.a_2.f.
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorage = i6.a_2.f.a
                val storageMetrics = e6.f_2(dbSize, maxStorage)
                metricsBuilder.e = e6.b_2(storageMetrics)
                metricsBuilder.b = store.f.get() as String
                e6.a_2(
                    metricsBuilder.c_2 as e6.g_2,
                    Collections.unmodifiableList(metricsBuilder.d as ArrayList<Any?>),
                    metricsBuilder.e as e6.b_2,
                    metricsBuilder.b as String,
                )
            }
        }

    override fun b(t: io.reactivex.internal.operators.completable.c) {
        when (kind) {
            0 -> {
                val repository = owner as ActivityRepository
                val trackerItem = firstArg as TrackerItem
                // Both records are flagged unsynced before insert. The tracker item is written
                // first, then the activity, and completion is signalled only after both inserts
                // return.
                trackerItem.isSynced = false
                repository.trackerItemDao.insert(arrayOf(trackerItem))
                di.c.a("BaseRepository :%s", "saveTrackerItemToDb")
                val activity = secondArg as Activity
                activity.isSynced = false
                repository.activityDao.insert(arrayOf(activity))
                di.c.a("BaseRepository :%s", "saveActivityDb")
                t.onComplete()
            }

            else -> {
                val userId = firstArg as String
                val repository = secondArg as SpoonacularRepository
                val recipe = owner as SpoonacularRecipe?
                if (recipe != null) {
                    recipe.userId = userId
                }
                if (recipe != null) {
                    recipe.isSynced = false
                }
                repository.spoonacularRecipeDao.insert(arrayOf(recipe))
                t.onComplete()
            }
        }
    }

    override fun c(lifecycleOwner: o.n_2, onSuccess: o.d) {
        when (kind) {
            7 -> {
                val fragment = owner as GroupsHomeFragment
                val group = firstArg as Group
                val type = secondArg as String
                val data = fragment.getViewModel().handleGroupAction(group, "Groups - $type")
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                val handler = GroupActionHandler(fragment, group, 1)
                // Observing with the view lifecycle owner detaches the observer when the
                // fragment's view is destroyed.
                data.observe(viewLifecycleOwner, ObserverAdapter(handler, 5))
            }

            8 -> {
                val fragment = owner as PostDetailFragment
                val post = firstArg as Post
                val action = secondArg as PostDetailAction
                val model: PostDetailViewModel = fragment.getViewModel()
                val user: CommunityUser? = post.user
                val id = user?.id
                // A post without a user submits an empty id.
                val data = model.submitUserAction(id ?: "")
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                val handler = ResponseHandler(10, fragment, action)
                data.observe(viewLifecycleOwner, ObserverAdapter(handler, 10))
            }

            9 -> {
                val fragment = owner as PostDetailFragment
                val action = secondArg as PostDetailAction
                val model: PostDetailViewModel = fragment.getViewModel()
                val userId = firstArg as String?
                val data = model.revokeUserAction(userId ?: "")
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                val handler = ResponseHandler(8, fragment, action)
                data.observe(viewLifecycleOwner, ObserverAdapter(handler, 10))
            }

            10 -> {
                val fragment = owner as SearchGroupsFragment
                val group = firstArg as Group
                val type = secondArg as String
                val data = fragment.getViewModel().handleGroupAction(group, "Groups - $type")
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                val handler = SearchGroupActionHandler(fragment, group, 0)
                data.observe(viewLifecycleOwner, ObserverAdapter(handler, 11))
            }

            11 -> {
                val fragment = owner as UserProfileFragment
                val action = secondArg as UserProfileAction
                val model: UserProfileViewModel = fragment.getViewModel()
                val userId = firstArg as String?
                val data = model.submitUserAction(userId ?: "")
                val handler = ResponseHandler(12, fragment, action)
                // Kinds 11 and 12 observe with the fragment itself, not its view lifecycle owner.
                data.observe(fragment, ObserverAdapter(handler, 15))
            }

            12 -> {
                val fragment = owner as UserProfileFragment
                val action = secondArg as UserProfileAction
                val model: UserProfileViewModel = fragment.getViewModel()
                val userId = firstArg as String?
                val data = model.revokeUserAction(userId ?: "")
                val handler = ResponseHandler(13, fragment, action)
                data.observe(fragment, ObserverAdapter(handler, 15))
            }

            else -> {
                // Opens an editable custom copy of the food
                val fragment = owner as FoodDetailFragment
                val user = firstArg as User
                val originalFood = secondArg as Food
                // The new food keeps secondArg's id as sourceId and gets a random UUID as its own
                // id. It is marked custom, user-edited, unverified and owned by the given user.
                val food = originalFood.copy()
                food.sourceId = originalFood.id
                food.userEdited = true
                food.id = UUID.randomUUID().toString()
                food.sourceType = SourceType.CUSTOM
                food.foodType = FoodType.CUSTOM
                food.isVerified = false
                food.userId = user.id
                // partnerId is cleared so the custom food carries no partner link.
                food.partnerId = null
                val navigator: FoodDetailNavigator = fragment.getNavigator()
                // Assumes uiState currently holds a FoodDetailState. Any other value fails this
                // cast.
                val mealType: MealType = (fragment.getViewModel().uiState.value as FoodDetailState).mealType
                val flow: FoodDetailFlow = fragment.getFlow()
                (navigator as SearchNavigator).openCustomFood(fragment, food, mealType, flow)
            }
        }
    }

    /**
     * Response code 0 emits a success holding a copy of the receipt built with true. Any other
     * code emits an error carrying that code and the receipt's error message.
     */
    fun d(result: com.android.billingclient.api.i) {
        val billingManager = owner as BillingManager
        val emitter = firstArg as io.reactivex.internal.operators.single.a_2<Any>
        val receipt = secondArg as Purchases.Receipt
        di.c.h(billingManager.javaClass.simpleName).k("getResponseCode: %s", result.b)
        val responseCode = result.b
        if (responseCode != 0) {
            emitter.onSuccess(
                Resource.error(responseCode, receipt.errorMessage(), Purchases.Receipt.copyWith(receipt, false, 831))
            )
        } else {
            emitter.onSuccess(Resource.success(Purchases.Receipt.copyWith(receipt, true, 959)))
        }
    }

    override fun execute(): Any? {
        val scheduler = owner as g6.a_2
        val store = scheduler.d as i6.g_2
        val transportContext = firstArg as b6.j_2
        val event = secondArg as b6.h_2
        if (Log.isLoggable("TRuntime." + "SQLiteEventStore", 3)) {
            StringBuilder("Storing event with priority=").append(transportContext.c)
        }
        // The event is written through store.c before a.a is called for its transport context. A
        // full store returns -1 here, and the call to a.a still follows.
        store.c(RepositoryActions(store, 20, event, transportContext)) as Long
        scheduler.a.a(transportContext, 1, false)
        return null
    }

    override fun h(i1: h8.i<Any?>) {
        val manager = owner as ReviewManager
        val activity = firstArg as FragmentActivity
        val fragment = secondArg as HomeFragment
        if (i1.m()) {
            // The review flow is launched only when i1.m() is true. Otherwise nothing happens and
            // no error is reported.
            val reviewFlow = manager.launchReviewFlow(activity, i1.i() as ReviewInfo)
            reviewFlow.b(ReviewFlowListener(fragment))
        }
    }
