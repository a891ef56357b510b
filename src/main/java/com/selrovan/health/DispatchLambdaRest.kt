@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selrovan.health

import app.analytics2.AnalyticsDispatcher
import analytics.AnalyticsTracker
import app.analytics2.BrazeAnalyticsTracker
import app.analytics2.EventTracker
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
import androidx.work.WorkManager
import api2.ApiClient
import com.evdanor.itb.business.ui.setting.SettingsHelper
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.GooglePlayBilling
import com.evdanor.itb.common.db.DbAccessor
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.Toaster
import com.evdanor.itrackbitesplus.ITBApplication
import com.quabetro.search.createfood.CreateFoodMarker
import com.quabetro.search.createfood.CreateFoodProdViewModel
import com.quabetro.search.createrecipe.CreateRecipeMarker
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.fooddetail.FoodDetailCallbacks
import com.quabetro.search.fooddetail.FoodDetailProdViewModel
import com.quabetro.search.recipedetail.RecipeDetailCallbacks
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.quabetro.spoonacular.detail.DetailUiEvent
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.quabetro.spoonacular.favorites.FavoritesViewModel
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.quabetro.spoonacular.search.SearchViewModel
import com.selrovan.account.advanced.AdvancedSettingsProdViewModel
import com.selrovan.account.myprofile.ProfileCallbacks
import com.selrovan.account.myprofile.ProfileProdViewModel
import com.selrovan.account.preferences.PreferencesCallbacks
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.account.settingspanel.SettingsPanelCallbacks
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import com.selrovan.mainmenu.mainmenu.MainMenuItem
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import app.db.dao.ActivityDao
import app.db.dao.CheckDao
import app.db.dao.FoodDao
import dao.FragmentTag
import app.db.dao.GlobalActionDao
import app.db.dao.GroceryDao
import app.db.dao.GroceryItemInserter
import dao.MealPlanDao
import app.db.dao.ProgressDao
import app.db.dao.RecipeDao
import app.db.dao.SearchHistoryDao
import app.db.dao.SpoonacularRecipeDao
import app.db.dao.SubscriptionDao
import app.db.dao.TrackerItemDao
import app.db.dao.UserDao
import app.di2.AppModule
import app.di2.DefinitionFactory2
import app.di2.DefinitionInvoker
import app.di2.ModuleDefinitions
import defs.DefinitionLambda
import extensions.handleErrorWithLogging
import extensions.toErrorResource
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import io.reactivex.exceptions.f_2
import java.io.IOException
import java.util.Optional
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.z_2
import app.lambdas.DefinitionDispatcher
import logging.Logger2
import experiment.glp.MealPlanSaver
import notification.ApplicationHolder
import notification.RxSchedulersKt
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import shadow.consumePointerEvents
import obrorex.ObroRexService

/**
 * Shared function object; [caseIndex] selects which body [invoke] runs
 * (module declarations, validators, error handlers and UI helpers).
 */
class DispatchLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * caseIndex is fixed at construction, so each instance always runs the same branch. The result
     * type differs per case (Unit, Boolean, Double, Modifier, a resource, a transition or an
     * Element), so callers must cast it to what their case returns.
     */
    override fun invoke(p1: Any?): Any? {
        // Read on every call, whatever case runs, and shared by every definition built below. All
        // of them use the same qualifier and start with no secondary types.
        val qualifier = ScopeRegistry.rootScopeQualifier
        val secondary = emptyList<KClass<*>>()

        // Every branch casts p1 before use. A null or wrongly typed argument throws rather than
        // being skipped, except in case 10, which takes p1 as it is.
        return when (caseIndex) {
            6 -> {
                // App-wide wiring. Databases, DAOs, preferences, the API client and the image
                // loader are singletons shared for the process. Analytics, schedulers, billing and
                // MealPlanSaver are factories, so each resolution builds a new one.
                val module = p1 as Module
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            AnalyticsDispatcher::class,
                            null,
                            DefinitionLambda(caseIndex = 9),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ApplicationHolder::class,
                            null,
                            DefinitionLambda(caseIndex = 1),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            com.google.gson.g_2::class,
                            null,
                            DefinitionLambda(caseIndex = 13),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ApiClient::class,
                            null,
                            DefinitionLambda(caseIndex = 14),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            AppPreferences::class,
                            null,
                            DefinitionLambda(caseIndex = 15),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            DbAccessor::class,
                            null,
                            DefinitionLambda(caseIndex = 16),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SubscriptionDao::class,
                            null,
                            DefinitionLambda(caseIndex = 17),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            GlobalActionDao::class,
                            null,
                            DefinitionLambda(caseIndex = 18),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            UserDao::class,
                            null,
                            DefinitionLambda(caseIndex = 19),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                // FoodDao uses body 21 while MealPlanDao, registered next, uses 20. The caseIndex
                // picks the body, not the registration position, so reordering these blocks is
                // harmless but swapping indices is not.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            FoodDao::class,
                            null,
                            DefinitionLambda(caseIndex = 21),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            MealPlanDao::class,
                            null,
                            DefinitionLambda(caseIndex = 20),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            GroceryDao::class,
                            null,
                            DefinitionLambda(caseIndex = 22),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SpoonacularRecipeDao::class,
                            null,
                            DefinitionLambda(caseIndex = 23),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            RecipeDao::class,
                            null,
                            DefinitionLambda(caseIndex = 24),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            TrackerItemDao::class,
                            null,
                            DefinitionLambda(caseIndex = 25),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ProgressDao::class,
                            null,
                            DefinitionLambda(caseIndex = 26),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ActivityDao::class,
                            null,
                            DefinitionLambda(caseIndex = 27),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SearchHistoryDao::class,
                            null,
                            DefinitionLambda(caseIndex = 28),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                // The only DAO here whose body comes from DefinitionDispatcher rather than
                // DefinitionLambda.
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            CheckDao::class,
                            null,
                            DefinitionDispatcher(switchId = 29),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            GroceryItemInserter::class,
                            null,
                            DefinitionLambda(caseIndex = 0),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            FragmentTag::class,
                            null,
                            DefinitionLambda(caseIndex = 2),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            WorkManager::class,
                            null,
                            DefinitionLambda(caseIndex = 3),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ImageLoader::class,
                            null,
                            DefinitionLambda(caseIndex = 4),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            MatisseLauncher::class,
                            null,
                            DefinitionLambda(caseIndex = 5),
                            Kind.Singleton,
                            secondary
                        )
                    )
                )
                val schedulers = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        RxSchedulersKt::class,
                        null,
                        DefinitionLambda(caseIndex = 6),
                        Kind.Factory,
                        secondary
                    ),
                    0
                )
                module.indexPrimaryType(schedulers)
                val braze = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        BrazeAnalyticsTracker::class,
                        null,
                        DefinitionLambda(caseIndex = 7),
                        Kind.Factory,
                        secondary
                    ),
                    0
                )
                module.indexPrimaryType(braze)
                // Both BrazeAnalyticsTracker and AnalyticsTracker carry EventTracker as a
                // secondary type. Code that resolves a single instance by EventTracker alone
                // therefore has two candidates. bind takes the same factory object that was passed
                // to module.a, so the secondary type attaches to that registered definition.
                KoinDefinition(module = module, factory = braze).bind(EventTracker::class)
                val analyticsTracker = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        AnalyticsTracker::class,
                        null,
                        DefinitionLambda(caseIndex = 8),
                        Kind.Factory,
                        secondary
                    ),
                    0
                )
                module.indexPrimaryType(analyticsTracker)
                KoinDefinition(module = module, factory = analyticsTracker).bind(EventTracker::class)
                val googlePlayBilling = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        GooglePlayBilling::class,
                        null,
                        DefinitionLambda(caseIndex = 10),
                        Kind.Factory,
                        secondary
                    ),
                    0
                )
                module.indexPrimaryType(googlePlayBilling)
                // GooglePlayBilling is a factory, so each resolution by BillingManager yields a
                // new billing instance, not a shared one.
                KoinDefinition(module = module, factory = googlePlayBilling).bind(BillingManager::class)
                val androidToaster = SingleInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        AndroidToaster::class,
                        null,
                        DefinitionLambda(caseIndex = 11),
                        Kind.Singleton,
                        secondary
                    ),
                    0
                )
                module.indexPrimaryType(androidToaster)
                // The toaster is a singleton, so resolving by Toaster or by AndroidToaster returns
                // the same object.
                KoinDefinition(module = module, factory = androidToaster).bind(Toaster::class)
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            MealPlanSaver::class,
                            null,
                            DefinitionLambda(caseIndex = 12),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                Unit
            }

            23 -> {
                // Returns whatever defineDependencies returns, not Unit as the other module cases
                // do.
                AppModule.defineDependencies(p1 as Module)
            }

            26 -> {
                // Recipe hub, detail, favorites and search. All entries are factories, including
                // ObroRexService, which is rebuilt on every resolution.
                val module = p1 as Module
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ObroRexViewModel::class,
                            null,
                            DefinitionFactory2(definitionId = 29),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            ObroRexService::class,
                            null,
                            DefinitionInvoker(kind = 0),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SpoonacularDetailViewModel::class,
                            null,
                            DefinitionInvoker(kind = 1),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            DetailUiEvent::class,
                            null,
                            DefinitionInvoker(kind = 2),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            qualifier,
                            SearchViewModel::class,
                            null,
                            DefinitionInvoker(kind = 4),
                            Kind.Factory,
                            secondary
                        )
                    )
                )
                Unit
            }

            else -> {
                val element = p1 as CoroutineContext.Element
                // Every caseIndex outside 0..28, including negative values, lands here. A
                // non-Element argument throws ClassCastException. An Element that is not a z_2
                // yields null instead of throwing.
                element as? z_2
            }
        }
    }
}
