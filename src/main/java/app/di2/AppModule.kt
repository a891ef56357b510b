@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package app.di2

import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeViewModel
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.business.ui.setting.ProfileViewModel
import com.evdanor.itb.business.viewmodel.HomeCommunityViewModel
import com.evdanor.itb.business.viewmodel.FilteredFeedViewModel
import com.evdanor.itb.business.viewmodel.GroupsHomeViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.business.ui.home.HomeSettingViewModel
import com.evdanor.itb.business.repository.RequestManagerRepository
import api2.AccountApi
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import api2.SpoonacularApi
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.repository.PhoneVerificationRepo
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.SourceHolder
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.RepositoryProvider
import com.evdanor.itb.business.repository.RepositoryConstants
import com.evdanor.itb.business.repository.RepositoryDependencies
import com.evdanor.itb.business.viewmodel.CreateUPCFoodViewModel
import com.evdanor.itb.business.viewmodel.RecipeSingleFilterViewModel
import domain.FoodDataSource
import com.evdanor.itb.business.repository.MealPlanDataSource
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.viewmodel.SeeAllBrandFoodViewModel
import app.callbacks4.RecipeSource
import app.callbacks4.SaveMealPlanUseCase
import app.callbacks4.SpoonacularSource
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.repository.FitbitRepository
import api.FitbitApi
import com.evdanor.itb.business.service.AppLifecycleObserver
import com.evdanor.itb.business.service.SyncHealthScheduler
import com.evdanor.itb.business.ui.home.MenuSheetViewModel
import com.evdanor.itb.business.viewmodel.CalculatorViewModel
import com.evdanor.itb.business.viewmodel.InviteViewModel
import com.evdanor.itb.business.viewmodel.LandingViewModel
import com.evdanor.itb.business.viewmodel.LoginViewModel
import com.evdanor.itb.business.ui.onboarding.ForgotPasswordViewModel
import com.evdanor.itb.business.viewmodel.SignUpViewModel
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.business.viewmodel.RecipeProgressViewModel
import com.evdanor.itb.common.base.CoreViewModel
import com.evdanor.itb.common.billing.BillingMarker
import com.evdanor.itb.common.utils.LruCacheHolder
import com.evdanor.itb.common.utils.UriFileCopier
import di.ClientConfigurator
import domain.UserSource
import org.greenrobot.eventbus.EventBus
import spoonacular.SpoonacularRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import app.callbacks4.UploadImageUseCase
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.utils.PhotoUploader
import com.evdanor.itb.common.utils.S3PhotoUploader
import com.evdanor.itb.common.utils.UtilsMarker
import notification.RxSchedulers
import usecase.UploadVideoUseCase
import user.UserProvider
import com.evdanor.itb.business.viewmodel.PhoneVerificationInputViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationVerifyViewModel
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.business.ui.ScannerResultNavigator
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.viewmodel.AddNoteViewModel
import com.evdanor.itb.business.viewmodel.BeforeAfterViewModel
import com.evdanor.itb.business.viewmodel.ChecksViewModel
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.evdanor.itb.business.viewmodel.ShareViewModel
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel
import com.evdanor.itb.business.viewmodel.TrackWeightViewModel
import com.evdanor.itb.business.viewmodel.ViewModelEventListener
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import com.quabetro.streaks.repository.StreakRepository
import app.callbacks3.SyncController

