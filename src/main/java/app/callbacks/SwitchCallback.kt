/*
 * Acts as one callback for several listener interfaces: the int mode picks the branch each
 * override runs, and the untyped fields first and second carry that branch's inputs, cast only on
 * use. Branches cover post clicks, meal plan sharing, onboarding completion, batch loading of
 * stored events with their metadata, recording a pro feature on the user, a container factory that
 * reads device and installer details, dialog actions that remove meal items or open food creation,
 * event deletion and failure counting, and running a suspend block for a single emitter. Callers
 * must pair each mode with the inputs its branch casts to, or the casts throw ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupDetailsAdapter
import com.evdanor.itb.business.adapter.community.NormalPostAdapter
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.CreateFoodNavigator
import com.evdanor.itb.business.ui.checklist.CompleteProfileDoneFragment
import com.evdanor.itb.business.ui.community.GroupDetailsObserver
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanPostsAdapter
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.adapter.OnItemClickListener
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.ProInfo
import com.evdanor.itb.common.eventbus.MealEvents
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.widget.dialog.ShareContentDialog
import com.google.firebase.FirebaseCommonRegistrar
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createfood.CreateFoodMode

import come.evdanor.zxing.ui.CaptureFragment

import java.util.HashMap
import java.util.HashSet

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.h1_2

import analytics.MealPlanShared
import extensions.DialogExtensions
import extensions.ResultMapper
import handlers.ProInfoHandler
import navigation.FragmentNavigator
import app.mealplan.callbacks.MealPlanShareConfig

class SwitchCallback : OnItemClickListener, j6.b_2<Any?>, i6.e<Any, Any>, s9.d<Any>, bf.g0_2<Any>, gf.o_2<Any, Any>,
    gf.g_2<Any>, o.m_2 {
    /**
     * Picks the branch in every override that tests it; b and subscribe never read it.
     */
    val mode: Int
    val first: Any
    val second: Any

    /**
     * Stores the inputs unchecked; their types are checked only when an override casts them.
     */
    constructor(mode: Int, first: Any, second: Any) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    /**
     * Sets mode to 5, which no when tests, so other overrides fall to their else case; subscribe
     * reads first as the context and second as the block.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>) {
        this.first = context
        this.second = function
        this.mode = 5
    }

    /**
     * Mode 0 hands the post at position in the group adapter's post list to the observer; any
     * other mode reads the post from the normal post adapter and passes it to the meal plan
     * adapter's change listener, if one is set.
     */
    override fun onItemClick2(position: Int) {
        if (mode == 0) {
            val adapter = first as GroupDetailsAdapter
            val onPostClick = second as GroupDetailsObserver
            // Throws if position is outside dataList or the item there is not a Post.
            val post = adapter.postAdapter.dataList[position] as Post
            onPostClick.invoke(post)
        } else {
            val adapter = first as NormalPostAdapter
            val mealPlanPostsAdapter = second as MealPlanPostsAdapter
            // Only this branch tolerates a null entry, which it skips.
            val post = adapter.dataList[position] as Post?
            if (post != null) {
                val changeListener = mealPlanPostsAdapter.changeListener
                changeListener?.onPostChanged(post)
            }
        }
    }

    /**
     * Mode 7 marks the complete-profile task done for the user, notifies AppHolder, then goes
     * back; every other mode shares the meal plan from its details screen.
     */
    override fun accept(unused: Any?) {
        when (mode) {
            7 -> {
                val afterFragment = first as CompleteProfileDoneFragment
                val user = second as User
                afterFragment.checkListViewModel.value.markTaskCompleted(user, OnboardingTask.COMPLETE_PROFILE)
                AppHolder.notifyChanged()
                afterFragment.navigateBack()
            }
            else -> {
                val fragment = first as MealPlanDetailsFragment
                val mealPlan = second as MealPlan
                // Non-pro users get the upgrade screen for meal plans and nothing is shared.
                if (!fragment.isPro) {
                    fragment.showUpgradePro("Meal Plan Details - Use", UpgradeProFragment.FeatureDisplayMode.Feature.MEAL_PLANS)
                    return
                }
                // An empty plan shows an error alert instead of the share dialog.
                if (mealPlan.isEmpty()) {
                    val title = fragment.getString(R.string.text_error)
                    DialogExtensions.showAlert(fragment, title, fragment.getString(R.string.add_meal_before_sharing))
                } else {
                    ShareContentDialog.newInstance().apply {
                        setShareConfig(MealPlanShareConfig(fragment, mealPlan))
                        show(fragment.childFragmentManager, "share-meal-plan")
                    }
                    // The share event is tracked only on the branch that shows the dialog.
                    fragment.analytics().track(MealPlanShared)
                }
            }
        }
    }

    /**
     * Mode 3 loads one batch of stored events from db and attaches their metadata; any other mode
     * records a feature on the current user.
     */
    override fun apply(t: Any): Any {
        when (mode) {
            3 -> {
                val db = t as SQLiteDatabase
                val backend = first as i6.g_2
                val batch = backend.e
                // limit caps the whole batch, counting the first query and all later priorities
                // together.
                val limit = batch.b
                val eventsInOriginalTable = second as b6.j_2
                val events = backend.d(db, eventsInOriginalTable, limit)
                // Fills the remaining batch space with events of the other priorities.
                for (priority in y5.c.values()) {
                    // Skips the priority already queried; e.g. with limit 100 and 60 events
                    // loaded, the next priority may add at most 40, and the loop stops once the
                    // count reaches 100.
                    if (priority != eventsInOriginalTable.c) {
                        val numEventsLeft = limit - events.size
                        if (numEventsLeft <= 0) {
                            break
                        }
                        val impl = b6.s_2.a()
                        // Copies a and b from the original key and sets the loop's priority; a
                        // null a throws with the message shown.
                        impl.a = eventsInOriginalTable.a ?: throw NullPointerException("Null backendName")
                        impl.c = priority ?: throw NullPointerException("Null priority")
                        impl.b = eventsInOriginalTable.b
                        events.addAll(backend.d(db, impl.a(), numEventsLeft))
                    }
                }
                val metadata: MutableMap<Long, MutableSet<i6.f_2>> = HashMap()
                // Builds the WHERE clause from the event ids, e.g. ids 4, 7 and 9 give event_id IN
                // (4,7,9); commas go only between ids.
                val idsToLoad = StringBuilder("event_id IN (")
                events.indices.forEach { i ->
                    val event = events[i] as i6.b_2
                    idsToLoad.append(event.a)
                    if (i < events.size - 1) {
                        idsToLoad.append(',')
                    }
                }
                idsToLoad.append(')')
                db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    idsToLoad.toString(), null, null, null,
                    null
                ).use {
                    // Groups metadata rows by event id, collecting each name-value pair in a
                    // HashSet created the first time that id appears.
                    while (it.moveToNext()) {
                        val eventId = it.getLong(0)
                        val eventMetadata = metadata.getOrPut(
                            eventId, { HashSet() }
                        )
                        eventMetadata.add(i6.f_2(it.getString(1), it.getString(2)))
                    }
                }

                // Events with no metadata rows keep their loaded form; the others are replaced at
                // the same index by a copy whose third field is rebuilt with every pair added.
                for (i in events.indices) {
                    val event = events[i] as i6.b_2
                    if (!metadata.containsKey(event.a)) {
                        continue
                    }

                    val builder = event.c.c()
                    val eventMetadata = metadata[event.a]!!
                    for (metadatum in eventMetadata) {
                        builder.b(metadatum.a, metadatum.b)
                    }
                    events[i] = i6.b_2(event.a, event.b, builder.c())
                }
                // Returns the same list that was filled above, changed in place.
                return events
            }
            else -> {
                // Adds second to the user's features only when a user exists and lacks it, saves
                // the user and maps the save result with info; otherwise emits info unchanged.
                val info = t as ProInfo
                val repository = (first as ProInfoHandler).target as UserRepository
                val user = repository.currentUser

                if (user != null &&
                    !user.getFeatureNames().contains(second as String)
                ) {
                    // When getFeatureNames is empty the string becomes just second; otherwise a
                    // comma joins it, e.g. "a,b" plus "c" gives "a,b,c".
                    val oldFeatures = if (user.getFeatureNames().size == 0) "" else "${user.features},"
                    user.features = oldFeatures + second

                    return repository.updateUser(user)
                        .j()
                        .map(ResultMapper(info, 4))
                }

                return bf.q_2.just(info)
            }
        }
    }

    /**
     * Builds the container value from first as the key and a string chosen by the code held in
     * second, not by this callback's mode.
     */
    override fun b(container: s9.u_2): Any {
        val context: Context = container.a(Context::class.java)
        val mode = (second as com.google.firebase.messaging.l_2).b
        val installerSource = when (mode) {
            // Codes 9 and 10 give targetSdkVersion and minSdkVersion as text, or an empty string
            // when applicationInfo is null.
            9 -> {
                val info = context.applicationInfo
                (if (info != null) info.targetSdkVersion else "").toString()
            }
            10 -> {
                val info = context.applicationInfo
                (if (info != null) info.minSdkVersion else "").toString()
            }
            else -> {
                when (mode) {
                    // Device types are checked in order, so a device reporting several returns the
                    // first match, tv before watch; none gives an empty string.
                    11 -> when {
                        context.packageManager.hasSystemFeature("android.hardware.type.television") -> {
                            "tv"
                        }
                        context.packageManager.hasSystemFeature("android.hardware.type.watch") -> {
                            "watch"
                        }
                        context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> {
                            "auto"
                        }
                        context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> {
                            "embedded"
                        }
                        else -> {
                            ""
                        }
                    }
                    else -> {
                        // Any other code reports the installer package passed through
                        // FirebaseCommonRegistrar.a, or an empty string when the package manager
                        // returns null.
                        val packageName = context.packageName
                        val packageManager = context.packageManager
                        packageManager.getInstallerPackageName(packageName)?.let { packageManagerName ->
                            FirebaseCommonRegistrar.a(packageManagerName)
                        } ?: ""
                    }
                }
            }
        }
        return ja.a_2(first as String, installerSource)
    }

    /**
     * Modes 10, 8 and 11 post a removal event for the long-pressed recipe, Spoonacular recipe or
     * food at its position, then dismiss the dialog; any other mode opens food creation for the
     * scanned UPC.
     */
    override fun c(dialog: o.n_2, action: o.d) {
        when (mode) {
            10 -> {
                val fragment = first as MealPlanDetailsFragment
                val click = second as MealEvents.RecipeLongClick
                fragment.eventBus().post(MealEvents.RecipeRemoved(click.getRecipe().getRecipe(), click.getPosition()))
                dialog.dismiss()
            }
            8 -> {
                val fragment = first as MealPlanDetailsFragment
                val click = second as MealEvents.SpoonacularRecipeLongClick
                fragment.eventBus().post(
                    MealEvents.SpoonacularRecipeRemoved(
                        click.getRecipe().getSpoonacularRecipe(),
                        click.getPosition()
                    )
                )
                dialog.dismiss()
            }
            11 -> {
                val fragment = first as MealPlanDetailsFragment
                val click = second as MealEvents.FoodLongClick
                fragment.eventBus().post(
                    MealEvents.FoodRemoved(click.getFood().getFood(), click.getPosition())
                )
                dialog.dismiss()
            }
            else -> {
                val fragment = first as CaptureFragment
                val upc = second as String
                fragment.scanNavigator.value as CreateFoodNavigator
                FragmentNavigator.replaceFragment(
                    fragment,
                    CreateFoodFragment.newInstance(CreateFoodMode.UPC(upc), "Scanner")
                )
            }
        }
    }

    /**
     * Mode 1 deletes the given event ids from the events table; other modes record each failure
     * count with INVALID_PAYLOD. Both return null.
     */
    override fun execute(): Any? {
        when (mode) {
            1 -> {
                val store = (first as h6.h_2).c_2 as i6.g_2
                val events = second as Iterable<*>

                // No statement is compiled or run for an empty iterable.
                if (events.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + i6.g_2.g(events)
                    store.a().compileStatement(query).execute()
                }
            }
            else -> {
                val backend = first as h6.h_2
                val errorCounts = second as HashMap<*, *>

                for ((eventId, failures) in errorCounts) {
                    val table = backend.i as i6.g_2
                    // Each entry needs a String key and an Int value, or the casts throw; the
                    // count is widened to Long.
                    table.e((failures as Int).toLong(), e6.c.INVALID_PAYLOD, eventId as String)
                }
            }
        }
        return null
    }

    // Starts the suspend block in a new coroutine that completes the given emitter.
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: bf.e0_2<Any>) {
        // Combines first with h1_2.b to form the coroutine's context.
        val context = kotlinx.coroutines.x_2.b(h1_2.b, first as CoroutineContext)
        val singleCoroutine = kotlinx.coroutines.rx2.g_2(
            context,
            emitter as io.reactivex.internal.operators.single.a_2<Any>
        )

        // The cancellable is registered on the emitter before the block is started.
        emitter.setCancellable(kotlinx.coroutines.rx2.d(singleCoroutine))

        // Starts second with DEFAULT, passing the single coroutine as both receiver and
        // completion.
        kotlinx.coroutines.f0_2.DEFAULT.invoke(second as Function2<Any?, Any?, Any?>, singleCoroutine, singleCoroutine)
    }

}
