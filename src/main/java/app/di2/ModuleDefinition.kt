/*
 * Builds the objects behind Koin definitions: Koin calls one instance of this Function2 per
 * definition with the current Scope, and a when over index picks which constructor runs. Each
 * branch fills its constructor arguments through scope.get(), with the type inferred from each
 * parameter, so every dependency must be registered in the same Koin graph or resolution fails at
 * call time. The params argument is never read, so no branch takes runtime parameters. The
 * trailing tags record whether Koin keeps one shared result (single), builds a new one per request
 * (factory) or binds it to a ViewModel owner.
 */
package app.di2

import com.evdanor.itb.business.viewmodel.TrackFirstFoodViewModel
import android.util.LruCache
import com.evdanor.itb.common.utils.LruCacheHolder
import com.evdanor.itb.common.utils.UriFileCopier
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api2.AccountApi
import api2.ApiClient
import api2.SpoonacularApi
import com.evdanor.itb.business.repository.RepositoryConstants
import com.evdanor.itb.common.billing.SubscriptionRepository
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.RepositoryDependencies
import com.evdanor.itb.business.ui.home.MenuSheetViewModel
import com.evdanor.itb.business.repository.FitbitRepository
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.CommunityRepository
import notification.RxSchedulers
import usecase.UploadVideoUseCase
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.viewmodel.SeeAllBrandFoodViewModel
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.RepositoryProvider
import domain.FoodDataSource

/**
 * Koin definition bodies, selected by [index].
 */
class ModuleDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every index from 0 through 32 has exactly one branch, so branch order has no effect. Each
     * branch returns from the function directly instead of yielding a value from the when.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            2 -> { // Module.viewModel
                return com.evdanor.itb.business.viewmodel.GroupMembersViewModel(scope.get(), scope.get(), scope.get())
            }
            3 -> { // Module.viewModel
                return MenuSheetViewModel(scope.get())
            }
            6 -> { // Module.single
                return UserRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            7 -> { // Module.single
                // The result is discarded, but the call still makes Koin resolve ApiClient before
                // RepositoryConstants is built. If ApiClient has no definition, this branch fails
                // here.
                scope.get<ApiClient>()
                return RepositoryConstants()
            }
            8 -> { // Module.single
                return RequestManagerRepository(scope.get(), scope.get(), scope.androidContext())
            }
            9 -> { // Module.single
                // Resolution runs in order: AppPreferences first, then FoodDataSource below, then
                // the two remaining arguments of RepositoryProvider.
                val preferences = scope.get<com.evdanor.itb.common.utils.AppPreferences>()
                // As with ApiClient above, only the resolution side effect of this lookup is used;
                // the returned FoodDataSource is not kept.
                scope.get<FoodDataSource>()
                return RepositoryProvider(preferences, scope.get(), scope.get())
            }
            0 -> { // Module.viewModel
                return SeeAllBrandFoodViewModel(scope.get(), scope.get(), scope.get(), scope.get())
            }
            13 -> { // Module.viewModel
                return com.evdanor.itb.business.viewmodel.VoiceViewModel(scope.get(), scope.get())
            }
            10 -> { // Module.single
                return MealPlanRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            11 -> { // Module.single
                return SubscriptionRepository(scope.get(), scope.get(), scope.get(), scope.get())
            }
            12 -> { // Module.single
                return TrackerRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            15 -> { // Module.single
                return UriFileCopier(scope.androidContext())
            }
            16 -> { // Module.single
                return LatestCheckQuery(scope.get())
            }
            17 -> { // Module.single
                return ProgressRepository(scope.get())
            }
            18 -> { // Module.single
                return GroupRequestRepo(scope.get())
            }
            19 -> { // Module.single
                return GroupUnreadRepository(scope.get(), scope.get())
            }
            20 -> { // Module.single
                return RepositoryDependencies(scope.get(), scope.get())
            }
            21 -> { // Module.single
                // androidContext() reads the Android context registered when Koin was started. It
                // is passed first here, before the five injected arguments.
                return RecipeRepository(scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            22 -> { // Module.factory
                // As a factory, every injection calls createService again, so each consumer gets
                // its own service object built from the shared ApiClient.
                return ApiClient.createService(SpoonacularApi::class.java)
            }
            23 -> { // Module.factory
                // Same factory pattern as SpoonacularApi above, producing an AccountApi service
                // per injection.
                return ApiClient.createService(AccountApi::class.java)
            }
            26 -> { // Module.single
                // Without a sizeOf override, LruCache counts each entry as 1. The limit of 4 *
                // 1024 * 1024 = 4,194,304 is therefore a number of entries, and the least recently
                // used entries are evicted once it is exceeded.
                return LruCacheHolder().apply { cache = LruCache<Any, Any>(4 * 1024 * 1024) }
            }
            27 -> { // Module.single
                // EventBus.getDefault() returns the process-wide default bus. This single is the
                // same object that any code calling getDefault() directly would get.
                return EventBus.getDefault()
            }
            28 -> { // Module.single
                return FoodRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            29 -> { // Module.single
                return CommunityRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            30 -> { // Module.single
                return FitbitRepository(scope.get())
            }
            31 -> { // Module.single
                return RxSchedulers()
            }
            32 -> { // Module.factory
                // As a factory, every injection gets a fresh UploadVideoUseCase with no injected
                // dependencies.
                return UploadVideoUseCase()
            }
            1 -> { // Module.viewModel
                return com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel(scope.get(), scope.get(), scope.get())
            }
            4 -> { // Module.viewModel
                return TrackFirstFoodViewModel(scope.get())
            }
            5 -> { // Module.viewModel
                return com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel(scope.get(), scope.get(), scope.get())
            }
            24 -> { // Module.viewModel
                // The explicit type argument fixes the lookup to CommunityRepository instead of
                // leaving it to inference from the constructor parameter.
                return com.evdanor.itb.business.viewmodel.FilterViewModel(scope.get<CommunityRepository>())
            }
            14 -> { // Module.single
                // Built with no dependencies and kept as a single, so every consumer shares one
                // navigator.
                return com.evdanor.itb.business.ui.ScannerResultNavigator()
            }
            25 -> { // Module.single
                // A single that is created on first request, when Koin resolves its one
                // dependency.
                return app.callbacks3.SyncController(scope.get())
            }
            else -> error("No ModuleDefinition body for index $index")
        }
    }
}
