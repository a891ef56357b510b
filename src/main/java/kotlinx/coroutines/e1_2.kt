/*
 * Runs one of many small function bodies chosen by b, so a single class can stand in for many
 * separate lambdas. Each call first casts its argument to the type that kind expects, so the
 * caller must pair each kind with the matching input, or the cast throws. Kinds 2 and 7 register
 * Koin definitions into a Module. Other kinds wrap Resources in LiveData, convert filters,
 * validate or build meal-plan data, write a checklist flag, post an event or log. The only state
 * is b, which is fixed at construction, so one instance can be reused freely.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package kotlinx.coroutines

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanType
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.RecipeFilter
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import di.Logger
import java.util.ArrayList
import java.util.Optional
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus
import com.selrovan.calculator.CalculatorViewModel
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import com.selrovan.tracker.glp1.GLPBannerRepository
import app.di2.DefinitionInvoker
import kotlin.reflect.KClass
import mainmenu.ui.ProStatusRepository as MenuStore
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Several small lambda bodies shared in one class; b selects which one runs.
class e1_2(val b: Int) : (Any?) -> Any? {
    /**
     * Selects the body purely by b, with no fallthrough between cases; any b not listed below
     * reaches the else branch.
     */
    override fun invoke(value: Any?): Any? {
        when (b) {
            0 -> {
                // A non-Element input fails this cast. Elements that are not executor dispatchers
                // (f1_2's) return null instead of throwing.
                val element = value as CoroutineContext.Element
                return element as? ExecutorCoroutineDispatcher
            }
            // Kind 8 waits in e1_2Rest.kt and fails with an error until it moves back.
            8 -> error("No e1_2 body for kind $b (e1_2Rest.kt)")
            2 -> {
                val registry = value as Module
                // Every definition here uses the root scope qualifier and no secondary types, so
                // each one can only be resolved by its own primary class.
                val qualifier = ScopeRegistry.rootScopeQualifier
                val secondaryTypes = emptyList<KClass<*>>()
                // MenuStore is a Singleton, so one instance is shared across lookups, while the
                // three view models below are Factory kinds and are created anew on each resolve;
                // each definition gets its own DefinitionInvoker index, 10 to 13 here and 14 in
                // kind 7.
                val singletonDefinition = BeanDefinition(qualifier, MenuStore::class, null, DefinitionInvoker(10), Kind.Singleton, secondaryTypes)
                registry.indexPrimaryType(SingleInstanceFactory(singletonDefinition))
                val mainMenuDefinition = BeanDefinition(qualifier, MainMenuViewModel::class, null, DefinitionInvoker(11), Kind.Factory, secondaryTypes)
                registry.indexPrimaryType(FactoryInstanceFactory(mainMenuDefinition))
                val shortcutDefinition = BeanDefinition(qualifier, ShortcutSelectorViewModel::class, null, DefinitionInvoker(12), Kind.Factory, secondaryTypes)
                registry.indexPrimaryType(FactoryInstanceFactory(shortcutDefinition))
                val calculatorDefinition = BeanDefinition(qualifier, CalculatorViewModel::class, null, DefinitionInvoker(13), Kind.Factory, secondaryTypes)
                registry.indexPrimaryType(FactoryInstanceFactory(calculatorDefinition))
                // Registration bodies return Unit only so that they fit the (Any?) -> Any? shape.
                return Unit
            }
            7 -> {
                val registry = value as Module
                val qualifier = ScopeRegistry.rootScopeQualifier
                val definition = BeanDefinition(qualifier, GLPBannerRepository::class, null, DefinitionInvoker(14), Kind.Singleton, emptyList<KClass<*>>())
                registry.indexPrimaryType(SingleInstanceFactory(definition))
                return Unit
            }
            1 -> {
                // Identity: the input comes back unchanged.
                return value
            }
            3 -> {
                val resource = value as Resource<*>
                // On ERROR, the new Resource keeps the code and message but drops the data; any
                // other status gives a LiveData with no value set yet.
                val liveData = if (resource.status == Status.ERROR) {
                    MutableLiveData<Resource<*>>(Resource.error(resource.status.code, resource.message, null))
                } else {
                    MutableLiveData<Resource<*>>()
                }
                return liveData
            }
            4 -> {
                return MutableLiveData(value as Resource<*>)
            }
            5 -> {
                return (value as ShortcutItem).id
            }
            6 -> {
                // True only for a null input.
                return value == null
            }
            9 -> {
                val resource = value as Resource<*>
                // Null data skips the write. For a user id of 42, the key is "get_started42"
                // followed by COMPLETE_PROFILE's enumValue().
                val data = resource.data as User?
                if (data != null) {
                    val key = "get_started" + data.id + OnboardingTask.COMPLETE_PROFILE.enumValue()
                    val edit = ChecklistPrefsHolder.defaultInstance.editor
                    edit.putBoolean(key, true)
                    edit.apply()
                }
                return Unit
            }
            10 -> {
                // Only the cast is checked: a non-String input throws, and the string itself is
                // unused.
                value as String
                return Unit
            }
            11 -> {
                // A null throwable is logged as "textChanges: null".
                val throwable = value as Throwable?
                Logger.debug("textChanges: $throwable")
                return Unit
            }
            12 -> {
                val list = value as List<RecipeFilter>
                // The list is presized to the input and gets one FilterGroup per filter, in input
                // order; empty input gives an empty list. Kind 22 does the same work.
                var destination = ArrayList<FilterGroup>(list.size)
                list.forEach {
                    destination.add(FilterGroup(it))
                }
                return destination
            }
            13 -> {
                // The nullable cast lets a null error through to the logger instead of throwing
                // here.
                Logger.error(value as Throwable?, "Error searching meal plans")
                return Unit
            }
            14 -> {
                Logger.error(value as Throwable?, "Error filtering meal plans")
                return Unit
            }
            15 -> {
                val user = value as User
                // Kind 26 returns the same flag.
                return user.isPro
            }
            16 -> {
                // Kinds 16 to 18 only verify that the input is Unit and then return Unit.
                value as Unit
                return Unit
            }
            17 -> {
                value as Unit
                return Unit
            }
            18 -> {
                value as Unit
                return Unit
            }
            19 -> {
                // Kind 20 repeats this conversion.
                val sequence = value as CharSequence
                return sequence.toString()
            }
            20 -> {
                val sequence = value as CharSequence
                return sequence.toString()
            }
            21 -> {
                val user = value as User
                return user.lossPlan.toMealPlanType()
            }
            22 -> {
                val list = value as List<RecipeFilter>
                var destination = ArrayList<FilterGroup>(list.size)
                list.forEach {
                    destination.add(FilterGroup(it))
                }
                return destination
            }
            23 -> {
                val pair = value as Pair<*, *>
                // True only if the plan has a non-blank title and description and the type is
                // non-null. For example, title "Keto" with description " " fails the check, and a
                // null plan makes both fields null, so the result is false.
                val plan = pair.component1() as MealPlan?
                val type = pair.component2() as MealPlanType?
                val title = plan?.title
                val description = plan?.description
                return if (!title.isNullOrBlank() && !description.isNullOrBlank() && type != null) {
                    true
                } else {
                    false
                }
            }
            24 -> {
                val resource = value as Resource<*>
                val data = resource.data as Post?
                if (data != null) {
                    // The UPDATE event goes to the default EventBus only when the Resource carries
                    // a Post.
                    EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, data))
                }
                return Unit
            }
            25 -> {
                val pair = value as Pair<*, *>
                val user = pair.component1() as User?
                val plan = pair.component2() as MealPlan?
                val post = Post()
                if (user != null) {
                    post.user = CommunityUser.Companion.createCommunityUserByUser(user)
                }
                post.commentClosed = true
                post.feedType = FeedType.HEADER
                post.sticky = true
                post.message = plan?.description
                return post
            }
            26 -> {
                val user = value as User
                return user.isPro
            }
            27 -> {
                val plan = value as MealPlan
                // For parentId "" and id "p1", the result is "p1"; for parentId "p0", it is "p0"
                // whatever the id is. When both are empty, the empty parentId is returned.
                return if (plan.parentId.isEmpty() && plan.id.isNotEmpty()) {
                    plan.id
                } else {
                    plan.parentId
                }
            }
            28 -> {
                val plan = value as MealPlan
                // A null input fails at the non-null cast above, before Optional.of is reached.
                return Optional.of(plan)
            }
            else -> {
                // Covers every b not listed, including negative values and values above 28. The
                // throwable is only type-checked and is not passed to the logger.
                value as Throwable?
                Logger.errorMessage("Errored out in _mealPlanOwnerFlatMapSingle")
                return Unit
            }
        }
    }
}
