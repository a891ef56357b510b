/*
 * Supplies one callable that switches on an integer kind to play several unrelated two-argument
 * roles. Kinds 0–4 and 10–14 take a Koin Scope and ParametersHolder and build one object, either
 * from a Fragment in the parameters or from dependencies resolved through the scope. Kinds 5–9
 * have the accumulator-and-element shape of CoroutineContext.fold or compare two values. Kind 15
 * and above pair, compare or merge users, meal plans, resources and flags. The object keeps no
 * state beyond kind, so one instance can be called any number of times.
 */
package app.di2

import androidx.fragment.app.Fragment
import com.evdanor.itb.business.ui.mealplan.models.Consumable
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.LossPlanFilter
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanType
import com.evdanor.itb.common.entities.Resource
import app.mealplan.callbacks.ChoiceBase
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AnalyticsTracker
import com.evdanor.itb.common.utils.AppPreferences
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailProdViewModel
import com.quabetro.spoonacular.favorites.FavoritesProdViewModel
import com.quabetro.spoonacular.search.SearchProdViewModel
import com.selrovan.calculator.CalculatorViewModel
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import com.selrovan.tracker.glp1.BannerApi
import com.selrovan.tracker.glp1.GLPBannerRepository
import experiment.glp.MealPlanSaver
import app.search.SpoonacularSearchLauncher
import app.search.AppWeakFragmentRef
import mainmenu.ui.ProStatusRepository
import org.greenrobot.eventbus.EventBus
import java.util.Optional
import kotlin.coroutines.CoroutineContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import spoonacular.SpoonacularRepository
import user.UserProvider

/**
 * Two-argument function whose behaviour (dependency definitions, coroutine context folds
 * and meal plan combiners) is selected by [kind].
 */
