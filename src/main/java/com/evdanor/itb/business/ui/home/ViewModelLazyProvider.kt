/*
 * Implements one zero-argument function whose invoke switches on caseId to either build a view
 * model for a fragment or pass a clicked item to a callback. In the view model cases, target is
 * the fragment whose creation extras and Koin scope go to createViewModel, while holder supplies
 * the ViewModelStore, either a fragment's own store or its activity's. Cases 6 and 7 resolve
 * objects straight from the fragment's Koin scope, and cases 22 to 25 and 27 hand holder to target
 * and return Unit. The class keeps no state beyond its three constructor values, so every invoke
 * repeats the work, and argument types are checked only by casts when invoke runs.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope
import viewmodel.createViewModel
import com.evdanor.itb.business.ui.FragmentProvider
import com.evdanor.itb.business.ui.onboarding.ForgetPasswordFragment
import com.evdanor.itb.business.ui.onboarding.ForgotPasswordViewModel
import com.evdanor.itb.business.ui.onboarding.LandingFragment
import com.evdanor.itb.business.ui.onboarding.LoginDependencyProvider
import com.evdanor.itb.business.ui.onboarding.LoginFragment
import com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment
import com.evdanor.itb.business.ui.onboarding.OnboardUpgradeProvider
import com.evdanor.itb.business.ui.onboarding.OnboardingGroupsProvider
import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.business.ui.onboarding.PersonalDetailFragment
import com.evdanor.itb.business.ui.onboarding.ProgramOverviewFragment
import com.evdanor.itb.business.ui.onboarding.SignUpDependencyProvider
import com.evdanor.itb.business.ui.onboarding.SignUpFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodServingFragment
import com.evdanor.itb.business.ui.onboarding.TrackMilestoneDependencyProvider
import com.evdanor.itb.business.ui.onboarding.TrackMilestoneFragment
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodProvider
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.business.ui.setting.DebugCenterFragment
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.business.viewmodel.LandingViewModel
import com.evdanor.itb.business.viewmodel.LoginViewModel
import com.evdanor.itb.business.viewmodel.ProgramOverviewViewModel
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.business.viewmodel.SeeAllBrandFoodViewModel
import com.evdanor.itb.business.viewmodel.SeeAllRestaurantsViewModel
import com.evdanor.itb.business.viewmodel.SignUpViewModel
import com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel
import com.evdanor.itb.business.viewmodel.TrackFirstFoodViewModel
import com.evdanor.itb.business.viewmodel.UnhealthyHabitsViewModel
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.business.viewmodel.ViewModelEventListener
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.Restaurant
import com.quabetro.streaks.StreaksViewModel
import searchmodel.RestaurantItem
import searchmodel.RecipeItem

// Shared lazy producer for several fragments; caseId selects which view model or action is produced.
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ViewModelLazyProvider(val caseId: Int, val target: Any, val holder: Any) : () -> Any {

    /**
     * Each branch casts target and holder to the exact types its caseId expects, so pairing a
     * caseId with other objects throws ClassCastException when invoke runs, not when the provider
     * is built.
     */
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                // Cases 0 to 2 take the same HomeTrackerDependencyProvider holder and
                // HomeTrackerScrollFragment target and differ only in the view model class, so one
                // holder and target pair can serve all three.
                val vmStore = (holder as HomeTrackerDependencyProvider).fragment.viewModelStore
                val frag = target as HomeTrackerScrollFragment
                // By AndroidX rules a fragment's default creation extras carry its arguments and
                // owners, which lets a view model receive a SavedStateHandle.
                val factoryPromise = frag.defaultViewModelCreationExtras
                // getKoinScope sits behind KoinInternalApi, which is why the class carries the
                // OptIn annotation.
                val collectionScope = frag.getKoinScope()
                // The store comes from holder while extras and scope come from target; if the
                // holder's fragment is a different instance from target, the view model is handed
                // that other fragment's store.
                createViewModel(HomeViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            1 -> {
                val vmStore = (holder as HomeTrackerDependencyProvider).fragment.viewModelStore
                val frag = target as HomeTrackerScrollFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    UserSettingsViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            2 -> {
                val vmStore = (holder as HomeTrackerDependencyProvider).fragment.viewModelStore
                val frag = target as HomeTrackerScrollFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(StreaksViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            3 -> {
                // A FragmentProvider holder exposes its fragment as target, cast here to the same
                // class as this provider's target; the same pattern recurs in cases 4, 12, 13, 15,
                // 16, 18 to 21, 28 and the else branch.
                val vmStore = ((holder as FragmentProvider).target as ForgetPasswordFragment).viewModelStore
                val frag = target as ForgetPasswordFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    ForgotPasswordViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            4 -> {
                val vmStore = ((holder as FragmentProvider).target as LandingFragment).viewModelStore
                val frag = target as LandingFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(LandingViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            5 -> {
                val vmStore = (holder as LoginDependencyProvider).fragment.viewModelStore
                val frag = target as LoginFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(LoginViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            6 -> {
                // Cases 6 and 7 bypass createViewModel and resolve from the fragment's Koin scope
                // with no qualifier, passing the OnboardUpgradeProvider holder in the parameters
                // slot of get; the holder cast runs before the lookup, so a wrong holder fails
                // first.
                val frag = target as OnboardUpgradeFragment
                val collectionScope = frag.getKoinScope()
                collectionScope.get(
                    AnalyticsDispatcher::class,
                    null,
                    holder as OnboardUpgradeProvider
                )
            }

            7 -> {
                val frag = target as OnboardUpgradeFragment
                val collectionScope = frag.getKoinScope()
                collectionScope.get(
                    ViewModelEventListener::class,
                    null,
                    holder as OnboardUpgradeProvider
                )
            }

            8 -> {
                // Cases 6 to 9 all expect an OnboardUpgradeProvider holder and an
                // OnboardUpgradeFragment target, so one pair can back all four.
                val vmStore = (holder as OnboardUpgradeProvider).fragment.viewModelStore
                val frag = target as OnboardUpgradeFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(UpgradeProViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            9 -> {
                // UserSettingsViewModel is also requested in case 1 and the else branch, each time
                // with a different fragment's store.
                val vmStore = (holder as OnboardUpgradeProvider).fragment.viewModelStore
                val frag = target as OnboardUpgradeFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    UserSettingsViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            10 -> {
                // Here the store and the creation extras come from the holder fragment's activity
                // while the Koin scope still comes from the fragment; an activity's ViewModelStore
                // outlives its fragments under AndroidX rules.
                val activity = (holder as OnboardingGroupsProvider).fragment.requireActivity()
                val vmStore = activity.viewModelStore
                val frag = target as OnboardingSuggestedGroupsFragment
                // Extras are taken from the activity to match its store rather than from the
                // fragment, so the fragment's own arguments are not in them.
                val factoryPromise = activity.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(CheckListViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            11 -> {
                // GroupViewModel gets the fragment's own store, unlike case 10's
                // CheckListViewModel, which gets the activity's store.
                val vmStore = (holder as OnboardingGroupsProvider).fragment.viewModelStore
                val frag = target as OnboardingSuggestedGroupsFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(GroupViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            12 -> {
                val vmStore = ((holder as FragmentProvider).target as PersonalDetailFragment).viewModelStore
                val frag = target as PersonalDetailFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    UnhealthyHabitsViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            13 -> {
                val vmStore = ((holder as FragmentProvider).target as ProgramOverviewFragment).viewModelStore
                val frag = target as ProgramOverviewFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    ProgramOverviewViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            14 -> {
                val vmStore = (holder as SignUpDependencyProvider).fragment.viewModelStore
                val frag = target as SignUpFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(SignUpViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            15 -> {
                val vmStore = ((holder as FragmentProvider).target as TrackFirstFoodFragment).viewModelStore
                val frag = target as TrackFirstFoodFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    TrackFirstFoodViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            16 -> {
                val vmStore = ((holder as FragmentProvider).target as TrackFirstFoodServingFragment).viewModelStore
                val frag = target as TrackFirstFoodServingFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    TrackFirstFoodServingViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            17 -> {
                // Same activity-store pattern as case 10 for CheckListViewModel, with a
                // TrackMilestoneDependencyProvider holder; requireActivity throws
                // IllegalStateException if that fragment is not attached, so invoke must run after
                // attachment.
                val activity = (holder as TrackMilestoneDependencyProvider).fragment.requireActivity()
                val vmStore = activity.viewModelStore
                val frag = target as TrackMilestoneFragment
                val factoryPromise = activity.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(CheckListViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            18 -> {
                // ProgressViewModel is requested with the activity's store here, while cases 19 to
                // 21 request it with each progress fragment's own store.
                val activity = ((holder as FragmentProvider).target as HomeProgressFragment).requireActivity()
                val vmStore = activity.viewModelStore
                val frag = target as HomeProgressFragment
                val factoryPromise = activity.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(ProgressViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            19 -> {
                // Cases 19 to 21 differ only in the fragment class each casts to; for example a
                // ProgressFoodFragment passed under case 19 fails at this first cast.
                val vmStore = ((holder as FragmentProvider).target as ProgressActivityFragment).viewModelStore
                val frag = target as ProgressActivityFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(ProgressViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            20 -> {
                val vmStore = ((holder as FragmentProvider).target as ProgressFoodFragment).viewModelStore
                val frag = target as ProgressFoodFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(ProgressViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            21 -> {
                val vmStore = ((holder as FragmentProvider).target as ProgressWeightFragment).viewModelStore
                val frag = target as ProgressWeightFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(ProgressViewModel::class, vmStore, factoryPromise, collectionScope)
            }

            22 -> {
                // Case 22 forwards the holder, cast to Restaurant, to the SearchFragment's
                // onRestaurantClicked instead of building anything.
                val frag = target as SearchFragment
                frag.onRestaurantClicked(holder as Restaurant)
                // Returning Unit keeps the branch an Any value like the view model branches, so
                // callers of caseIds 22 to 25 and 27 get Unit, not an object.
                Unit
            }

            23 -> {
                // Because of type erasure the cast to Function1 checks only that target is a
                // one-argument function, not its parameter type; only the holder cast checks the
                // item, so a callback typed for another class fails later inside that callback.
                val frag = target as Function1<RestaurantItem, Unit>
                frag(holder as RestaurantItem)
                Unit
            }

            24 -> {
                val frag = target as Function1<RecipeItem, Unit>
                frag(holder as RecipeItem)
                Unit
            }

            25 -> {
                // Case 25 passes a Recipe, a different class from case 24's RecipeItem, so the two
                // callbacks are not interchangeable.
                val frag = target as Function1<Recipe, Unit>
                frag(holder as Recipe)
                Unit
            }

            26 -> {
                // SeeAllBrandFoodProvider exposes its fragment through a fragment property, as the
                // other named providers do, rather than the target property of FragmentProvider.
                val vmStore = (holder as SeeAllBrandFoodProvider).fragment.viewModelStore
                val frag = target as SeeAllBrandFoodFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    SeeAllBrandFoodViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            27 -> {
                // Case 27 passes a Restaurant as case 22 does, but to a plain callback in target
                // rather than to SearchFragment.
                val frag = target as Function1<Restaurant, Unit>
                frag(holder as Restaurant)
                Unit
            }

            28 -> {
                // The store comes from the FragmentProvider's fragment and the extras and scope
                // from target, the same split as case 3.
                val vmStore = ((holder as FragmentProvider).target as SeeAllRestaurantsFragment).viewModelStore
                val frag = target as SeeAllRestaurantsFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    SeeAllRestaurantsViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }

            else -> {
                // Every caseId not matched above, such as 29 or -1, lands here, so an out-of-range
                // id still expects a FragmentProvider holder and a DebugCenterFragment target and
                // otherwise throws ClassCastException.
                val vmStore = ((holder as FragmentProvider).target as DebugCenterFragment).viewModelStore
                val frag = target as DebugCenterFragment
                val factoryPromise = frag.defaultViewModelCreationExtras
                val collectionScope = frag.getKoinScope()
                createViewModel(
                    UserSettingsViewModel::class,
                    vmStore,
                    factoryPromise,
                    collectionScope
                )
            }
        }
    }
}
