package app.di2

import account.UserAccountSource
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.ChecksRepository
import com.evdanor.itb.business.repository.CommunityFeedSource
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.ExtraRepository
import com.evdanor.itb.business.repository.FitbitRepository
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.GroupRequestRepository
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.NoteRepository
import com.evdanor.itb.business.repository.PhoneVerificationRepository
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.repository.SearchRepository
import app.callbacks4.SettingsRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.repository.WeightRepository
import com.evdanor.itb.business.service.AppLifecycleObserver
import com.evdanor.itb.business.service.SyncHealthScheduler
import com.evdanor.itb.business.ui.ScannerResultNavigator
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.home.HomeSettingViewModel
import com.evdanor.itb.business.ui.home.MenuSheetViewModel
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryViewModel
import com.evdanor.itb.business.ui.onboarding.ForgotPasswordViewModel
import com.evdanor.itb.business.ui.setting.ProfileViewModel
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeViewModel
import com.evdanor.itb.business.viewmodel.ActivityViewModel
import com.evdanor.itb.business.viewmodel.AddNoteViewModel
import com.evdanor.itb.business.viewmodel.BeforeAfterViewModel
import com.evdanor.itb.business.viewmodel.CalculatorViewModel
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.ChecksViewModel
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.business.viewmodel.CreateGroupViewModel
import com.evdanor.itb.business.viewmodel.CreateRecipeViewModel
import com.evdanor.itb.business.viewmodel.CreateUPCFoodViewModel
import com.evdanor.itb.business.viewmodel.FilterViewModel
import com.evdanor.itb.business.viewmodel.FilteredFeedViewModel
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.viewmodel.GroupMembersViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.business.viewmodel.GroupsHomeViewModel
import com.evdanor.itb.business.viewmodel.HomeCommunityViewModel
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.business.viewmodel.InviteFriendViewModel
import com.evdanor.itb.business.viewmodel.InviteFriendsToGroupViewModel
import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import com.evdanor.itb.business.viewmodel.InviteToGroupsViewModel
import com.evdanor.itb.business.viewmodel.InviteViewModel
import com.evdanor.itb.business.viewmodel.LandingViewModel
import com.evdanor.itb.business.viewmodel.LoginViewModel
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationInputViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationVerifyViewModel
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.business.viewmodel.RecipeProgressViewModel
import com.evdanor.itb.business.viewmodel.RecipeSingleFilterViewModel
import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.business.viewmodel.ReportDataViewModel
import com.evdanor.itb.business.viewmodel.SearchGroupsViewModel
import com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.evdanor.itb.business.viewmodel.SeeAllBrandFoodViewModel
import com.evdanor.itb.business.viewmodel.SeeAllRestaurantsViewModel
import com.evdanor.itb.business.viewmodel.SelectCategoryViewModel
import com.evdanor.itb.business.viewmodel.ShareViewModel
import com.evdanor.itb.business.viewmodel.SignUpViewModel
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.business.viewmodel.TrackExtraViewModel
import com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel
import com.evdanor.itb.business.viewmodel.TrackFirstFoodViewModel
import com.evdanor.itb.business.viewmodel.TrackRecipeViewModel
import com.evdanor.itb.business.viewmodel.TrackWeightViewModel
import com.evdanor.itb.business.viewmodel.TrackerViewModel
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel
import com.evdanor.itb.business.viewmodel.UserGroupsViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.business.viewmodel.UserViewModel
import com.evdanor.itb.business.viewmodel.ViewModelEventListener
import com.evdanor.itb.business.viewmodel.VoiceViewModel
import com.evdanor.itb.common.base.ErrorHandler
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.utils.AppDispatchers
import com.evdanor.itb.common.utils.LruCacheHolder
import com.evdanor.itb.common.utils.UriFileCopier
import com.google.android.gms.internal.play_billing.k0_2
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import com.quabetro.streaks.repository.StreakRepository
import com.selrovan.tracker.glp1.Glp1Repository
import imaging.ImageCompressor
import logging.CrashReporter
import billing2.o_2
import media.ImageLoader
import navigation.DeepLinkHandler
import navigation.Navigator
import org.greenrobot.eventbus.EventBus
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
import app.callbacks4.RecipeSource
import sources.RequestManagerSource
import sources.UserSource
import tracking.AnalyticsManager
import tracking.AttributionTracker
import tracking.EventBuilder
import tracking.EventFormatter
import tracking.EventTracker
import tracking.PropertyStore
import tracking.ScreenTracker
import tracking.SessionTracker

