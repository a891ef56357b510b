/*
 * Routes calls from several callback interfaces through one object: the integer expr picks which
 * branch runs, and target is cast to the type that branch needs. Each expr is only meaningful for
 * the interface methods that handle it, and a target of the wrong type fails with
 * ClassCastException. Click positions become posts handed to adapter listeners. The execute
 * branches run database work inside transactions. The remaining methods forward their argument to
 * a lambda-like target.
 */
package app.callbacks

import android.graphics.RectF

import com.evdanor.itb.business.adapter.community.FilteredFeedAdapter
import com.evdanor.itb.business.adapter.community.PinnedWrapperAdapter
import com.evdanor.itb.business.adapter.community.UserProfileAdapter
import com.evdanor.itb.business.adapter.mealplan.ExploreMealPlanAdapter
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.adapter.VLayoutItemClickListener
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.health.DispatchLambda
import com.google.firebase.messaging.l_2
import com.google.firebase.messaging.u_2
import com.evdanor.itb.business.repository.RepositoryActions
import app.init.StartupInitializer
import app.callbacks2.LiveDataPoster
import app.callbacks2.SubjectOnNextFunction
import app.tracker.callbacks.AddMoreAdapter
import kotlin.math.min

/** One callback object whose behaviour is selected by [expr]; [target] is the object it works on. */
class TaggedCallback(val target: Any, val expr: Int) :
    VLayoutItemClickListener,
    gf.g_2<Any>,
    j6.b_2<Any?>,
    b9.n_2,
    gf.o_2<Any, Any?>,
    gf.p_2<Any> {

    override fun onClick(position: Int) {
        // expr 0 and 1 pick their adapter, and every other value falls to UserProfileAdapter.
        // position must be a valid index into the chosen list, and that entry must be a Post.
        when (expr) {
            0 -> {
                val st = target as FilteredFeedAdapter
                val post = st.postAdapter.items[position] as Post
                st.onItemClick.invoke(post)
            }
            1 -> {
                val st = target as PinnedWrapperAdapter
                val post = st.pinnedPosts[position] as Post
                // The safe call means a click does nothing when no pinned listener is set. Branch
                // 0, by contrast, always invokes onItemClick.
                st.onPinnedClick?.invoke(post)
            }
            else -> {
                val st = target as UserProfileAdapter
                val post = st.postAdapter.items[position] as Post
                st.itemPostClickListener?.onPostClick(post)
            }
        }
    }

    /**
     * Only values 6, 7 and 8 are matched by number, so any other expr takes the final branch. Each
     * branch marks its transaction successful before endTransaction; without that mark the work is
     * rolled back.
     */
    override fun execute(): Any? {
        return when (expr) {
            6 -> (target as i6.g_2).let { g ->
                val builder = u_2()
                builder.c_2 = null
                builder.d = ArrayList()
                builder.e = null
                builder.b = ""
                val map = HashMap<Any?, Any?>()
                val db = g.a()
                db.beginTransaction()
                try {
                    // The query rows are passed to RepositoryActions together with the empty map
                    // and the prepared builder. The result of h is cast to e6.a_2 and returned
                    // after commit.
                    val metrics = i6.g_2.h(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf()
                        ),
                        RepositoryActions(g, 22, map, builder)
                    ) as e6.a_2
                    db.setTransactionSuccessful()
                    metrics
                } finally {
                    db.endTransaction()
                }
            }
            7 -> (target as i6.g_2).let { g ->
                val sq = (g.c.time - g.e.d)
                val db = g.a()
                db.beginTransaction()
                try {
                    val minTimestampsPerTransportContext =
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name " + "FROM events " + "WHERE timestamp_ms < ? " + "GROUP BY transport_name",
                            arrayOf(sq.toString())
                        )
                    try {
                        // Expired rows are counted per transport_name and reported with
                        // MESSAGE_TOO_OLD before the delete runs. If the delete ran first, the
                        // counts would be lost.
                        while (minTimestampsPerTransportContext.moveToNext()) {
                            val count = minTimestampsPerTransportContext.getInt(0)
                            val backend = minTimestampsPerTransportContext.getString(1)
                            g.e(count, e6.c.MESSAGE_TOO_OLD, backend)
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even if reporting
                        // throws.
                        minTimestampsPerTransportContext.close()
                    }
                    val deleted =
                        db.delete("events", "timestamp_ms < ?", arrayOf(sq.toString()))
                    db.setTransactionSuccessful()
                    // The number of rows removed becomes the return value of execute.
                    deleted
                } finally {
                    db.endTransaction()
                }
            }
            8 -> ((target as h6.h_2).i as i6.g_2).let { g ->
                val db = g.a()
                db.beginTransaction()
                try {
                    // Clearing the dropped-event log and stamping last_metrics_upload_ms share one
                    // transaction, so either both changes apply or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + g.c.time)
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }
            else -> (target as h6.i).let { i ->
                val g = i.b as i6.g_2
                val db = g.a()
                db.beginTransaction()
                val backends = try {
                    val backends = i6.g_2.h(
                        db.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf()
                        ),
                        l_2(5)
                    ) as List<*>
                    db.setTransactionSuccessful()
                    backends
                } finally {
                    db.endTransaction()
                }
                // The loop runs after the transaction has ended, so i.c.a is called outside it.
                // Each context is passed with 1 and false.
                for (context in backends as List<b6.s_2>) {
                    i.c.a(context, 1, false)
                }
                null
            }
        }
    }

    override fun b(d1: b9.d): b9.d {
        // A value that is already k_2 is returned unchanged. Any other value is divided by the
        // shorter side of the rectangle. For example, a 200 by 100 rect with a value of 50 gives
        // 0.5.
        return if (d1 is b9.k_2) d1 else {
            val rectF = target as RectF
            b9.k_2(
                (d1.a(rectF) / min(
                    rectF.width(),
                    rectF.height()
                ))
            )
        }
    }

    /**
     * The target's result must be a Boolean, or the cast throws.
     */
    override fun test(x: Any): Boolean = (target as DispatchLambda).invoke(x) as Boolean

    override fun apply(o: Any): Any? =
        when (expr) {
            // Case 13 wraps the input in Resource.success without touching target. Cases 14, 16
            // and 18 require the lambda to return a Resource.
            13 -> Resource.success(o)
            14, 16, 18 -> (target as DispatchLambda).invoke(o) as Resource<*>
            else -> (target as DispatchLambda).invoke(o)
        }

    override fun accept(t: Any) {
        when (expr) {
            3 -> (target as StartupInitializer).invoke(t)
            4 -> (target as DispatchLambda).invoke(t)
            // The event value t is ignored here and in case 11. Only the upgrade listener runs,
            // and only if it is set.
            5 -> (target as ExploreMealPlanAdapter.UpgradeBannerAdapter).let {
                it.upgradeListener?.invoke()
            }
            11 -> (target as AddMoreAdapter).fragment.B0()
            15 -> (target as FragmentCallbackLambda).invoke(t)
            20 -> (target as DispatchLambda).invoke(t)
            25 -> (target as DispatchLambda).invoke(t)
            28 -> (target as SubjectOnNextFunction).invoke(t)
            else -> (target as LiveDataPoster).invoke(t)
        }
    }

}
