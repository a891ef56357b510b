/*
 * Maps an integer case to one object built on demand for a fragment: either a view model made
 * through createViewModel, or a definition fetched directly from the fragment's Koin scope. The
 * factory is a function with no arguments, so each call to invoke runs the selected branch again.
 * caseIndex is fixed at construction and decides both the result type and the type that
 * ownerProvider is cast to. View-model branches pick a ViewModelStore and creation extras, either
 * from a hosting activity or from a fragment reached through ownerProvider. Scope branches instead
 * invoke ownerProvider to build the ParametersHolder for the lookup.
 */
package app.checklist

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import app.viewmodel.createViewModel
import com.selrovan.account.publicprofile.followees.DependencyLookup

import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileIntroFragment
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.business.ui.checklist.JoinFirstGroupFragment
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.business.ui.checklist.LearningBasicFragment
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryViewModel
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.business.viewmodel.ActivityViewModel
import com.evdanor.itb.business.viewmodel.AddNoteViewModel
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.ChecksViewModel
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.business.viewmodel.TrackWeightViewModel
import com.quabetro.spoonacular.hub.ObroRexFragment
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel

import come.ellisapps.zxing.ui.CaptureViewModel

/**
 * Lazily resolves a view model or a scoped dependency for [fragment];
 * [caseIndex] selects which one, [ownerProvider] supplies its owner or parameters.
 */
