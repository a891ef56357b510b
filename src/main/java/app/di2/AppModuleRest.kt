@file:OptIn(KoinInternalApi::class)

package app.di2

import com.evdanor.itb.business.repository.ChecksRepository
import com.evdanor.itb.business.repository.CommunityFeedSource
import com.evdanor.itb.business.repository.ExtraRepository
import com.evdanor.itb.business.repository.SearchRepository
import app.callbacks4.SettingsRepository
import com.evdanor.itb.common.utils.AppDispatchers
import com.selrovan.tracker.glp1.Glp1Repository
import imaging.ImageCompressor
import media.ImageLoader
import platform.DeviceInfoProvider
import preferences.AppPreferences
import preferences.NotificationPreferences
import preferences.PreferenceEditor
import preferences.PreferenceReader
import preferences.TrackerPreferences
import preferences.UserPreferences
import requests.RequestSource
import scanner.ScanResultHandler
import scheduling.SyncScheduler
import scheduling.SyncWorkerFactory
import search.SearchHistorySource
import search.SearchSource
import sources.ChecksSource
import sources.CommunitySource
import sources.GroupSource
import sources.MealPlanSource
import sources.RequestManagerSource
import tracking.AnalyticsManager
import tracking.AttributionTracker
import tracking.EventFormatter
import tracking.EventTracker
import tracking.PropertyStore
import tracking.SessionTracker

// Definitions of appModule (AppModule.kt) waiting for their classes; they move back as the
// classes build. Out of the build (sources-out.txt). Each line names the holder branch that builds
// its type. Lines whose type has no class yet (AppDispatchers, SearchRepository, ChecksRepository,
// EventFormatter, ...) still share a number with a joined line and take a free one
// when their class comes.
val appModuleRest: Module = module {
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, EventFormatter::class, null, DefinitionFactory(21), Kind.Factory, emptyList())))
    // The holder does not follow the type's feature. AnalyticsManager and EventTracker come from
    // DefinitionFactory2, and SessionTracker comes from ModuleDefinitions. Find a definition by
    // holder and number, not by the holder's name.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, EventTracker::class, null, DefinitionFactory2(15), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionTracker::class, null, ModuleDefinitions(18), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PropertyStore::class, null, ClientConfigurator(0), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceInfoProvider::class, null, ClientConfigurator(12), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AttributionTracker::class, null, ClientConfigurator(13), Kind.Singleton, emptyList())))




    // CommunityRepository serves both CommunitySource and CommunityFeedSource through one
    // definition (registered in AppModule as communityRepository).
    KoinDefinition(this, communityRepository).binds(arrayOf(CommunitySource::class, CommunityFeedSource::class))





    // GroupRequestRepo is the only definition bound to GroupSource.
    KoinDefinition(this, groupRequestRepository).bind(GroupSource::class)

    // RequestSource and RequestManagerSource both come from this single RequestManagerRepository
    // definition (registered in AppModule as requestManagerRepository).
    KoinDefinition(this, requestManagerRepository).binds(arrayOf(RequestSource::class, RequestManagerSource::class))

    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppDispatchers::class, null, ModuleDefinition(26), Kind.Singleton, emptyList())))

    val searchRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchRepository::class, null, ModuleDefinition(28), Kind.Singleton, emptyList()))
    indexPrimaryType(searchRepository)
    // SearchHistorySource and SearchSource both come from this single SearchRepository definition.
    KoinDefinition(this, searchRepository).binds(arrayOf(SearchHistorySource::class, SearchSource::class))

    val checksRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ChecksRepository::class, null, ModuleDefinition(29), Kind.Singleton, emptyList()))
    indexPrimaryType(checksRepository)
    // ChecksRepository is the last definition in this module that gets an extra type. Every bound
    // definition here is a Singleton.
    KoinDefinition(this, checksRepository).bind(ChecksSource::class)

    // SettingsRepository is imported from app.callbacks4, not from the business.repository package
    // used by its neighbours. RecipeSource is imported from there too.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsRepository::class, null, DefinitionFactory(21), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ExtraRepository::class, null, DefinitionFactory(6), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserPreferences::class, null, DefinitionFactory(12), Kind.Singleton, emptyList())))
    // PreferenceEditor and PreferenceReader are Factory entries, while UserPreferences,
    // AppPreferences, TrackerPreferences and NotificationPreferences are Singletons.
}