class DefinitionInvoker(
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Each branch casts its arguments to the types that kind expects, so passing the wrong types
     * for the kind throws a cast exception rather than returning null. The result's type depends
     * entirely on kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 28, including negatives, falls through to the else branch, which
        // ORs two Booleans.
        return when(kind) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // A Fragment must be passed in params. Without it this throws DefinitionParameterException with a message
                // naming the missing type.
                val fragment = params.getOrNull<Fragment>(Fragment::class)
                    ?: throw DefinitionParameterException("No value found for type '" + Fragment::class.getFullName() + "'")
                AppWeakFragmentRef(fragment as Fragment)
            }
            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Every scope.get here passes no qualifier and no parameters, so each dependency
                // resolves to the default definition of its type in this scope, or Koin throws if
                // none is registered.
                SpoonacularDetailProdViewModel(
                    scope.get<SpoonacularRepository>(SpoonacularRepository::class, null, null) as SpoonacularRepository,
                    scope.get<UserProvider>(UserProvider::class, null, null) as UserProvider,
                    scope.get<AppPreferences>(AppPreferences::class, null, null) as AppPreferences,
                    scope.get<AndroidToaster>(AndroidToaster::class, null, null) as AndroidToaster,
                    scope.get<EventBus>(EventBus::class, null, null) as EventBus,
                    scope.get<MealPlanSaver>(MealPlanSaver::class, null, null) as MealPlanSaver,
                )
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Like kind 0, this fails with DefinitionParameterException when params holds no Fragment.
                val fragment = params.getOrNull<Fragment>(Fragment::class)
                    ?: throw DefinitionParameterException("No value found for type '" + Fragment::class.getFullName() + "'")
                SpoonacularSearchLauncher(fragment as Fragment)
            }
            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                FavoritesProdViewModel(
                    scope.get<SpoonacularRepository>(SpoonacularRepository::class, null, null) as SpoonacularRepository,
                    scope.get<UserProvider>(UserProvider::class, null, null) as UserProvider,
                )
            }
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                SearchProdViewModel(
                    scope.get<SpoonacularRepository>(SpoonacularRepository::class, null, null) as SpoonacularRepository,
                    scope.get<UserProvider>(UserProvider::class, null, null) as UserProvider,
                )
            }
            // Ignores the element and returns the accumulator, so used as a fold it yields the
            // initial value whatever the context holds.
            5 -> {
                val acc = p1 as Boolean
                val e = p2 as CoroutineContext.Element
                acc
            }
            // Adds the element to the accumulated context; as a fold starting from
            // EmptyCoroutineContext, this rebuilds a context with the same elements.
            6 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            7 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Compares with the first argument's equals, so two nulls are equal here.
            8 -> p1 == p2
            // Counts elements: folding a context holding a Job and a dispatcher from 0 gives 0 + 1
            // + 1 = 2.
            9 -> { val acc = p1 as Int; val e = p2 as CoroutineContext.Element; acc + 1 }
            10 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The repository built here is also what kinds 11 and 12 resolve from the scope as
                // ProStatusRepository when that type is bound to this definition.
                ProStatusRepository(scope.get<AppPreferences>(AppPreferences::class, null, null) as AppPreferences)
            }
            11 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                MainMenuViewModel(
                    scope.get<ProStatusRepository>(ProStatusRepository::class, null, null) as ProStatusRepository,
                    scope.get<UserProvider>(UserProvider::class, null, null) as UserProvider,
                    scope.get<AppPreferences>(AppPreferences::class, null, null) as AppPreferences,
                )
            }
            12 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                ShortcutSelectorViewModel(
                    scope.get<ProStatusRepository>(ProStatusRepository::class, null, null) as ProStatusRepository,
                    scope.get<UserProvider>(UserProvider::class, null, null) as UserProvider,
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                )
            }
            13 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                CalculatorViewModel(
                    scope.get<UserProvider>(UserProvider::class, null, null) as UserProvider,
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                )
            }
            14 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // BannerApi is resolved with no qualifier, like every other scope lookup in this
                // class.
                GLPBannerRepository(scope.get<BannerApi>(BannerApi::class, null, null) as BannerApi)
            }
            // Pairs keep argument order, as in kinds 18, 21, 23 and 24, so first is always p1.
            15 -> { val source = p1 as Resource<*>; val event = p2 as ChoiceBase; source to event }
            // True only for a pro user whose plan differs from MealPlan.empty by equals; a free
            // user with a real plan gives false. Kind 20 repeats this test.
            16 -> run { val user = p1 as User; val p = p2 as MealPlan; user.isPro && p != MealPlan.empty }
            17 -> run {
                val user = p1 as User
                val lossPlan = p2 as LossPlanFilter
                val userLossPlan = user.lossPlan
                // The FilterGroup is built from the LossPlanFilter argument alone, and the user
                // only decides which of its filters starts selected.
                FilterGroup(lossPlan)
                    .also { group ->
                        val description = userLossPlan.description()
                        // Matches by exact name against the description of the user's loss plan.
                        // Only the first matching filter is marked, and if none matches the group
                        // is returned with nothing newly selected.
                        val selectedFilter = group.filters
                            .firstOrNull { it.name == description }
                        // This sets isSelected on the filter object held in the group's list, so
                        // the returned group carries the change.
                        selectedFilter?.let { it.isSelected = true }
                    }
            }
            18 -> { val a = p1 as MealPlan; val b = p2 as Consumable; a to b }
            // Gates the plan on pro status: with isPro false the result is MealPlan.empty even
            // when a real plan was passed.
            19 -> run { val isPro = p1 as Boolean; val plan = p2 as MealPlan; if (isPro) plan else MealPlan.empty }
            20 -> run { val user = p1 as User; val p = p2 as MealPlan; user.isPro && p != MealPlan.empty }
            21 -> { val u = p1 as User; val r = p2 as Resource<*>; u to r }
            // The pair order is reversed from the arguments: the plan comes first and the type
            // second.
            22 -> { val a = p1 as MealPlanType; val b = p2 as MealPlan; b to a }
            23 -> run { val user = p1 as User; val planId = p2 as Int; user to planId }
            24 -> { val p = p1 as MealPlan; val b = p2 as Boolean; p to b }
            // Uses MealPlan equals over the whole object, unlike kind 26, which compares ids only.
            25 -> run { val a = p1 as MealPlan; val b = p2 as MealPlan; a == b }
            // True when both plans share an id and the first is not MealPlan.empty. The second may
            // be empty, so a non-empty plan whose id matches the empty plan's id still counts as a
            // match.
            26 -> run { val a = p1 as MealPlan; val b = p2 as MealPlan; a != MealPlan.empty && a.id == b.id }
            // Prefers the userId of the MealPlan inside the Optional and falls back to the second
            // plan's userId when it is empty. A present value that is not a MealPlan makes the
            // cast throw.
            27 -> run { val a = p1 as Optional<*>; val b = p2 as MealPlan; if (a.isPresent) (a.get() as MealPlan).userId else b.userId }
            // Two users count as the same when their ids match, even if other fields differ.
            28 -> run { val a = p1 as User; val b = p2 as User; a.id == b.id }
            else -> run { val a = p1 as Boolean; val b = p2 as Boolean; a || b }
        }
    }
}