class FragmentViewModelFactory(
    val fragment: Fragment,
    val ownerProvider: Function0<*>,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * invoke keeps no cache, so any reuse of a built instance is left to createViewModel or Koin.
     * The opt-in lets the body use Koin APIs marked internal, and every branch calls
     * fragment.getKoinScope().
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (caseIndex) {
        // ownerProvider must be a DependencyLookup whose receiver is a
        // CompleteProfileInfoUserNameFragment, or the cast throws ClassCastException.
        // requireActivity throws if that fragment is not attached. Store and extras come from the
        // hosting activity rather than the fragment, as in cases 1, 2, 4, 5, 6 and 7, which also
        // build CheckListViewModel.
        0 -> ((ownerProvider as DependencyLookup).receiver as CompleteProfileInfoUserNameFragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // Same as case 0, but the receiver must be a CompleteProfileIntroFragment.
        1 -> ((ownerProvider as DependencyLookup).receiver as CompleteProfileIntroFragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // The fragment is read from CompleteTaskProvider.fragment instead of a DependencyLookup
        // receiver, so the only cast here is on ownerProvider itself.
        2 -> ((ownerProvider as CompleteTaskProvider).fragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // The store comes from the DiscoverGroupsFragment receiver, but the creation extras come
        // from this factory's fragment. When the two fragments differ, store and extras come from
        // different objects.
        3 -> createViewModel(
            GroupViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as DiscoverGroupsFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Activity-scoped CheckListViewModel again, with the receiver cast to
        // JoinFirstGroupFragment.
        4 -> ((ownerProvider as DependencyLookup).receiver as JoinFirstGroupFragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // Activity-scoped CheckListViewModel, with the receiver cast to JoinGroupSuccessFragment.
        5 -> ((ownerProvider as DependencyLookup).receiver as JoinGroupSuccessFragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // Activity-scoped CheckListViewModel, with the receiver cast to LearningBasicFragment.
        6 -> ((ownerProvider as DependencyLookup).receiver as LearningBasicFragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // Activity-scoped CheckListViewModel, with the receiver cast to QuickTipFragment.
        7 -> ((ownerProvider as DependencyLookup).receiver as QuickTipFragment).requireActivity().let { activity ->
            createViewModel(
                CheckListViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // Resolves AnalyticsDispatcher with a null qualifier. The casts of ownerProvider to
        // ExploreMealPlansUpgradeAction and of its result to ParametersHolder sit inside the
        // parameters lambda, so a wrong type fails only when Koin invokes that lambda.
        8 -> fragment.getKoinScope().get(app.analytics2.AnalyticsDispatcher::class, null, { (ownerProvider as app.mealplan.callbacks.ExploreMealPlansUpgradeAction)() as ParametersHolder })
        // Store from the ExploreFragmentProvider's fragment, extras from this fragment: the same
        // split as case 3.
        9 -> createViewModel(
            ExploreMealPlansViewModel::class,
            ((ownerProvider as app.mealplan.callbacks.ExploreFragmentProvider).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Store from the HomeMealPlansFragment receiver, extras from this fragment.
        10 -> createViewModel(
            HomeMealPlansViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as HomeMealPlansFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Unlike the other meal-plan view models, FoodStoreViewModel takes the store and extras of
        // the activity hosting the MealDetailsSheetProvider's sheet. requireActivity throws if the
        // sheet is detached.
        11 -> ((ownerProvider as app.mealplan.callbacks.MealDetailsSheetProvider).sheet).requireActivity().let { activity ->
            createViewModel(
                FoodStoreViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                fragment.getKoinScope(),
            )
        }
        // Same AnalyticsDispatcher lookup as cases 8 and 15. Only the type that ownerProvider is
        // cast to differs, here MealPlanCreateSetup.
        12 -> fragment.getKoinScope().get(app.analytics2.AnalyticsDispatcher::class, null, { (ownerProvider as app.mealplan.callbacks.MealPlanCreateSetup)() as ParametersHolder })
        // Store from MealPlanCreateDependencies.fragment, extras from this fragment.
        13 -> createViewModel(
            MealPlanCreateViewModel::class,
            ((ownerProvider as app.mealplan.callbacks.MealPlanCreateDependencies).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Store from CreatorsFragmentProvider.fragment, extras from this fragment.
        14 -> createViewModel(
            MealPlanCreatorsViewModel::class,
            ((ownerProvider as app.mealplan.callbacks.CreatorsFragmentProvider).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // AnalyticsDispatcher lookup whose parameters come from invoking a
        // DateSheetDrawableProvider.
        15 -> fragment.getKoinScope().get(app.analytics2.AnalyticsDispatcher::class, null, { (ownerProvider as app.mealplan.callbacks.DateSheetDrawableProvider)() as ParametersHolder })
        // Cases 16 and 17 both cast ownerProvider to MealPlanDetailsProvider. Case 16 invokes it
        // to supply Koin parameters for a ViewModelEventListener, while case 17 reads its fragment
        // for the store.
        16 -> fragment.getKoinScope().get(com.evdanor.itb.business.viewmodel.ViewModelEventListener::class, null, { (ownerProvider as app.mealplan.callbacks.MealPlanDetailsProvider)() as ParametersHolder })
        // Store from the MealPlanDetailsProvider's fragment, extras and scope from this fragment.
        17 -> createViewModel(
            MealPlanDetailsViewModel::class,
            ((ownerProvider as app.mealplan.callbacks.MealPlanDetailsProvider).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Store from CategoryFragmentProvider.fragment, extras from this fragment.
        18 -> createViewModel(
            MealPlansCategoryViewModel::class,
            ((ownerProvider as app.mealplan.callbacks.CategoryFragmentProvider).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Cases 19 to 23 share one shape. A DependencyLookup receiver, cast to a tracker fragment,
        // supplies the store, while this fragment supplies the extras and scope.
        19 -> createViewModel(
            ActivityViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as ActivityListFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Receiver must be an AddChecksFragment.
        20 -> createViewModel(
            ChecksViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as AddChecksFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Receiver must be an AddNoteFragment.
        21 -> createViewModel(
            AddNoteViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as AddNoteFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Receiver must be a CreateActivityFragment.
        22 -> createViewModel(
            CreateActivityViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as CreateActivityFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Receiver must be a TrackActivityFragment.
        23 -> createViewModel(
            TrackActivityViewModel::class,
            ((ownerProvider as DependencyLookup).receiver as TrackActivityFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Store from TrackWeightProvider.fragment. Any caseIndex below 0 or above 26 reaches the
        // else branch and builds CaptureViewModel, so an out-of-range index does not throw by
        // itself, but ownerProvider must then be a CaptureFragmentHolder.
        24 -> createViewModel(
            TrackWeightViewModel::class,
            ((ownerProvider as app.tracker.TrackWeightProvider).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        // Resolves ObroRexService from the Koin scope with no qualifier. ownerProvider must
        // be a ObroRexAction.
        25 -> fragment.getKoinScope().get(obrorex.ObroRexService::class, null, { (ownerProvider as obrorex.ObroRexAction)() as ParametersHolder })
        // Two casts must hold here: ownerProvider must be a ObroRexProvider, and its source
        // must be a ObroRexFragment.
        26 -> createViewModel(
            ObroRexViewModel::class,
            ((ownerProvider as obrorex.ObroRexProvider).source as ObroRexFragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
        else -> createViewModel(
            CaptureViewModel::class,
            ((ownerProvider as app.capture.CaptureFragmentHolder).fragment).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope(),
        )
    }
}