// Every definition is registered in the root scope with no qualifier and no extra secondary types;
// the bound interfaces are added afterwards through the definition's bindings.
val appModule: Module = module {
    // Each holder class gets a number, and within this module no number repeats inside a holder.
    // ModuleDefinition, DefinitionFactory and ClientConfigurator use 0 to 29,
    // DefinitionFactory2 uses 0 to 19 and ModuleDefinitions uses 11 to 29. A new entry needs a
    // number not yet taken in its holder.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UriFileCopier::class, null, ModuleDefinition(15), Kind.Factory, emptyList())))
    // Singleton entries are always wrapped with SingleInstanceFactory and Factory entries with
    // FactoryInstanceFactory. Change the wrapper and the Kind together.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SeeAllBrandFoodViewModel::class, null, ModuleDefinition(0), Kind.Factory, emptyList())))
    // Only the primary class is indexed for entries like this one, so a consumer must request
    // exactly SeeAllRestaurantsViewModel; a supertype or interface it implements finds nothing
    // here. ClientConfigurator index 29 builds a new instance on each request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.SeeAllRestaurantsViewModel::class, null, ClientConfigurator(29), Kind.Factory, emptyList())))
    // A Factory entry has no cache: two injections of VoiceViewModel, even on the same screen,
    // produce two objects with separate state. Anything they must share has to live in a Singleton
    // they both depend on.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.VoiceViewModel::class, null, ModuleDefinition(13), Kind.Factory, emptyList())))
    // LruCacheHolder is a Singleton, so every consumer reads and writes the same cache object for
    // the life of the container. It is built on the first request, not when this module is loaded.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LruCacheHolder::class, null, ModuleDefinition(26), Kind.Singleton, emptyList())))
    // Every class that injects EventBus receives the one instance cached here, so posters and
    // subscribers only reach each other if both obtained the bus from this container.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, EventBus::class, null, ModuleDefinition(27), Kind.Singleton, emptyList())))
    // This creation block has no holder and ignores its parameters: it returns whatever
    // SchedulerProvider.getInstance() gives on the first request, and the container hands that
    // same object to every later request without calling getInstance again.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.common.utils.SchedulerProvider::class, null, { _ -> com.evdanor.itb.common.utils.SchedulerProvider.getInstance() }, Kind.Singleton, emptyList())))
    // Two classes named ProgressRepository are registered, this one from app.callbacks4 and the
    // next from the repository package. The lookup key includes the full class, so they occupy
    // separate entries and neither replaces the other.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.callbacks4.ProgressRepository::class, null, ClientConfigurator(25), Kind.Singleton, emptyList())))
    // Which of the two ProgressRepository entries a consumer receives follows from the class its
    // import names, because get resolves by that exact reified type.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.repository.ProgressRepository::class, null, ModuleDefinition(17), Kind.Singleton, emptyList())))
    // The definition is built into a local before it is indexed, but nothing is bound to it
    // afterwards, so it resolves only as RequestManagerRepository.
    val requestManagerRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RequestManagerRepository::class, null, ModuleDefinition(8), Kind.Singleton, emptyList()))
    indexPrimaryType(requestManagerRepository)

    // UserRepository is kept in a local because the same definition object is used twice, first in
    // indexPrimaryType() and then in the binding call below. Every bound definition in this module follows that
    // order: register first, bind second.
    val userRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserRepository::class, null, ModuleDefinition(6), Kind.Singleton, emptyList()))
    // indexPrimaryType files this factory object under the UserRepository key. The binds call
    // below adds more keys that point to the very same factory object, which is what makes all
    // three types share one cached instance; a freshly built SingleInstanceFactory would hold a
    // separate instance.
    indexPrimaryType(userRepository)
    // binds takes an array and is used wherever a definition gets two extra types.
    // UserProvider and UserSource are both attached to this one UserRepository definition.
    // Another interface for it belongs in this array, not in a second registration of
    // UserRepository.
    KoinDefinition(this, userRepository).binds(arrayOf(UserProvider::class, UserSource::class))

    // This FoodRepository from the repository package is a different key from
    // app.callbacks4.FoodRepository registered further down, so the two definitions coexist.
    val foodRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FoodRepository::class, null, ModuleDefinition(28), Kind.Singleton, emptyList()))
    // Example: if the first request anywhere is get<FoodDataSource>(), ModuleDefinition 28 builds
    // the FoodRepository and the shared factory caches it. A later get<FoodRepository>() reaches
    // the same factory and returns that object without building a second one.
    indexPrimaryType(foodRepository)
    // FoodRepository also serves FoodDataSource, which RepositoryProvider's body resolves.
    KoinDefinition(this, foodRepository).binds(arrayOf(FoodDataSource::class))
    // RepositoryProvider and the three Singletons after it get no extra types. Each is built once
    // by its ModuleDefinition entry on its first request and is then handed to every consumer.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RepositoryProvider::class, null, ModuleDefinition(9), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LatestCheckQuery::class, null, ModuleDefinition(16), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RepositoryConstants::class, null, ModuleDefinition(7), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RepositoryDependencies::class, null, ModuleDefinition(20), Kind.Singleton, emptyList())))

    // MealPlanRepository follows the same register-then-bind pattern. The extra key lets consumers
    // depend on MealPlanDataSource without naming the concrete repository, while still sharing its
    // single instance.
    val mealPlanRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, MealPlanRepository::class, null, ModuleDefinition(10), Kind.Singleton, emptyList()))
    indexPrimaryType(mealPlanRepository)
    // MealPlanRepository also serves MealPlanDataSource.
    KoinDefinition(this, mealPlanRepository).binds(arrayOf(MealPlanDataSource::class))
    // The meal-plan save chain that MealPlanRepository takes; the food saver has no holder body.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveMealPlanUseCase::class, null, ClientConfigurator(13), Kind.Singleton, emptyList())))
    // Index numbers only identify an entry within one holder, so ClientConfigurator 0 here and
    // DefinitionFactory 0 or ModuleDefinition 0 elsewhere are unrelated creation objects.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SpoonacularSource::class, null, ClientConfigurator(0), Kind.Singleton, emptyList())))
    // ModuleDefinitions is a different holder from ModuleDefinition despite the near-identical
    // name. Its indexes are checked for repeats only against its own entries.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecipeSource::class, null, ModuleDefinitions(18), Kind.Singleton, emptyList())))
    // The DSL single takes its key from the block's result type, app.callbacks4.FoodRepository.
    // Its one constructor argument is filled by get(), which resolves by the parameter's declared
    // type when the instance is first needed.
    single { app.callbacks4.FoodRepository(get()) }
    // The barcode scanner: its lookup (the stored foods, then the server), its view model and where a found food opens.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, local.LocalFoodRepository::class, null, DefinitionFactory2(15), Kind.Singleton, emptyList())))
    // CaptureSource is a DSL Singleton. Each of its two constructor arguments is resolved by
    // parameter type on the first request, and every later request reuses that one object.
    single { repository.CaptureSource(get(), get()) }
    // CaptureViewModel is a Factory, so each scan screen gets a fresh view model. Its two
    // dependencies are looked up again on every creation and may be shared Singletons.
    factory { come.ellisapps.zxing.ui.CaptureViewModel(get(), get()) }
    // ScannerResultNavigator comes from a ui package but is registered and bound like the
    // repositories, with ScanResultHandler (capture.FoodDetailOpener, the name CaptureFragment injects) as its extra type.
    val scannerResultNavigator = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.ScannerResultNavigator::class, null, ModuleDefinition(14), Kind.Singleton, emptyList()))
    indexPrimaryType(scannerResultNavigator)
    KoinDefinition(this, scannerResultNavigator).binds(arrayOf(capture.FoodDetailOpener::class))
    // SyncController is a Singleton, so every caller shares its state. The imported name and the
    // fully qualified name here refer to the same class.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.callbacks3.SyncController::class, null, ModuleDefinition(25), Kind.Singleton, emptyList())))
    // ViewModelEventListener is a Factory: each injection gets its own listener, so two view
    // models cannot exchange events through state held in this object.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.ViewModelEventListener::class, null, DefinitionFactory(25), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.SearchGroupsViewModel::class, null, ClientConfigurator(16), Kind.Factory, emptyList())))

    // BillingMarker is a Singleton, while BillingDataSource and BillingService further down are
    // Factory entries.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BillingMarker::class, null, ModuleDefinition(11), Kind.Singleton, emptyList())))
    // The upgrade screen reaches the same repository under its own type.
    single { get<BillingMarker>() as com.evdanor.itb.common.billing.SubscriptionRepository }
    // BillingDataSource and BillingService are rebuilt on every request by DefinitionFactory 23
    // and 24. Any state kept inside them lasts only as long as the object that injected them.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BillingDataSource::class, null, DefinitionFactory(23), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BillingService::class, null, DefinitionFactory(24), Kind.Factory, emptyList())))
    // AddPromoCodeViewModel, UpgradeProViewModel and ProfileViewModel take DefinitionFactory2
    // indexes 0, 1 and 2 in sequence, and each request builds a new object.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AddPromoCodeViewModel::class, null, DefinitionFactory2(0), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpgradeProViewModel::class, null, DefinitionFactory2(1), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileViewModel::class, null, DefinitionFactory2(2), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.CheckListViewModel::class, null, DefinitionFactory2(4), Kind.Factory, emptyList())))
    // TrackFirstFoodViewModel and TrackFirstFoodServingViewModel are separate Factory entries,
    // ModuleDefinition 4 and 5, so the food step and the serving step never receive the same view
    // model object from the container.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackFirstFoodViewModel::class, null, ModuleDefinition(4), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel::class, null, ModuleDefinition(5), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.GroupMembersViewModel::class, null, ModuleDefinition(2), Kind.Factory, emptyList())))
    // SearchSuggestionsViewModel lives in the com.quabetro package yet is built by
    // ClientConfigurator 28 like this module's own classes, so a holder index is not tied to a
    // package.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.quabetro.search.suggestions.SearchSuggestionsViewModel::class, null, ClientConfigurator(28), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel::class, null, ModuleDefinition(1), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.CreateGroupViewModel::class, null, ClientConfigurator(18), Kind.Factory, emptyList())))
    // SettingsManager is constructed with no arguments on its first request and then shared. Its
    // creation does not depend on any other entry being resolvable.
    single { settings.SettingsManager() }
    // UserSettingsViewModel takes DefinitionFactory2 index 7 and HomeViewModel index 6 on the next
    // line. Indexes do not need to follow declaration order.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserSettingsViewModel::class, null, DefinitionFactory2(7), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, HomeViewModel::class, null, DefinitionFactory2(6), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, HomeSettingViewModel::class, null, DefinitionFactory2(9), Kind.Factory, emptyList())))
    // Like RequestManagerRepository, GroupRequestRepo is held in a local but never bound, so it
    // resolves only under its own class.
    val groupRequestRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GroupRequestRepo::class, null, ModuleDefinition(18), Kind.Singleton, emptyList()))
    indexPrimaryType(groupRequestRepository)
    // GroupUnreadRepository is a Singleton, so unread state kept in it is the same object for
    // every screen that injects it.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GroupUnreadRepository::class, null, ModuleDefinition(19), Kind.Singleton, emptyList())))
    // SpoonacularApi and AccountApi are Factory entries, unlike the Singleton repositories around
    // them.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SpoonacularApi::class, null, ModuleDefinition(22), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountApi::class, null, ModuleDefinition(23), Kind.Factory, emptyList())))
    // PhoneVerificationRepo, and InitSyncTracker and SourceHolder on the next lines, are
    // Singletons from DefinitionFactory 3, 2 and 0, so state stored in any of them is seen by
    // every consumer of that type.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneVerificationRepo::class, null, DefinitionFactory(3), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, InitSyncTracker::class, null, DefinitionFactory(2), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SourceHolder::class, null, DefinitionFactory(0), Kind.Singleton, emptyList())))
    // Every BeanDefinition built here keeps the default of not being created at start, so
    // SyncHealthScheduler and AppLifecycleObserver come into existence only when some code first
    // requests them.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncHealthScheduler::class, null, DefinitionFactory(7), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppLifecycleObserver::class, null, DefinitionFactory(18), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FitbitRepository::class, null, ModuleDefinition(30), Kind.Singleton, emptyList())))
    // A Singleton that injects a Factory entry keeps the single instance made when it was itself
    // created. Only Factory consumers see a new FitbitApi on each creation.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FitbitApi::class, null, DefinitionFactory(4), Kind.Factory, emptyList())))
    // AuthRepository is a Singleton from DefinitionFactory 6, so login state kept in it is shared
    // by every screen that injects it.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthRepository::class, null, DefinitionFactory(6), Kind.Singleton, emptyList())))
    // This block has no holder: it builds GlideImageLoader directly and files it only under
    // ImageLoader. get<ImageLoader>() returns the Glide-based loader, while
    // get<GlideImageLoader>() has no entry of its own here.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageLoader::class, null, { GlideImageLoader() }, Kind.Singleton, emptyList())))
    // CoreViewModel is a Factory entry among Singleton repositories and preferences.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CoreViewModel::class, null, DefinitionFactory(11), Kind.Factory, emptyList())))
    // RecipeProgressViewModel uses ModuleDefinitions 11, the lowest index in that holder's stated
    // range.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecipeProgressViewModel::class, null, ModuleDefinitions(11), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.RecipeCommunityViewModel::class, null, ModuleDefinitions(33), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.RecipeViewModel::class, null, ModuleDefinitions(20), Kind.Factory, emptyList())))
    // MealViewModel comes from DefinitionFactory2 18, and FoodStoreViewModel on the next line from
    // index 13. Both are new per request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.MealViewModel::class, null, DefinitionFactory2(18), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.tracker.FoodStoreViewModel::class, null, DefinitionFactory2(13), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.RecipeViewModel::class, null, ModuleDefinitions(20), Kind.Factory, emptyList())))
    // The block reads api2.Loaders.loader.api only when FlagDataHandler is first requested, not
    // when the module is built, so that value must be ready by then. The handler is built once
    // with the value present at that moment, and later changes to the field do not rebuild it.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, community.FlagDataHandler::class, null, { community.FlagDataHandler(api2.Loaders.loader.api) }, Kind.Singleton, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.ProgressViewModel::class, null, ModuleDefinitions(12), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackerViewModel::class, null, ModuleDefinitions(13), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.ActivityViewModel::class, null, ModuleDefinitions(23), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackActivityViewModel::class, null, ModuleDefinitions(27), Kind.Factory, emptyList())))
    // This CalculatorViewModel is the one from the business viewmodel package. The
    // com.selrovan.calculator CalculatorViewModel further down is a different class with its own
    // key, so the two definitions do not collide.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CalculatorViewModel::class, null, ClientConfigurator(1), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.SearchV2ViewModel::class, null, ClientConfigurator(27), Kind.Factory, emptyList())))
    // InviteViewModel, HomeCommunityViewModel, FilteredFeedViewModel and GroupsHomeViewModel use
    // ClientConfigurator 11, 2, 14 and 15. Each is a Factory that builds anew on every request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, InviteViewModel::class, null, ClientConfigurator(11), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, HomeCommunityViewModel::class, null, ClientConfigurator(2), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FilteredFeedViewModel::class, null, ClientConfigurator(14), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GroupsHomeViewModel::class, null, ClientConfigurator(15), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.SearchGroupsViewModel::class, null, ClientConfigurator(16), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.InviteToGroupsViewModel::class, null, ClientConfigurator(17), Kind.Factory, emptyList())))
    // SearchGroupViewModel, singular and a different class from SearchGroupsViewModel, is a DSL
    // factory. Its four constructor arguments are resolved by parameter type on every request.
    factory { com.evdanor.itb.business.viewmodel.SearchGroupViewModel(get(), get(), get(), get()) }
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel::class, null, ClientConfigurator(24), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.InviteFriendsToGroupViewModel::class, null, ClientConfigurator(19), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.InviteFriendViewModel::class, null, ClientConfigurator(20), Kind.Factory, emptyList())))
    // MenuSheetViewModel comes from ModuleDefinition 3, and each menu sheet receives a fresh
    // instance.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, MenuSheetViewModel::class, null, ModuleDefinition(3), Kind.Factory, emptyList())))
    val recipeRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecipeRepository::class, null, ModuleDefinition(21), Kind.Singleton, emptyList()))
    indexPrimaryType(recipeRepository)
    // After this bind, code that only knows the spoonacular package's SpoonacularRepository type
    // receives the RecipeRepository singleton and shares its state with every direct
    // RecipeRepository user.
    KoinDefinition(this, recipeRepository).binds(arrayOf(SpoonacularRepository::class))
    // TrackerRepository is a plain Singleton from ModuleDefinition 12, with no extra lookup types.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, TrackerRepository::class, null, ModuleDefinition(12), Kind.Singleton, emptyList())))
    // LandingViewModel and CreateUPCFoodViewModel use ModuleDefinitions 25 and 15, and both are
    // new per request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LandingViewModel::class, null, ModuleDefinitions(25), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CreateUPCFoodViewModel::class, null, ModuleDefinitions(15), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecipeSingleFilterViewModel::class, null, ClientConfigurator(9), Kind.Factory, emptyList())))
    // ActivityRepository is a Singleton from DefinitionFactory 1, so activity data cached in it is
    // shared across screens.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ActivityRepository::class, null, DefinitionFactory(1), Kind.Singleton, emptyList())))
    // AppPreferences is one shared object, so a value written through it is visible to every
    // consumer that injects AppPreferences afterwards.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppPreferences::class, null, DefinitionFactory(13), Kind.Singleton, emptyList())))
    // PostHandler, MediaHandler and SharingHandler below are Singletons, while CommentHandler is a
    // Factory. A comment screen's handler is therefore private to it, but the other three keep
    // state across screens.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, community.PostHandler::class, null, DefinitionFactory(17), Kind.Singleton, emptyList())))
    // The draft media holder, the post composer, the comment writer and the video step (registered in the first commit
    // under the names SyncScheduler, TrackerPreferences, ImageCompressor and SyncWorkerFactory, which no file holds).
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.comment.media.MediaHandler::class, null, DefinitionFactory(14), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, community.SharingHandler::class, null, DefinitionFactory(15), Kind.Singleton, emptyList())))
    // Each request builds a new CommentHandler through DefinitionFactory 20, so two open comment
    // views do not share one handler.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.comment.posting.CommentHandler::class, null, DefinitionFactory(20), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, community.MentionsDelegate::class, null, DefinitionFactory(30), Kind.Factory, emptyList())))
    // ShareViewModel and UserProfileViewModel use DefinitionFactory2 8 and 12, and each is new per
    // request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.ShareViewModel::class, null, DefinitionFactory2(8), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.community.UserProfileViewModel::class, null, DefinitionFactory2(12), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.CreateActivityViewModel::class, null, ModuleDefinitions(26), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.BeforeAfterViewModel::class, null, DefinitionFactory(27), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.CommunityViewModel::class, null, DefinitionFactory(31), Kind.Factory, emptyList())))
    // The six meal-plan view models from here to MealPlansCategoryViewModel all come from
    // DefinitionFactory2, indexes 11, 10, 5, 14, 17 and 16, and all are Factory entries.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel::class, null, DefinitionFactory2(11), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel::class, null, DefinitionFactory2(10), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel::class, null, DefinitionFactory2(5), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel::class, null, DefinitionFactory2(14), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsViewModel::class, null, DefinitionFactory2(17), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.ui.mealplan.MealPlansCategoryViewModel::class, null, DefinitionFactory2(16), Kind.Factory, emptyList())))
    // ImagePicker is constructed directly with no arguments on first use, and that one picker is
    // then returned to every consumer.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, imagepicker.ImagePicker::class, null, { imagepicker.ImagePicker() }, Kind.Singleton, emptyList())))
    // VideoCompressor is a Factory, so each caller works with its own compressor object.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.comment.media.VideoCompressor::class, null, DefinitionFactory(26), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.MainFeedViewModel::class, null, ModuleDefinitions(28), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.GroupDetailViewModel::class, null, DefinitionFactory(28), Kind.Factory, emptyList())))
    // GroupJoinHandler and CommunityHandler are Factory entries, unlike PostHandler and
    // SharingHandler, so each consumer gets its own instance.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, community.GroupJoinHandler::class, null, DefinitionFactory(22), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.PostDetailViewModel::class, null, DefinitionFactory(16), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, community.CommunityHandler::class, null, DefinitionFactory(19), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.NotificationViewModel::class, null, DefinitionFactory(5), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.GroupViewModel::class, null, ModuleDefinitions(22), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.UserGroupsViewModel::class, null, ModuleDefinitions(30), Kind.Factory, emptyList())))
    // UserViewModel is built by DefinitionFactory 29, the top of that holder's stated range.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserViewModel::class, null, DefinitionFactory(29), Kind.Factory, emptyList())))
    // LoginViewModel, SignUpViewModel and ForgotPasswordViewModel use ClientConfigurator 5, 6 and
    // 7. Each onboarding screen gets its own instance.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginViewModel::class, null, ClientConfigurator(5), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SignUpViewModel::class, null, ClientConfigurator(6), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ForgotPasswordViewModel::class, null, ClientConfigurator(7), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.AddNoteViewModel::class, null, ClientConfigurator(4), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackExtraViewModel::class, null, ClientConfigurator(3), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UnhealthyHabitsViewModel::class, null, ClientConfigurator(10), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, HomeFragmentViewModel::class, null, ClientConfigurator(8), Kind.Factory, emptyList())))
    // The verify and input view models are separate Factory entries and never share an object.
    // Data can pass from one step to the other only through something both inject or something
    // passed to them explicitly.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneVerificationVerifyViewModel::class, null, ClientConfigurator(22), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneVerificationInputViewModel::class, null, ClientConfigurator(26), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProgramOverviewViewModel::class, null, ClientConfigurator(23), Kind.Factory, emptyList())))
    // HomeRepository is a DSL Singleton with a no-argument constructor, created on first request.
    single { com.evdanor.itb.business.repository.HomeRepository() }
    // The onboarding paywall's holder of its own fragment, and its navigation helper.
    factory<com.evdanor.itb.business.viewmodel.FragmentProvider> { com.evdanor.itb.business.viewmodel.FragmentHolder(it.get()) }
    // NavigationHelper is one shared instance with no dependencies.
    single { navigation.NavigationHelper() }
    // The running application as the tracker's session manager (its unsynced sets' counts start the sync).
    single { get<android.app.Application>() as notification.ApplicationHolder }
    // BannerApi is a Singleton from DefinitionFactory 10. GLPBannerRepository on the next line
    // gets its single argument by parameter type when it is first built.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.selrovan.tracker.glp1.BannerApi::class, null, DefinitionFactory(10), Kind.Singleton, emptyList())))
    single { com.selrovan.tracker.glp1.GLPBannerRepository(get()) }
    // The preferences' titles from the app's strings (PreferencesProdViewModel's resource fetcher).
    factory<com.evdanor.itb.common.utils.AnalyticsTracker> { get<com.evdanor.itb.common.utils.AndroidToaster>() }
    // The "+" menu: the saved shortcuts, the menu's and the shortcut picker's view models (DefinitionInvoker 10, 11 and 12 in the tree's other wiring).
    single { mainmenu.ui.ProStatusRepository(get()) }
    factory { com.selrovan.mainmenu.mainmenu.MainMenuViewModel(get(), get(), get()) }
    // The old food picker tabs' view model (FoodFragmentControl) and its repository.
    single { com.evdanor.itb.business.repository.FoodRepository2(get()) }
    factory { com.evdanor.itb.business.viewmodel.FoodViewModel(get(), get(), get()) }
    factory { com.evdanor.itb.business.viewmodel.RestaurantFoodViewModel(get(), get()) }
    factory { com.evdanor.itb.business.viewmodel.RestaurantListViewModel(get(), get()) }
    factory { com.evdanor.itb.business.viewmodel.BeerListViewModel(get(), get()) }
    factory { com.evdanor.itb.business.viewmodel.SnackListViewModel(get(), get()) }
    // TrackFoodMenuViewModel takes one injected argument and is built anew per request.
    factory { com.evdanor.itb.business.viewmodel.TrackFoodMenuViewModel(get()) }
    // The destructured parameter means the caller must pass a Fragment as the first injection
    // parameter. Each call builds a new UpgradeProHandler bound to that fragment, and the
    // container keeps no reference to it.
    factory { (fragment: androidx.fragment.app.Fragment) -> com.evdanor.itb.business.viewmodel.UpgradeProHandler(fragment) }
    // ShortcutSelectorViewModel resolves its three arguments by type on every request.
    factory { com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel(get(), get(), get()) }
    // The points calculator: its view model, whose strings AndroidToaster reads, and its callbacks (DefinitionInvoker 13
    // and DispatchLambda 24 with DefinitionFactory2 20 in the tree's other wiring).
    factory { com.selrovan.calculator.CalculatorViewModel(get(), get<com.evdanor.itb.common.utils.AndroidToaster>()) }
    // Each request for CalculatorCallbacks builds a new TrackerFeature, filed only under the
    // interface, so get<TrackerFeature>() finds no entry here.
    factory<com.selrovan.calculator.CalculatorCallbacks> { tracker.TrackerFeature() }
    // ChecksViewModel and TrackWeightViewModel use ModuleDefinitions 24 and 19, and both are new
    // per request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.ChecksViewModel::class, null, ModuleDefinitions(24), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackWeightViewModel::class, null, ModuleDefinitions(19), Kind.Factory, emptyList())))
    // One Gson instance is shared by all consumers. Gson instances are thread-safe, so sharing one
    // across threads is supported.
    single { com.google.gson.Gson() }
    // WorkManager.getInstance needs a Context from the container, so a Context entry must be
    // registered before the first request. The result is then cached here for every later get.
    single { androidx.work.WorkManager.getInstance(get<android.content.Context>()) }
    // GlobalActionRepository is the second Singleton built by DefinitionFactory2, at index 3.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, app.callbacks4.GlobalActionRepository::class, null, DefinitionFactory2(3), Kind.Singleton, emptyList())))
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.quabetro.streaks.repository.StreakApi::class, null, DefinitionFactory(8), Kind.Singleton, emptyList())))
    // The dispatcher is called with the current scope and parameters, and its result is cast to
    // StreakRepository. If the result is of another type, the cast throws when the streak
    // repository is first resolved, and that instance is then cached as a Singleton.
    single { app.lambdas.DefinitionDispatcher(0).invoke(this, it) as com.quabetro.streaks.repository.StreakRepository }
    // Same dispatcher pattern as above with index 1, but as a Factory: every request runs the
    // dispatcher again and casts a new result to StreaksViewModel.
    factory { app.lambdas.DefinitionDispatcher(1).invoke(this, it) as com.quabetro.streaks.StreaksViewModel }
    // UploadImageUseCase and UploadVideoUseCase are Factory entries, so each upload flow gets its
    // own use case object, while the uploader they depend on is shared.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UploadImageUseCase::class, null, DefinitionFactory(9), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UploadVideoUseCase::class, null, ModuleDefinition(32), Kind.Factory, emptyList())))
    // RxSchedulers is a Singleton, so every consumer schedules work through the same object.
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RxSchedulers::class, null, ModuleDefinition(31), Kind.Singleton, emptyList())))
    // The uploader that UploadImageUseCase and UploadVideoUseCase inject; view models hold it as UtilsMarker.
    val photoUploader = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, S3PhotoUploader::class, null, ClientConfigurator(21), Kind.Singleton, emptyList()))
    indexPrimaryType(photoUploader)
    KoinDefinition(this, photoUploader).binds(arrayOf(PhotoUploader::class, UtilsMarker::class))
    // CommunityRepository is held in a local but only indexed, so it resolves solely under its own
    // class.
    val communityRepository = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CommunityRepository::class, null, ModuleDefinition(29), Kind.Singleton, emptyList()))
    indexPrimaryType(communityRepository)
    // CreateRecipeViewModel, TrackRecipeViewModel and ReportDataViewModel use ModuleDefinitions
    // 14, 16 and 17, and each is built anew per request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.CreateRecipeViewModel::class, null, ModuleDefinitions(14), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.TrackRecipeViewModel::class, null, ModuleDefinitions(16), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.ReportDataViewModel::class, null, ModuleDefinitions(17), Kind.Factory, emptyList())))
    // FilterViewModel comes from ModuleDefinition 24 and is a Factory, so filter state lasts only
    // as long as the screen that injected it.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.FilterViewModel::class, null, ModuleDefinition(24), Kind.Factory, emptyList())))
    // UserFollowingFollowersViewModel uses DefinitionFactory2 19, the top of that holder's stated
    // range.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel::class, null, DefinitionFactory2(19), Kind.Factory, emptyList())))
    // SelectCategoryViewModel uses ModuleDefinitions 21 and is new per request.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.SelectCategoryViewModel::class, null, ModuleDefinitions(21), Kind.Factory, emptyList())))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, com.evdanor.itb.business.viewmodel.InviteToGroupsViewModel::class, null, ClientConfigurator(17), Kind.Factory, emptyList())))
}