// Every definition is registered in the root scope with no qualifier and no extra secondary types;
// the bound interfaces are added afterwards through the definition's bindings.
val appModule: rh.a_2 = m7.a_2.r {
    // Each holder class gets a number, and within this module no number repeats inside a holder.
    // RepositoryDefinitions, ServiceDefinitions and CommunityDefinitions use 0 to 29,
    // MealPlanDefinitions uses 0 to 19 and TrackerDefinitions uses 11 to 29. A new entry needs a
    // number not yet taken in its holder.
    a(ph.a_2(nh.a_2(k0_2.n(), UriFileCopier::class, CommunityDefinitions(21), nh.b_2.Factory, emptyList())))
    // Singleton entries are always wrapped with ph.d and Factory entries with ph.a_2. Change the
    // wrapper and the nh.b_2 kind together.
    a(ph.d(nh.a_2(k0_2.n(), LruCacheHolder::class, RepositoryDefinitions(15), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), EventBus::class, RepositoryDefinitions(27), nh.b_2.Singleton, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), EventBuilder::class, ServiceDefinitions(9), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), EventFormatter::class, ServiceDefinitions(21), nh.b_2.Factory, emptyList())))
    // The holder does not follow the type's feature. AnalyticsManager and EventTracker come from
    // MealPlanDefinitions, and SessionTracker comes from TrackerDefinitions. Find a definition by
    // holder and number, not by the holder's name.
    a(ph.d(nh.a_2(k0_2.n(), AnalyticsManager::class, MealPlanDefinitions(3), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), EventTracker::class, MealPlanDefinitions(15), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), SessionTracker::class, TrackerDefinitions(18), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), PropertyStore::class, CommunityDefinitions(0), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), DeviceInfoProvider::class, CommunityDefinitions(12), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), AttributionTracker::class, CommunityDefinitions(13), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), ScreenTracker::class, CommunityDefinitions(25), nh.b_2.Singleton, emptyList())))

    // UserRepository is kept in a local because the same definition object is used twice, first in
    // a() and then in the binding call below. Every bound definition in this module follows that
    // order: register first, bind second.
    val userRepository = ph.d(nh.a_2(k0_2.n(), UserRepository::class, RepositoryDefinitions(6), nh.b_2.Singleton, emptyList()))
    a(userRepository)
    // o_2.b takes an array and is used wherever a definition gets two extra types.
    // UserAccountSource and UserSource are both attached to this one UserRepository definition.
    // Another interface for it belongs in this array, not in a second registration of
    // UserRepository.
    o_2.b(nh.c(this, userRepository), arrayOf(UserAccountSource::class, UserSource::class))

    a(ph.d(nh.a_2(k0_2.n(), FoodRepository::class, RepositoryDefinitions(7), nh.b_2.Singleton, emptyList())))

    val mealPlanRepository = ph.d(nh.a_2(k0_2.n(), MealPlanRepository::class, RepositoryDefinitions(8), nh.b_2.Singleton, emptyList()))
    a(mealPlanRepository)
    // o_2.a takes a single class and is used wherever a definition gets exactly one extra type,
    // here MealPlanSource.
    o_2.a(nh.c(this, mealPlanRepository), MealPlanSource::class)

    a(ph.d(nh.a_2(k0_2.n(), ProgressRepository::class, RepositoryDefinitions(9), nh.b_2.Singleton, emptyList())))

    // CommunityRepository serves both CommunitySource and CommunityFeedSource through one
    // definition.
    val communityRepository = ph.d(nh.a_2(k0_2.n(), CommunityRepository::class, RepositoryDefinitions(10), nh.b_2.Singleton, emptyList()))
    a(communityRepository)
    o_2.b(nh.c(this, communityRepository), arrayOf(CommunitySource::class, CommunityFeedSource::class))

    // BillingManager is a Singleton, while BillingDataSource and BillingService further down are
    // Factory entries.
    a(ph.d(nh.a_2(k0_2.n(), BillingManager::class, RepositoryDefinitions(11), nh.b_2.Singleton, emptyList())))

    val recipeRepository = ph.d(nh.a_2(k0_2.n(), RecipeRepository::class, RepositoryDefinitions(12), nh.b_2.Singleton, emptyList()))
    a(recipeRepository)
    o_2.a(nh.c(this, recipeRepository), RecipeSource::class)

    // ScannerResultNavigator comes from a ui package but is registered and bound like the
    // repositories, with ScanResultHandler as its extra type.
    val scannerResultNavigator = ph.d(nh.a_2(k0_2.n(), ScannerResultNavigator::class, RepositoryDefinitions(14), nh.b_2.Singleton, emptyList()))
    a(scannerResultNavigator)
    o_2.a(nh.c(this, scannerResultNavigator), ScanResultHandler::class)

    a(ph.d(nh.a_2(k0_2.n(), ActivityRepository::class, RepositoryDefinitions(16), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), FitbitRepository::class, RepositoryDefinitions(17), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), HealthSyncRepository::class, RepositoryDefinitions(18), nh.b_2.Singleton, emptyList())))

    val groupRequestRepository = ph.d(nh.a_2(k0_2.n(), GroupRequestRepository::class, RepositoryDefinitions(19), nh.b_2.Singleton, emptyList()))
    a(groupRequestRepository)
    // GroupRequestRepository is the only definition bound to GroupSource. GroupUnreadRepository
    // below is registered without any extra type.
    o_2.a(nh.c(this, groupRequestRepository), GroupSource::class)

    a(ph.d(nh.a_2(k0_2.n(), GroupUnreadRepository::class, RepositoryDefinitions(20), nh.b_2.Singleton, emptyList())))

    val requestManagerRepository = ph.d(nh.a_2(k0_2.n(), RequestManagerRepository::class, RepositoryDefinitions(21), nh.b_2.Singleton, emptyList()))
    a(requestManagerRepository)
    // RequestSource and RequestManagerSource both come from this single RequestManagerRepository
    // definition.
    o_2.b(nh.c(this, requestManagerRepository), arrayOf(RequestSource::class, RequestManagerSource::class))

    // DeepLinkHandler and Navigator are Factory entries, unlike the Singleton repositories around
    // them.
    a(ph.a_2(nh.a_2(k0_2.n(), DeepLinkHandler::class, RepositoryDefinitions(22), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), Navigator::class, RepositoryDefinitions(23), nh.b_2.Factory, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), CrashReporter::class, RepositoryDefinitions(25), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), AppDispatchers::class, RepositoryDefinitions(26), nh.b_2.Singleton, emptyList())))

    val searchRepository = ph.d(nh.a_2(k0_2.n(), SearchRepository::class, RepositoryDefinitions(28), nh.b_2.Singleton, emptyList()))
    a(searchRepository)
    // SearchHistorySource and SearchSource both come from this single SearchRepository definition.
    o_2.b(nh.c(this, searchRepository), arrayOf(SearchHistorySource::class, SearchSource::class))

    val checksRepository = ph.d(nh.a_2(k0_2.n(), ChecksRepository::class, RepositoryDefinitions(29), nh.b_2.Singleton, emptyList()))
    a(checksRepository)
    // ChecksRepository is the last definition in this module that gets an extra type. Every bound
    // definition here is a Singleton.
    o_2.a(nh.c(this, checksRepository), ChecksSource::class)

    a(ph.d(nh.a_2(k0_2.n(), PhoneVerificationRepository::class, ServiceDefinitions(0), nh.b_2.Singleton, emptyList())))
    // SettingsRepository is imported from app.callbacks4, not from the business.repository package
    // used by its neighbours. RecipeSource is imported from there too.
    a(ph.d(nh.a_2(k0_2.n(), SettingsRepository::class, ServiceDefinitions(1), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), WeightRepository::class, ServiceDefinitions(2), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), NoteRepository::class, ServiceDefinitions(3), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), ImageLoader::class, ServiceDefinitions(4), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), ExtraRepository::class, ServiceDefinitions(6), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), SyncHealthScheduler::class, ServiceDefinitions(7), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), StreakRepository::class, ServiceDefinitions(8), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), Glp1Repository::class, ServiceDefinitions(10), nh.b_2.Singleton, emptyList())))
    // ErrorHandler is a Factory entry among Singleton repositories and preferences.
    a(ph.a_2(nh.a_2(k0_2.n(), ErrorHandler::class, ServiceDefinitions(11), nh.b_2.Factory, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), UserPreferences::class, ServiceDefinitions(12), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), AppPreferences::class, ServiceDefinitions(13), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), SyncScheduler::class, ServiceDefinitions(14), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), TrackerPreferences::class, ServiceDefinitions(15), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), NotificationPreferences::class, ServiceDefinitions(17), nh.b_2.Singleton, emptyList())))
    a(ph.d(nh.a_2(k0_2.n(), AppLifecycleObserver::class, ServiceDefinitions(18), nh.b_2.Singleton, emptyList())))
    // PreferenceEditor and PreferenceReader are Factory entries, while UserPreferences,
    // AppPreferences, TrackerPreferences and NotificationPreferences are Singletons.
    a(ph.a_2(nh.a_2(k0_2.n(), PreferenceEditor::class, ServiceDefinitions(19), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ImageCompressor::class, ServiceDefinitions(20), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), PreferenceReader::class, ServiceDefinitions(22), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), BillingDataSource::class, ServiceDefinitions(23), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), BillingService::class, ServiceDefinitions(24), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ViewModelEventListener::class, ServiceDefinitions(25), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SyncWorkerFactory::class, ServiceDefinitions(26), nh.b_2.Factory, emptyList())))
    // From here to the end, every entry is a ViewModel registered with the Factory kind, and none
    // is bound to another type.
    a(ph.a_2(nh.a_2(k0_2.n(), GroupDetailViewModel::class, ServiceDefinitions(28), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UserViewModel::class, ServiceDefinitions(29), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), AddPromoCodeViewModel::class, MealPlanDefinitions(0), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UpgradeProViewModel::class, MealPlanDefinitions(1), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ProfileViewModel::class, MealPlanDefinitions(2), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), CheckListViewModel::class, MealPlanDefinitions(4), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ExploreMealPlansViewModel::class, MealPlanDefinitions(5), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), HomeViewModel::class, MealPlanDefinitions(6), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UserSettingsViewModel::class, MealPlanDefinitions(7), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), HomeSettingViewModel::class, MealPlanDefinitions(9), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), HomeMealPlansViewModel::class, MealPlanDefinitions(10), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MealPlanDetailsViewModel::class, MealPlanDefinitions(11), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UserProfileViewModel::class, MealPlanDefinitions(12), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), FoodStoreViewModel::class, MealPlanDefinitions(13), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MealPlanCreateViewModel::class, MealPlanDefinitions(14), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MealPlansCategoryViewModel::class, MealPlanDefinitions(16), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MealPlanCreatorsViewModel::class, MealPlanDefinitions(17), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MealViewModel::class, MealPlanDefinitions(18), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), RecipeProgressViewModel::class, TrackerDefinitions(11), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ProgressViewModel::class, TrackerDefinitions(12), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackerViewModel::class, TrackerDefinitions(13), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), CreateRecipeViewModel::class, TrackerDefinitions(14), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), CreateUPCFoodViewModel::class, TrackerDefinitions(15), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackRecipeViewModel::class, TrackerDefinitions(16), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ReportDataViewModel::class, TrackerDefinitions(17), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackWeightViewModel::class, TrackerDefinitions(19), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), RecipeViewModel::class, TrackerDefinitions(20), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), GroupViewModel::class, TrackerDefinitions(22), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ActivityViewModel::class, TrackerDefinitions(23), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ChecksViewModel::class, TrackerDefinitions(24), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), LandingViewModel::class, TrackerDefinitions(25), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), CreateActivityViewModel::class, TrackerDefinitions(26), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackActivityViewModel::class, TrackerDefinitions(27), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MainFeedViewModel::class, TrackerDefinitions(28), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UserGroupsViewModel::class, TrackerDefinitions(29), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), CalculatorViewModel::class, CommunityDefinitions(1), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackExtraViewModel::class, CommunityDefinitions(3), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), AddNoteViewModel::class, CommunityDefinitions(4), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), LoginViewModel::class, CommunityDefinitions(5), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SignUpViewModel::class, CommunityDefinitions(6), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ForgotPasswordViewModel::class, CommunityDefinitions(7), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), HomeFragmentViewModel::class, CommunityDefinitions(8), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), RecipeSingleFilterViewModel::class, CommunityDefinitions(9), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UnhealthyHabitsViewModel::class, CommunityDefinitions(10), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), InviteViewModel::class, CommunityDefinitions(11), nh.b_2.Factory, emptyList())))
    // The ViewModels from here on use numbers left over in each holder, so they are not grouped by
    // holder like the entries above.
    a(ph.a_2(nh.a_2(k0_2.n(), GroupMembersViewModel::class, RepositoryDefinitions(2), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), VoiceViewModel::class, RepositoryDefinitions(13), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), FilterViewModel::class, RepositoryDefinitions(24), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), NotificationViewModel::class, ServiceDefinitions(5), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), PostDetailViewModel::class, ServiceDefinitions(16), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), BeforeAfterViewModel::class, ServiceDefinitions(27), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ShareViewModel::class, MealPlanDefinitions(8), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), UserFollowingFollowersViewModel::class, MealPlanDefinitions(19), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SelectCategoryViewModel::class, TrackerDefinitions(21), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), HomeCommunityViewModel::class, CommunityDefinitions(2), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), FilteredFeedViewModel::class, CommunityDefinitions(14), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), GroupsHomeViewModel::class, CommunityDefinitions(15), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SearchGroupsViewModel::class, CommunityDefinitions(16), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), InviteToGroupsViewModel::class, CommunityDefinitions(17), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), CreateGroupViewModel::class, CommunityDefinitions(18), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), InviteFriendsToGroupViewModel::class, CommunityDefinitions(19), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), InviteFriendViewModel::class, CommunityDefinitions(20), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), PhoneVerificationVerifyViewModel::class, CommunityDefinitions(22), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), ProgramOverviewViewModel::class, CommunityDefinitions(23), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), InvitePhoneContactViewModel::class, CommunityDefinitions(24), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), PhoneVerificationInputViewModel::class, CommunityDefinitions(26), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SearchV2ViewModel::class, CommunityDefinitions(27), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SearchSuggestionsViewModel::class, CommunityDefinitions(28), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SeeAllRestaurantsViewModel::class, CommunityDefinitions(29), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SeeAllBrandFoodViewModel::class, RepositoryDefinitions(0), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), SearchIngredientsViewModel::class, RepositoryDefinitions(1), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), MenuSheetViewModel::class, RepositoryDefinitions(3), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackFirstFoodViewModel::class, RepositoryDefinitions(4), nh.b_2.Factory, emptyList())))
    a(ph.a_2(nh.a_2(k0_2.n(), TrackFirstFoodServingViewModel::class, RepositoryDefinitions(5), nh.b_2.Factory, emptyList())))
}
