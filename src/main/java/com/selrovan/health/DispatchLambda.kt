/*
 * Implements one Function1 whose caseIndex, fixed at construction, picks one of many unrelated
 * bodies inside invoke, each casting the untyped argument to the type it expects. Some bodies fill
 * a Koin Module with singleton and factory definitions through the internal indexPrimaryType call,
 * which is why the Koin internal API opt-in and the invisible-member suppressions sit at file
 * level. Others are error handlers, Resource wrappers, Optional and String checks, Compose
 * Modifier and transition builders, and bodies that accept an argument and ignore it. No state is
 * kept between calls beyond caseIndex, so one instance may be invoked any number of times.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selrovan.health

import android.util.Patterns
import android.view.MotionEvent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.mainmenu.mainmenu.MainMenuItem
import java.util.Optional
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itrackbitesplus.ITBApplication
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import kotlin.reflect.KClass
import app.lambdas.DefinitionDispatcher
import logging.Logger2
import app.di2.ModuleDefinitions
import app.di2.DefinitionFactory2
import com.quabetro.search.createfood.CreateFoodMarker
import com.quabetro.search.createrecipe.CreateRecipeMarker
import com.quabetro.search.recipedetail.RecipeDetailCallbacks
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.quabetro.search.fooddetail.FoodDetailProdViewModel
import com.quabetro.search.createfood.CreateFoodProdViewModel
import com.quabetro.search.fooddetail.FoodDetailCallbacks
import com.evdanor.itb.common.utils.AndroidToaster
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import com.evdanor.itb.business.ui.setting.SettingsHelper
import com.selrovan.account.myprofile.ProfileCallbacks
import com.selrovan.account.preferences.PreferencesCallbacks
import com.selrovan.account.settingspanel.SettingsPanelCallbacks
import app.extensions.handleErrorWithLogging
import app.extensions.toErrorResource
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import app.shadow.consumePointerEvents
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared function object; [caseIndex] selects which body [invoke] runs
 * (module declarations, validators, error handlers and UI helpers).
 */
class DispatchLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Returns whatever the selected branch yields: Unit for module, logging and ignoring bodies,
     * Boolean for checks, and a Modifier, transition, Resource, value or double otherwise, so the
     * caller must know which case it holds to cast the result back. A wrong argument type throws
     * ClassCastException in any branch.
     */
    override fun invoke(p1: Any?): Any? {
        // Every module body registers its definitions against the root scope qualifier, so
        // instances resolve from the root scope rather than a narrower one. The value is read on
        // every call, even for cases that never use it.
        val qualifier = ScopeRegistry.rootScopeQualifier
        // No secondary types are bound, so each definition can be resolved only by the exact class
        // it names, not by a supertype or interface.
        val secondary = emptyList<KClass<*>>()

        // Branches are matched by value, so their textual order does not matter (24 sits after
        // 28). Indexes 6, 23 and 26 have no branch and reach the else, which throws
        // IllegalStateException naming the index.
        return when (caseIndex) {
            0 -> {
                // The cast fails with ClassCastException for anything but a Koin Module.
                val module = p1 as Module
                // The repository is a singleton: one instance is created on first request and
                // reused afterwards.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            HealthConnectRepository::class,
                            null,
                            DefinitionDispatcher(switchId = 27),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                // The view model is a factory, so each request builds a fresh instance; the
                // switchId given to DefinitionDispatcher selects which construction body runs.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            HealthConnectViewModel::class,
                            null,
                            DefinitionDispatcher(switchId = 28),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                Unit
            }

            1 -> {
                // Only the cast runs: a MainMenuItem is accepted and ignored, while any other type
                // throws ClassCastException.
                p1 as MainMenuItem
                Unit
            }

            2 -> {
                // Same accept-and-ignore shape as case 1, for ShortcutItem.
                p1 as ShortcutItem
                Unit
            }

            3 -> {
                val modifier = p1 as Modifier
                // Identity: the modifier comes back as given with no element added, and the
                // explicit return leaves invoke directly.
                return modifier
            }

            4 -> {
                // Any MotionEvent yields true whatever its action, so ACTION_DOWN and ACTION_UP
                // give the same result.
                val event = p1 as MotionEvent
                event.action
                true
            }

            5 -> {
                // Takes the Throwable to classify; any other argument type throws
                // ClassCastException before the handler runs.
                val throwable = p1 as Throwable
                val stable = ITBApplication.stable
                // cause starts as the argument and is replaced at most once, by the unwrapping
                // below.
                var cause: Throwable = throwable

                // Unwrap the wrapper exception and report only unexpected errors.
                if (cause is UndeliverableException) {
                    // Only one layer is unwrapped. An UndeliverableException whose cause is itself an UndeliverableException falls
                    // through to the else branch and gets logged. `!!` throws NullPointerException
                    // when the UndeliverableException has no cause, so every UndeliverableException that reaches this handler must carry
                    // one.
                    cause = cause.cause!!
                }

                // Expected failures are dropped silently, and subclasses match too because is
                // checks the type hierarchy. Worked case: an UndeliverableException wrapping a
                // SocketTimeoutException unwraps to an IOException subclass and is ignored, while
                // one wrapping IllegalStateException is printed and logged.
                when (cause) {
                    is IOException,
                    is InterruptedException,
                    is ApiException -> {
                        // no-op
                    }

                    else -> {
                        // The stack trace goes to standard error before the message is sent to
                        // Logger2, so both outputs see the failure.
                        cause.printStackTrace()
                        // Falls back from localizedMessage to message to text built from the
                        // throwable's toString, so Logger2 always receives a non-null string; a
                        // bare RuntimeException() yields "Empty error =
                        // java.lang.RuntimeException".
                        val message = cause.localizedMessage
                            ?: cause.message
                            ?: "Empty error = $cause"
                        Logger2.logMessage(message)
                    }
                }
                Unit
            }

            7 -> {
                // Accepts a Boolean and does nothing with it; null or any other type throws during
                // the cast.
                p1 as Boolean
                Unit
            }

            8 -> {
                // Yields 0.0 for every ServingInfo, without reading any of its fields.
                p1 as ServingInfo
                0.0
            }

            9 -> {
                // The scope is only cast, so every state change gets the same transition. Incoming
                // content fades in over 220 ms after a 90 ms delay while outgoing content fades
                // out in 90 ms, so the old content is gone just as the new starts, and the swap
                // ends at 310 ms.
                p1 as AnimatedContentTransitionScope<*>
                (fadeIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90
                    )
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 90
                    )
                ))
            }

            10 -> {
                // Wraps the argument as it is, null included, because p1 is never cast here.
                Resource.success(p1)
            }

            11 -> {
                val throwable = p1 as Throwable
                // The throwable and a breadcrumb naming the onErrorReturn path are logged before
                // the conversion, so both entries precede whatever the conversion itself does.
                Logger2.logThrowable(throwable)
                Logger2.logBreadcrumb("Observable.transformToLiveData.onErrorReturn")
                val error = handleErrorWithLogging<Any?>(throwable)
                error
            }

            12 -> {
                // Unlike case 10, a null argument fails the cast to Any, so only non-null values
                // become a success Resource.
                val value = p1 as Any
                Resource.success(value)
            }

            13 -> {
                val throwable = p1 as Throwable
                // toErrorResource is read as an extension property, and its value is returned
                // unchanged.
                val error = throwable.toErrorResource
                error
            }

            14 -> {
                val throwable = p1 as Throwable
                // The throwable's own localized message doubles as the log tag; when that is null
                // the fixed tag is used instead, so an IOException without a message is tagged
                // TransformToLiveDataError.
                val tag = throwable.localizedMessage ?: "TransformToLiveDataError"
                Logger2.logThrowableWithTag(throwable, tag)
                Unit
            }

            15 -> {
                val throwable = p1 as Throwable
                // Same tagging as case 14, reached under a separate index.
                val tag = throwable.localizedMessage ?: "TransformToLiveDataError"
                Logger2.logThrowableWithTag(throwable, tag)
                Unit
            }

            16 -> {
                val optional = p1 as Optional<*>
                // Reports presence only; case 17's get needs a present value, which this check can
                // confirm beforehand.
                optional.isPresent()
            }

            17 -> {
                val optional = p1 as Optional<*>
                // Optional.get throws NoSuchElementException on an empty Optional, so the argument
                // must hold a value.
                val value = optional.`get`()
                value
            }

            18 -> {
                val value = p1 as String
                // The upper bound is inclusive: 35 characters pass and 36 fail, and an empty
                // string also passes here.
                value.length <= 35
            }

            19 -> {
                val value = p1 as String
                Patterns.EMAIL_ADDRESS.matcher(value).matches()
            }

            20 -> {
                val value = p1 as String
                // "A" fails and "Al" passes; length counts UTF-16 units, not visible characters.
                value.length >= 2
            }

            21 -> {
                val value = p1 as String
                // True for any non-empty string, including one made only of spaces.
                value.length > 0
            }

            22 -> {
                // Account definitions: callbacks, the helper and the holder are singletons, and
                // view models are factories. The ModuleDefinitions index selects each construction
                // body, and the indexes need not follow registration order.
                val module = p1 as Module
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            PreferencesCallbacks::class,
                            null,
                            ModuleDefinitions(index = 5),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                // Factories and singletons are interleaved freely, since each definition is
                // indexed under its own class.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.selrovan.account.preferences.PreferencesViewModel::class,
                            null,
                            ModuleDefinitions(index = 2),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(qualifier, com.selrovan.account.myprofile.ProfileProdViewModel::class, null, ModuleDefinitions(index = 6), Kind.Factory, secondary)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(qualifier, com.selrovan.account.advanced.AdvancedSettingsProdViewModel::class, null, ModuleDefinitions(index = 8), Kind.Factory, secondary)
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ProfileCallbacks::class,
                            null,
                            ModuleDefinitions(index = 7),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SettingsHelper::class,
                            null,
                            ModuleDefinitions(index = 10),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.selrovan.account.settingspanel.SettingsPanelProdViewModel::class,
                            null,
                            ModuleDefinitions(index = 4),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SettingsPanelCallbacks::class,
                            null,
                            ModuleDefinitions(index = 3),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.evdanor.itb.business.ui.community.CommunityEmptyHolder::class,
                            null,
                            ModuleDefinitions(index = 0),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.selrovan.account.publicprofile.mygroups.MyGroupsProdViewModel::class,
                            null,
                            ModuleDefinitions(index = 9),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                // DefinitionLambda 29, which no file holds, is ModuleDefinitions 29.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.selrovan.account.publicprofile.followees.FolloweesProdViewModel::class,
                            null,
                            ModuleDefinitions(index = 29),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.selrovan.account.publicprofile.PublicProfileViewModel::class,
                            null,
                            ModuleDefinitions(index = 1),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                Unit
            }

            25 -> {
                // Search and recipe definitions, all built per request except the toaster at the
                // end. DefinitionFactory2 ids 20 to 36 are spread across cases 24 and 25, and each
                // id appears exactly once.
                val module = p1 as Module
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            CreateFoodMarker::class,
                            null,
                            DefinitionFactory2(definitionId = 24),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            CreateRecipeMarker::class,
                            null,
                            DefinitionFactory2(definitionId = 28),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            FoodDetailProdViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 21),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                // These callbacks are factories, unlike the singleton callbacks in case 22, so
                // each resolution gets its own instance.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            FoodDetailCallbacks::class,
                            null,
                            DefinitionFactory2(definitionId = 22),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            RecipeDetailCallbacks::class,
                            null,
                            DefinitionFactory2(definitionId = 26),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            RecipeDetailProdViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 25),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            CreateRecipeProdViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 27),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            CreateFoodProdViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 23),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                // DefinitionInvoker's body 3 (the hub's favourites), which DefinitionFactory2 31 holds while that
                // dispatcher is out of the build.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            FavoritesViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 31),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                // The hub recipe's detail and its navigator (DefinitionInvoker 1 and 0 in the tree's other wiring).
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 32),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(qualifier, com.quabetro.spoonacular.detail.DetailUiEvent::class, null, DefinitionFactory2(definitionId = 33), Kind.Factory, secondary)
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(qualifier, experiment.glp.MealPlanSaver::class, null, DefinitionFactory2(definitionId = 34), Kind.Factory, secondary)
                    )
                )
                // The recipe hub (ObroRexFragment): its sections and the search launcher it hands itself to.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier,
                    com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel::class, null, DefinitionFactory2(definitionId = 29), Kind.Factory, secondary)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier,
                    obrorex.ObroRexService::class, null, DefinitionFactory2(definitionId = 35), Kind.Factory, secondary)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier,
                    com.quabetro.spoonacular.search.SearchViewModel::class, null, DefinitionFactory2(definitionId = 36), Kind.Factory, secondary)))
                // The toaster the recipe view models show their messages with (one for the app).
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(qualifier, AndroidToaster::class, null, DefinitionFactory2(definitionId = 30), Kind.Singleton, secondary)
                    )
                )
                Unit
            }

            // Blurs by 5 dp, a density-independent radius, so the pixel amount scales with screen
            // density.
            27 -> {
                (p1 as Modifier).blur(5.dp)
            }

            28 -> {
                val modifier = p1 as Modifier
                // The blur is applied first, then consumePointerEvents is chained onto the blurred
                // modifier, and the chaining order decides which element sits outermost.
                modifier.blur(5.dp).consumePointerEvents()
            }

            24 -> {
                // A module with a single factory, the calculator callbacks, built fresh for each
                // request.
                val module = p1 as Module
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.selrovan.calculator.CalculatorCallbacks::class,
                            null,
                            app.di2.DefinitionFactory2(definitionId = 20),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                Unit
            }

            // Cases whose classes are not in the build yet wait in DispatchLambdaRest.kt.
            else -> error("No DispatchLambda body for case $caseIndex")

        }
    }
}
